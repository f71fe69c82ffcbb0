/*
 * Computes batch strength statistics for the selected items and shows them in a dialog. setData
 * reads each selected item's file on a background thread and accumulates count, mean, minimum and
 * sample standard deviation into shared fields. It then picks a result strength according to rule
 * and posts SUCCESS or Failed to a Handler that calls OnActionListener. show copies the current
 * values of those fields into the views bound by the generated binder, rounding each as it does.
 * The confirm button only dismisses the dialog. The listener is called only when the dialog is not
 * showing when the result message arrives.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.rule.Rule_CECS_1189_2022;
import com.alvara.hcgjl.utils.Util_Byte;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_File;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are written by the worker thread in setData and read by show and the handler.
 */
public class Dlg_PiLiang extends Base_Dlg {
    private float avg = 0;
    private float max = 0;
    /**
     * Starts high so that the first selected reading, if smaller, replaces it. setData resets it
     * to the same value.
     */
    private float min = 20000;
    private float bzc = 0;
    private float byxs = 0;
    /**
     * 0 selects the first scheme and 1 or 2 the second. -1 means the value is taken from the data
     * files.
     */
    private int rule;
    private int gjNum = 0;
    private float qd = 0;
    private String  proName;
    private OnActionListener onActionListener;

    /**
     * Message codes: what the worker sends and what the handler switches on.
     */
    public final int SUCCESS = 0, Failed = 1;

