/*
 * Copies the chosen data files onto a USB drive while a dialog shows the progress. init must run
 * before show, with the drive directory and the project list. show then starts a worker thread
 * that writes one .gl file per selected project into a fixed folder: a 200-byte header, then a
 * 300-byte record for each selected entry, built from that entry's local file. The worker reports
 * through handler, 12345 for progress and 12346 for failure, and the handler updates the views on
 * the thread that built the dialog. isStopCopy is set by Cancel, by USB removal and at the end,
 * and the worker checks it only before each project.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.bean.Bean_Pro;
import com.alvara.hcgjl.utils.Util_Byte;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_File;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 将数据保存到U盘中
 */
public class Dlg_UDiskSavePress extends Base_Dlg {

    TextView tv_upanS_mess;

    Button bt_upanS_Cancle;

    ProgressBar pb_upanS_press;

    /**
     * Set by init. If either is still null, show starts a thread that does nothing.
     */
    private List<Bean_Pro> proList;
    private UsbFile upanFile;

    private boolean isStopCopy = false;//是否停止复制

    /**
     * Written by the worker and read by the handler to compute the percentage.
     */
    private int allFileNum = 0;//要保存文件的总数
    private int copyNum = 0;//保存成功的文件数
    /**
     * Used only on the worker thread, to turn a file's last-modified time into yyyy-MM-dd text.
     */
    private Calendar cal = Calendar.getInstance();
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    public Dlg_UDiskSavePress(Context context) {
        super(context);
    }