    public Dlg_PiLiang(Context context, int rule) {
        super(context);
        this.rule = rule;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_piliang;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    TextView tv_pcl_proName,tv_pcl_gjNum,tv_pcl_avgQd,tv_pcl_bzc,tv_pcl_byxs,tv_pcl_Qd,tv_pcl_qdMin;

    /**
     * The views are filled only after super.show, so the bound fields are expected to be set by
     * then.
     */
    @Override
    public void show() {
        super.show();
        tv_pcl_proName.setText(this.proName);
        tv_pcl_gjNum.setText(this.gjNum+"个");
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormat df1 = new DecimalFormat("#.##");
        // Each stored value is replaced by its Util_Com.Carry result, so a later show works from
        // the already rounded numbers. For example, bzc 2.834 is carried to two digits and
        // formatted with "#.##".
        avg = (float) Util_Com.Carry(avg,1);
        tv_pcl_avgQd.setText(df.format(avg)+"MPa");

        bzc = (float) Util_Com.Carry(bzc,2);
        tv_pcl_bzc.setText(df1.format(bzc)+"MPa");

        byxs = (float) Util_Com.Carry(byxs,1);
        tv_pcl_byxs.setText(df.format(byxs));

        min = (float) Util_Com.Carry(min,1);
        tv_pcl_qdMin.setText(df.format(min)+"MPa");

        qd = (float) Util_Com.Carry(qd,1);
        tv_pcl_Qd.setText(df.format(qd)+"MPa");
    }

    /**
     * ProName is stored at once, but every statistic is recomputed on a new thread, so the values
     * are complete only after the handler message is sent.
     */
    public void setData(final List<Bean_Gj> data,final String ProName) {
        this.proName = ProName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A reset is needed because the same dialog can be given new data. rule is not
                // reset, so a value read from a file stays for later calls.
                gjNum = 0;
                avg = 0;
                max = 0;
                min = 20000;
                bzc = 0;
                byxs = 0;
                qd = 0;
                List<Float> test = new ArrayList<>();
                // Only items with isSelect() are counted in gjNum, and the temNum step below
                // counts the same items.
                for (int j = 0; j < data.size(); j++) {
                    Bean_Gj item = data.get(j);
                    if (item.isSelect()) {
                        gjNum = gjNum + 1;

                        File FilePath = item.getGj();
                        byte[] filebytes = Util_File.readFileToByteArray(FilePath);
                        // strength is stored as float bits in bytes 68-71, the rule in byte 101
                        int qdBits = Util_Byte.getIntFromByte(filebytes[68], filebytes[69], filebytes[70], filebytes[71]);
                        float fQd = Float.intBitsToFloat(qdBits);
                        // Only the first selected file sets rule. After that it is no longer -1,
                        // so later files do not change it.
                        if(rule == -1)
                        {
                            rule = filebytes[101];
                        }
                        avg = avg + fQd;
                        if (fQd > max) {
                            max = fQd;
                        }
                        if (fQd < min) {
                            min = fQd;
                        }
                        test.add(fQd);
                    }
                }
                // If no item is selected, gjNum is 0 and this divides by zero.
                avg = avg / gjNum;

                // Sums the squared deviations. Example: readings 28 and 32 give avg 30 and a sum
                // of 4 + 4 = 8.
                for (int j = 0; j < test.size(); j++) {
                    bzc = bzc + (float) Math.pow(avg - test.get(j), 2);
                }
                // Zero spread (all readings equal, or just one): deviation and coefficient are 0,
                // and qd is the mean under every rule.
                if (bzc == 0) {
                    bzc = 0;
                    byxs = 0;
                    qd = avg;
                    handler.sendEmptyMessage(SUCCESS);
                } else {
                    // Sample variance with n - 1. Continuing the example, 8 / 1 = 8, so bzc =
                    // sqrt(8) ≈ 2.83.
                    bzc = bzc / (gjNum - 1);
                    bzc = (float) Math.sqrt(bzc);
                    // When bzc is not zero, a rule other than 0, 1 or 2 sends no message.
                    switch (rule)
                    {
                        case 0:
                            byxs = bzc / avg;
                            // Example: min 20 gives aqd 26.67. With avg 30, qd becomes 26.67, the
                            // lower of the two.
                            float aqd = min / 0.75f;
                            if (aqd < avg) {
                                qd = aqd;
                            } else {
                                qd = avg;
                            }
                            // qd is set before this check, so a Failed result still leaves qd and
                            // byxs filled in for show.
                            if (byxs >= 0.3) {
                                Message msg = Message.obtain();
                                msg.obj = getStr(R.string.str_byxuBig);
                                msg.what = Failed;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = SUCCESS;
                                handler.sendMessage(msg);
                            }
                            break;
                        case 1:
                        case 2:
                            // Clamps the count used as the table key. For example, 3 becomes 5, 57
                            // becomes 50 through integer division, and 20 stays 20.
                            int temNum = gjNum;
                            if (temNum < 5){
                                temNum = 5;
                            } else if(temNum > 50) {
                                temNum = temNum / 10 * 10;
                            }
                            byxs = bzc / avg;
                            // The key is the count as a decimal string, for example "50". Only
                            // k1[0] is used.
                            double[] k1 = Rule_CECS_1189_2022.getK(""+temNum);
                            float fgme1 = (float) (avg + k1[0] * bzc);
                            float fgme2 = (float) (avg - k1[0] * bzc);
                            // fgme1 - fgme2 equals 2·k·bzc. For example, avg 30, bzc 2 and k 1.5
                            // give 6, which is over 4.5, so the result is Failed. On that path qd
                            // stays 0.
                            if(fgme1 - fgme2 > avg * 0.15)
                            {
                                Message msg = Message.obtain();
                                msg.obj = getStr(R.string.Rule_CECS_1189_2022);
                                msg.what = Failed;
                                handler.sendMessage(msg);
                            }
                            else {
                                qd = avg;
                                Message msg = Message.obtain();
                                msg.what = SUCCESS;
                                handler.sendMessage(msg);
                            }
                            break;
                    }
                }
            }
        }).start();
    }

    /**
     * Created on the thread that builds the dialog, so results posted by the worker thread are
     * handled on that thread's Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early while the dialog is showing, so the listener runs only if the dialog
            // is hidden when the message is handled.
            if (Dlg_PiLiang.this == null || Dlg_PiLiang.this.isShowing()) {
                return;
            }
            switch (msg.what) {
                case SUCCESS:
                    if(onActionListener != null)
                    {
                        onActionListener.onPLSuccess();
                    }
                    break;
                case Failed:
                    if(onActionListener != null)
                    {
                        onActionListener.onPLFailed((String) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Called by the generated binder. The confirm button only closes the dialog and does not
     * notify the listener.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_mess_yes:
                dismiss();
                break;
        }
    }

    public interface OnActionListener{
        void onPLSuccess();
        /**
         * message is the string resource text chosen by the failing rule branch.
         */
        void onPLFailed(String message);
    }

    public void setOnActionListener(OnActionListener onActionListener)
    {
        this.onActionListener = onActionListener;
    }
}