    public Dlg_UDiskSavePress(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Dlg_UDiskSavePress(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_udisksavepress;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        tv_upanS_mess.setText(String.format(getStr(R.string.otherSaveing), 0));
        pb_upanS_press.setProgress(0);
    }

    public void init(UsbFile file, List<Bean_Pro> proList) {
        this.upanFile = file;
        this.proList = proList;

        // Replaces any listener already on the app. When the drive goes away, it unregisters
        // itself, stops further projects and closes the dialog.
        App_GJL.getApp().onUsbStateLisenter = new App_GJL.OnUsbStateLisenter() {
            @Override
            public void onUsbSate(boolean isuSB) {
                if (!isuSB) {
                    App_GJL.getApp().onUsbStateLisenter = null;
                    isStopCopy = true;
                    dismiss();
                }
            }
        };
    }

    /**
     * After completion or failure this button reads OK, and the same path closes the dialog. It
     * also unregisters the USB listener and stops the worker before its next project.
     */
    public void onClic(View view) {
        if (view.getId() == R.id.bt_upanS_Cancle) {
            App_GJL.getApp().onUsbStateLisenter = null;
            isStopCopy = true;
            Util_Com.readUDiskDevsList();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (upanFile != null && proList != null) {

                    // Counting first gives the percentage's denominator. Two selected projects
                    // with 3 and 2 selected entries give 5, and entries in unselected projects are
                    // not counted.
                    allFileNum = 0;
                    copyNum = 0;

                    for (Bean_Pro info : proList) {
                        if (info.getIsSelect() != 0) {
                            List<Bean_Gj> gjDatas = info.getGjData();
                            for (Bean_Gj gj : gjDatas) {
                                if (gj.isSelect())
                                    allFileNum++;
                            }
                        }
                    }
                    try {
                        String uPathStr = "HC-GL10数据";
                        UsbFile rootFile = upanFile.search(uPathStr);
                        if (rootFile == null) {
                            // If creating the folder throws, it is tried once more. A second
                            // failure reaches the outer catch and shows the failure.
                            try {
                                rootFile = upanFile.createDirectory(uPathStr);
                            } catch (Exception e) {
                                rootFile = upanFile.createDirectory(uPathStr);
                            }
                        }
                        for (Bean_Pro info : proList) {
                            if (info.getIsSelect() != 0) {
                                // Checked only between projects, so a project already started is
                                // written to the end. Returning here sends no final message.
                                if (isStopCopy)
                                    return;
                                // There is one .gl file per selected project, and an existing one
                                // is reused and emptied first.
                                UsbFile proFile = rootFile.search(info.getProName() + ".gl");
                                if (proFile == null) {
                                    proFile = rootFile.createFile(info.getProName() + ".gl");
                                }
                                // Truncating makes a reused file hold only this run's records.
                                proFile.setLength(0);
                                UsbFileOutputStream uos = new UsbFileOutputStream(proFile);

                                // Header: bytes 0 to 3 come from Util_Byte.getBytes(1, false), the
                                // project name starts at byte 4, the DEVCODE preference (default
                                // "0") starts at byte 104, byte 119 is then set to 1, and the rest
                                // stays zero. An array running past byte 199 makes arraycopy
                                // throw, which ends the copy as a failure.
                                byte[] proInfo = new byte[200];
                                byte[] pointNumArr = Util_Byte.getBytes(1, false);
                                System.arraycopy(pointNumArr, 0, proInfo, 0, 4);

                                byte[] nameArr = Util_Byte.getbytes(info.getProName());
                                System.arraycopy(nameArr, 0, proInfo, 4, nameArr.length);

                                String deCode = Util_Sp.getString("sp_app", "DEVCODE", "0");
                                byte[] deCodeArr = deCode.getBytes();
                                System.arraycopy(deCodeArr, 0, proInfo, 104, deCodeArr.length);

                                proInfo[119] = 1;
                                uos.write(proInfo);

                                List<Bean_Gj> gjDatas = info.getGjData();
                                for (Bean_Gj gj : gjDatas) {
                                    if (gj.isSelect()) {
                                        // Record: the name at 0, the converted file bytes 0 to 63
                                        // at 100, bytes 72 to 79 at 164, the date text at 172, and
                                        // file bytes 100 and 101 at 192 and 193.
                                        byte[] gjArr = new byte[300];
                                        // Every ".gjl" in the file name is removed, so "a.gjl" is
                                        // written as "a".
                                        byte[] gjNameArr = Util_Byte.getbytes(gj.getGj().getName().replace(".gjl", ""));
                                        System.arraycopy(gjNameArr, 0, gjArr, 0, gjNameArr.length);

                                        byte[] testData = Util_File.readFileToByteArray(gj.getGj());
                                        if (testData != null) {
                                            // Each range is passed through Util_Byte.changeInt
                                            // before it is copied, and only those ranges are
                                            // taken.
                                            testData = Util_Byte.changeInt(testData, 0, 64);
                                            System.arraycopy(testData, 0, gjArr, 100, 64);

                                            testData = Util_Byte.changeInt(testData, 72, 80);
                                            System.arraycopy(testData, 72, gjArr, 164, 8);
                                        }

                                        // Bytes 80-99 of the file hold the test time as text. When
                                        // that text is blank, or the file reads as null, the file's
                                        // last-modified date is used instead.
                                        byte[] timeArr = new byte[20];
                                        if (testData != null)
                                            System.arraycopy(testData, 80, timeArr, 0, 20);
                                        String testTime = Util_Byte.getString(timeArr);
                                        // Text longer than 10 characters keeps only its first 10,
                                        // the length of a yyyy-MM-dd date.
                                        if (Util_Str.isEmpty(testTime)) {
                                            long time = gj.getGj().lastModified();
                                            cal.setTimeInMillis(time);
                                            testTime = formatter.format(cal.getTime());
                                        } else if (testTime.length() > 10)
                                            testTime = testTime.substring(0, 10);

                                        byte[] dateArr = Util_Byte.getbytes(testTime);
                                        System.arraycopy(dateArr, 0, gjArr, 172, dateArr.length);

                                        // Bytes 100 and 101 of the file are copied unchanged, so
                                        // the file must be at least 102 bytes long. A file that
                                        // reads as null leaves them 0.
                                        if (testData != null) {
                                            gjArr[192] = testData[100];
                                            gjArr[193] = testData[101];
                                        }

                                        uos.write(gjArr);
                                        // One progress message goes out per written record. The
                                        // handler reads copyNum when it runs, not when the message
                                        // was sent.
                                        copyNum++;

                                        if (handler != null) {
                                            handler.sendEmptyMessage(12345);
                                        }
                                    }

                                }
                                uos.flush();
                                uos.close();

                            }
                        }

                        // Forcing the counts equal sends a final 100 percent and success message.
                        // This also happens when no entry was selected, since both counts are then
                        // 0.
                        copyNum = allFileNum;
                        if (handler != null) {
                            handler.sendEmptyMessage(12345);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (handler != null) {
                            handler.sendEmptyMessage(12346);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * percent is copyNum's share of allFileNum, so 3 of 5 gives 60. With both counts 0, 0/0 gives
     * NaN, the int cast turns it into 0, and the equal counts still show success. The null checks
     * skip the update once the views are gone.
     */
    private void changeView() {
        if (mContext == null || tv_upanS_mess == null || pb_upanS_press == null) return;
        float percent = copyNum * 100.0f / allFileNum;
        pb_upanS_press.setProgress((int) percent);
        tv_upanS_mess.setText(String.format(getContext().getString(R.string.otherSaveing), (int) percent));
        if (allFileNum == copyNum) {
            // Equal counts mean the copy is done: the message switches to success and Cancel
            // becomes OK, whose click still goes through onClic.
            isStopCopy = true;
            tv_upanS_mess.setText(getContext().getString(R.string.otherSaveSucc));
            bt_upanS_Cancle.setText(getContext().getString(R.string.str_ok));
        }

    }

    /**
     * A failed copy stops, says so and turns Cancel into OK.
     */
    private void showFail() {
        if (mContext == null || tv_upanS_mess == null || bt_upanS_Cancle == null) return;
        isStopCopy = true;
        tv_upanS_mess.setText(getContext().getString(R.string.str_saveFail));
        bt_upanS_Cancle.setText(getContext().getString(R.string.str_ok));
    }

    /**
     * Built without a looper, this handler uses the looper of the thread that creates the dialog.
     * 12345 shows the progress and 12346 a failed copy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages queue on the handler's thread, so several progress messages in a row may
            // show the same count.
            if (msg.what == 12345) {
                changeView();
            } else if (msg.what == 12346) {
                showFail();
            }
        }
    };
}
