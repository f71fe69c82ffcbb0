/*
 * Runs the device settings screen, whose four panels (basic settings, thresholds, update, about)
 * are switched through a radio tab group and the Pre_Act_Setting presenter, using indexes 0 to 3.
 * initView registers with EventBus and reads the "para" extra. initData fills the panels from
 * Util_Sp, Util_Com and Utils_Date and then wires the tab and brightness listeners, and onDestroy
 * unregisters. Clicks arrive through the ViewBinder and open dialogs whose callbacks store
 * settings, set the system date or time, or open a service screen chosen by the SHA-256 digest of
 * a typed password. The update path finds an HC_APP entry on a USB disk, copies the chosen APK on
 * a worker thread and hands it to Utils_Install through mHadler.
 */
package com.alvara.hcgjl.mvp.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.dlg.Dlg_ChoiceYDZ;
import com.alvara.hcgjl.dlg.Dlg_Loading;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.dlg.Dlg_PassWord;
import com.alvara.hcgjl.dlg.Dlg_SetDevCode;
import com.alvara.hcgjl.dlg.Dlg_SetLingMan;
import com.alvara.hcgjl.dlg.Dlg_WheelChoice;
import com.alvara.hcgjl.dlg.Dlg_updateList;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_Setting;
import com.alvara.hcgjl.mvp.view.IView_Act_Setting;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.utils.Utils_Date;
import com.alvara.hcgjl.utils.Utils_Install;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Setting extends BaseAct<Pre_Act_Setting> implements IView_Act_Setting {
    /**
     * Package-private so Act_Setting$$ViewBinder can assign these in bind and null them in unbind;
     * they are null before bind and after unbind.
     */
    RadioGroup          rg_set_tab;
    RadioButton         rb_set_baseSet;
    RadioButton         rb_set_ydzSet;
    RadioButton         rb_set_update;
    RadioButton         rb_set_about;
    LinearLayout        ll_set_baseSet;
    LinearLayout        ll_baseSet_language;
    TextView            tv_baseSet_language;
    ImageView           iv_baseSet_language;
    LinearLayout        ll_baseSet_date;
    TextView            tv_baseSet_date;
    LinearLayout        ll_baseSet_time;
    TextClock           tc_baseSet_time;
    SeekBar             sb_baseSet_bgLight;
    CheckBox            cb_baseSet_voice;
    LinearLayout        ll_baseSet_passWord;
    LinearLayout        ll_set_ydz;
    TextView            tv_ydzSet_max;
    TextView            tv_ydzSet_min;
    LinearLayout        ll_set_upDate;
    TextView            tv_update_ver;
    LinearLayout        ll_set_about;
    TextView            tv_about_SysVer;
    TextView            tv_about_freeSpace;
    TextView            tv_about_NumCode;
    private Dlg_Loading loading;    //更新时加载的loding
    private boolean isAbout = false;//直接进入到软件信息界面中

    @Override
    protected Pre_Act_Setting createPresenter() {
        return new Pre_Act_Setting();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_setting;
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; eventBus below only receives power and
        // close-screen messages while registered.
        EventBus.getDefault().register(this);
        //修改头部属性
        initTitle(false, getStr(R.string.str_systemSet));
        // Draws the power state held by App_GJL right away instead of waiting for a POWERCHANGE
        // message.
        changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
        initTabButton();
        Intent intent = getIntent();
        if (intent != null) {
            // isAbout is read only in initData, so the about tab is preselected only if this runs
            // before initData.
            isAbout = intent.getBooleanExtra("para", false);
        }
    }
    /**
     * 初始化Tab按钮的属性
     */
    private void initTabButton() {
        // setCompoundDrawables uses each drawable's existing bounds, so every icon needs setBounds
        // first; all four are drawn 35 by 35 at the left of their button.
        Drawable drawable1 = getResources().getDrawable(R.drawable.btn_baseset_selector);
        drawable1.setBounds(0, 0, 35, 35);
        rb_set_baseSet.setCompoundDrawables(drawable1, null, null, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.btn_ydz_selector);
        drawable2.setBounds(0, 0, 35, 35);
        rb_set_ydzSet.setCompoundDrawables(drawable2, null, null, null);
        Drawable drawable3 = getResources().getDrawable(R.drawable.btn_updata_selector);
        drawable3.setBounds(0, 0, 35, 35);
        rb_set_update.setCompoundDrawables(drawable3, null, null, null);
        Drawable drawable4 = getResources().getDrawable(R.drawable.btn_about_selector);
        drawable4.setBounds(0, 0, 35, 35);
        rb_set_about.setCompoundDrawables(drawable4, null, null, null);
    }

    @Override
    protected void initData() {
        // refreshLightValue sets the seek bar before initListener attaches its listener, so
        // showing the current brightness does not write it back.
        refreshLightValue();
        refreshDate();
        refreshYSZ();
        refreshVerAndInfo();
        initListener();
        //如果是直接进入到关于界面中则让关于按钮选中
        if(isAbout){
            // Checked after initListener so that the rg_set_tab listener fires and passes index 3
            // to setViewChange; checking earlier would move the button without notifying the
            // presenter.
            rb_set_about.setChecked(true);
        }
    }

    private void refreshVerAndInfo() {
        // The same version string fills the update and about panels; DEVCODE falls back to the
        // fixed 85117110001 when nothing is stored, the same key and default that
        // showDevCodeDialog reads.
        String ver = Util_Com.getVersion();
        tv_update_ver.setText(getStr(R.string.str_ver) + ver);
        tv_about_SysVer.setText(ver);
        tv_about_freeSpace.setText(Util_Com.getFreeSpaceperSend() + "%");
        tv_about_NumCode.setText(Util_Sp.getString("sp_app", "DEVCODE", "85117110001"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // F1 to F3, keypad enter, left and right are consumed with no action so the base class
        // never sees them. Up and down go to the presenter as 1 and 2, back closes the screen, and
        // any other key falls through to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_F1://f1
                return true;
            case KeyEvent.KEYCODE_F2://f2
                return true;
            case KeyEvent.KEYCODE_F3://f3
                return true;
            case KeyEvent.KEYCODE_DPAD_UP://up
                getPresenter().actionUpDown(event, 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN://down
                getPresenter().actionUpDown(event, 2);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_ENTER://enter
                return true;
            case KeyEvent.KEYCODE_BACK://back
                finishSelf();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 接收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Bean_BusMess busMess) {
        // ThreadMode.MAIN delivers these on the main thread, which the view updates and finishSelf
        // need; other what values are ignored.
        switch (busMess.what) {
            case Const_BusMess.POWERCHANGE://电源状态更新
                changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
                break;
            case Const_BusMess.OFFSCREEN://关闭界面
                finishSelf();
                break;
        }
    }

    public void onClick(View view) {
        // One handler for every click the ViewBinder binds, routed by view id; both threshold
        // labels open the same dialog.
        switch (view.getId()) {
            case R.id.ll_baseSet_date://更改日期
                showChangeDateView();
                break;
            case R.id.ll_baseSet_time://更改时间
                showChangeTimeView();
                break;
            case R.id.ll_baseSet_passWord:
                showPassWordDlg();
                break;
            case R.id.bt_ydzSet_makeDef:
                showMakeYDZDef(getStr(R.string.str_makeDef));
                break;
            case R.id.bt_update_update:
                upDateFromU();
                break;
            case R.id.tv_ydzSet_min:
            case R.id.tv_ydzSet_max:
                //调阈值视图
                showYDZView();
                break;
            case R.id.ll_baseTitle_back:
                finishSelf();
                break;
        }
    }

    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so the label's click handler does not also open
        // the threshold dialog; any other id returns false and leaves normal handling to go on.
        switch (view.getId()) {
            case R.id.tv_ydzSet_min://改变最大最小灵点值的时候
            case R.id.tv_ydzSet_max:
                //输入密码
                showPassWordDlg();
                return true;
        }
        return false;
    }

    private void upDateFromU() {
        // When no disk path is cached it tries once to read the device list, and shows the no-disk
        // message and stops only if that read reports failure.
        if (App_GJL.getApp().m_strUDiskPath == null) {
            if (!Util_Com.readUDiskDevsList()) {
                showSigleBTMess(getStr(R.string.str_NoneUPan));
                return;
            }
        }
        showFileList();
    }

    public void showFileList() {
        try {
            // search looks up HC_APP on the cached disk and returns null when it is absent, which
            // shows the no-file message; an IOException is reported as no disk instead.
            UsbFile usbFile = App_GJL.getApp().m_strUDiskPath.search("HC_APP");
            if (usbFile == null) {
                showSigleBTMess(getStr(R.string.str_NoFileU));
                return;
            }
            Dlg_updateList dlg_updateList = new Dlg_updateList(this, usbFile);
            dlg_updateList.setCanceledOnTouchOutside(false);
            dlg_updateList.show();
            dlg_updateList.setOnBtClickListener(new Dlg_updateList.OnBtClickListener() {
                @Override
                public void onBtClick(UsbFile usbFile) {
                    installApkFile(usbFile);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            showSigleBTMess(getStr(R.string.str_NoneUPan));
        }

    }

    private void showLoading() {
        // A single loading dialog is created lazily and reused by later updates; the isShowing
        // check keeps a second show from stacking.
        if (loading == null) {
            loading = new Dlg_Loading(this);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    private void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    private Dlg_PassWord dlg_passWord;

    private void showPassWordDlg() {
        if (dlg_passWord == null) {
            dlg_passWord = new Dlg_PassWord(this);
        }

        // While the dialog is already showing, no new listener is attached, so a second long press
        // has no effect.
        if (!dlg_passWord.isShowing()) {
            dlg_passWord.show();
            dlg_passWord.setOnOkLisnter(new Dlg_PassWord.OnOkLisnter() {
                @Override
                public void onOk(boolean ok, String pass) {
                    if (ok) {
                        // The typed text is hashed and compared with fixed digests. Two of them
                        // call clickHome, and the others open Act_ChangePIDAndUID,
                        // Act_LingDianManDu with type 1 or 2, the device-code dialog or
                        // Act_UserZheXian. A cancel or a digest with no match only closes the
                        // dialog.
                        String hash = passHash(pass);
                        if ("5ed4082fb17a4001e16bbf7c6c72e4f6a44247c3fc6b974d98f8d62d380f4024".equals(hash)
                                || "adbf5752b02864a18aeeb17f0b76622147ba2bf4637de430a11249bc736e4533".equals(hash)) {
                            getPresenter().clickHome();
                        } else if ("70252984654c35f9f8f37247ae126116e93be2f3acf82061cf06981916e8f828".equals(hash)) {//设置pid uid
                            Intent intent = new Intent(Act_Setting.this, Act_ChangePIDAndUID.class);
                            startActNoAct(intent);
                        } else if ("52aa05fc46da50db3fa730858c8f074118e1a1eb88926f3bb39261b32fdadc04".equals(hash)) {//显示灵点曼都
                            Intent intent = new Intent(Act_Setting.this, Act_LingDianManDu.class);
                            intent.putExtra("type", 1);
                            startActNoAct(intent);
                        } else if ("ffe8cdb5245e8084e9e251b9d80d8e486cf1eb5ea58d882b72988e01d25b2d04".equals(hash)) {//设置设备编码
                            showDevCodeDialog();
                        }else if ("fe675fe7aaee830b6fed09b64e034f84dcbdaeb429d9cccd4ebb90e15af8dd71".equals(hash)) {
                            Intent intent = new Intent(Act_Setting.this, Act_UserZheXian.class);
                            startActNoAct(intent);
                        }else if("b281bc2c616cb3c3a097215fdc9397ae87e6e06b156cc34e656be7a1a9ce8839".equals(hash)){
                            Intent intent = new Intent(Act_Setting.this, Act_LingDianManDu.class);
                            intent.putExtra("type", 2);
                            startActNoAct(intent);
                        }
                    }
                    dlg_passWord.dismiss();
                    // Clearing the field makes the next call build a fresh dialog with a fresh
                    // listener.
                    dlg_passWord = null;
                }
            });
        }
    }

    /**
     * The hex SHA-256 of a typed password: the service passwords are kept as these digests only.
     */
    private static String passHash(String pass) {
        // Each digest byte becomes two lowercase hex digits, so a successful hash is 64
        // characters; if the digest or the UTF-8 bytes cannot be obtained, the string stays empty
        // and matches none of the digests in showPassWordDlg.
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pass.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex.toString();
    }

    private void showLingDianDialog() {
        Dlg_SetLingMan dlg_setLingMan = new Dlg_SetLingMan(this);
        dlg_setLingMan.show();
    }

    /**
     * 设置设备编码
     */
    public void showDevCodeDialog() {
        Dlg_SetDevCode dlg_setDevCode = new Dlg_SetDevCode(this);
        dlg_setDevCode.setOnSuccessListner(new Dlg_SetDevCode.OnSuccessListner() {
            @Override
            public void onSuccess() {
                // Re-reads the stored code after the dialog reports success so the about panel
                // shows what was saved.
                tv_about_NumCode.setText(Util_Sp.getString("sp_app", "DEVCODE", "85117110001"));
            }
        });
        dlg_setDevCode.show();
    }

    public void installApkFile(UsbFile usbFile) {
        if (App_GJL.getApp().m_strUDiskPath == null) {
            showSigleBTMess(getStr(R.string.str_NoFileU));
            return;
        }
        // Only names ending in .apk are copied, and the match is case-sensitive: app.APK gets the
        // str_StateAnd message and nothing is copied.
        if (!usbFile.getName().endsWith(".apk")) {
            showSigleBTMess(getStr(R.string.str_StateAnd));
            return;
        }
        showLoading();
        // The copy runs on a new thread so the USB read does not block the main thread while the
        // loading dialog shows; the outcome returns through mHadler rather than touching views
        // here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UsbFileInputStream uin = new UsbFileInputStream(usbFile);
                    // Every update is written to the same gl10.apk under Const_Path.creshPath,
                    // replacing an earlier copy.
                    File file = new File(Const_Path.creshPath+"gl10.apk");
                    if(file.exists()){
                        file.delete();
                    }
                    file.createNewFile();
                    byte[] buffer = new byte[1024];
                    int len;
                    FileOutputStream fos = new FileOutputStream(file.getAbsolutePath());
                    Log.i("fei", "文件名称：" + usbFile.getName());
                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes
                    // writes of 1024, 1024 and 452 bytes.
                    while ((len = uin.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    uin.close();
                    fos.close();
                    Message msg = new Message();
                    // 10002 carries the copied file's path and -10002 below signals an
                    // IOException; both codes must match the checks in mHadler.
                    msg.what = 10002;
                    msg.obj = file.getAbsolutePath();
                    mHadler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHadler.sendEmptyMessage(-10002);
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so this Handler uses the main
     * looper and handleMessage may dismiss dialogs and start the installer.
     */
    private Handler mHadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both outcomes stop the loading dialog; only 10002 builds a Utils_Install from the
            // path and installs.
            if (msg.what == 10002) {//安装apk文件
                stopLoading();
                Utils_Install install = new Utils_Install(Act_Setting.this, (String) msg.obj);
                install.install();
            } else if (msg.what == -10002) {
                stopLoading();
            }
        }
    };


    /**
     * 刷新阈值
     */
    private void refreshYSZ() {
        // Stored in sp_app under maxYDZ and minYDZ, falling back to Const_SP.DEFMAX and DEFMIN
        // when unset.
        int maxYSZ = Util_Sp.getInt("sp_app", "maxYDZ", Const_SP.DEFMAX);
        int minYSZ = Util_Sp.getInt("sp_app", "minYDZ", Const_SP.DEFMIN);
        tv_ydzSet_max.setText("" + maxYSZ);
        tv_ydzSet_min.setText("" + minYSZ);
    }

    private void showSigleBTMess(String mess) {
        Dlg_MessShow dlg_messShow = new Dlg_MessShow(this);
        dlg_messShow.show();
        dlg_messShow.setMess(mess);
        dlg_messShow.setCancelVisibility(false);
        dlg_messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
            @Override
            public void onAction(boolean ok, Dlg_MessShow dialog) {
                dialog.dismiss();
            }
        });
    }

    private void showMakeYDZDef(String mess) {
        Dlg_MessShow dlg_messShow = new Dlg_MessShow(this);
        dlg_messShow.show();
        dlg_messShow.setMess(mess);
        dlg_messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
            @Override
            public void onAction(boolean ok, Dlg_MessShow dialog) {
                // On OK the stored thresholds go back to the Const_SP defaults and the labels are
                // set to 700 and 300; cancel leaves both untouched.
                if (ok) {
                    Util_Sp.setInt("sp_app", "maxYDZ", Const_SP.DEFMAX);
                    Util_Sp.setInt("sp_app", "minYDZ", Const_SP.DEFMIN);
                    tv_ydzSet_max.setText("700");
                    tv_ydzSet_min.setText("300");
                }
                dialog.dismiss();
            }
        });
    }

    private void showYDZView() {
        // The current label texts seed the dialog, passed as max then min; on OK both values are
        // stored and shown, otherwise the dialog only closes.
        String min = tv_ydzSet_min.getText().toString();
        String max = tv_ydzSet_max.getText().toString();
        Dlg_ChoiceYDZ choiceYDZ = new Dlg_ChoiceYDZ(this);
        choiceYDZ.show();
        choiceYDZ.setData(max, min);

        choiceYDZ.setOnClickSetLisenter(new Dlg_ChoiceYDZ.OnClickSetLisenter() {
            @Override
            public void onSet(int max, int min, boolean isOK, Dlg_ChoiceYDZ dialog) {
                if (isOK) {
                    Util_Sp.setInt("sp_app", "maxYDZ", max);
                    Util_Sp.setInt("sp_app", "minYDZ", min);
                    tv_ydzSet_max.setText("" + max);
                    tv_ydzSet_min.setText("" + min);
                }
                dialog.dismiss();
            }
        });
    }

    private void showChangeDateView() {
        // Only label text with exactly three dash-separated parts reaches the presenter; any other
        // shape opens nothing.
        String[] datas = tv_baseSet_date.getText().toString().split("-");
        if (datas != null && datas.length == 3) {
            getPresenter().choiceTimeOrDate(datas[0], datas[1], datas[2], Pre_Act_Setting.SYSDATE);
        }
    }

    private void showChangeTimeView() {
        // The TextClock text must show hours, minutes and seconds; a format like HH:mm splits into
        // two parts and the picker is not opened.
        String[] dataTs = tc_baseSet_time.getText().toString().split(":");
        if (dataTs != null && dataTs.length == 3) {
            getPresenter().choiceTimeOrDate(dataTs[0], dataTs[1], dataTs[2], Pre_Act_Setting.SYSTIME);
        }
    }

    @Override
    public void showThreeWheelDialog(final List<String>[] datas, String[] currIndex, final int type) {
        Dlg_WheelChoice dlg_wheelChoice = null;
        // Date mode passes two lists with null as the third and mode 1, while time mode passes
        // three lists with mode 2; both take three labels and three start items from currIndex.
        if (type == getPresenter().SYSDATE) {
            dlg_wheelChoice = new Dlg_WheelChoice(this, datas[0], datas[1], null,
                1);
            dlg_wheelChoice.show();
            dlg_wheelChoice.setCyclic(true);
            dlg_wheelChoice.isCenterLabel(false);
            dlg_wheelChoice.setLabel(getStr(R.string.str_year), getStr(R.string.str_mon), getStr(R.string.str_day));
            dlg_wheelChoice.setTitle("选择日期");
            dlg_wheelChoice.setCurrItem(currIndex[0], currIndex[1], currIndex[2]);
        } else if (type == getPresenter().SYSTIME) {
            dlg_wheelChoice = new Dlg_WheelChoice(this, datas[0], datas[1], datas[2],
                2);
            dlg_wheelChoice.show();
            dlg_wheelChoice.setCyclic(true);
            dlg_wheelChoice.isCenterLabel(false);
            dlg_wheelChoice.setTitle("选择时间");
            dlg_wheelChoice.setLabel(getStr(R.string.str_shi), getStr(R.string.str_fen), getStr(R.string.str_miao));
            dlg_wheelChoice.setCurrItem(currIndex[0], currIndex[1], currIndex[2]);
        }
        // A type that is neither SYSDATE nor SYSTIME leaves the dialog null, so nothing is shown.
        if (dlg_wheelChoice == null) {
            return;
        }
        dlg_wheelChoice.setOnClickListener(new Dlg_WheelChoice.OnClickListener() {
            @Override
            public void click(boolean isOK, String res, Dlg_WheelChoice dialog) {
                if (isOK) {
                    // type is captured from the call, so the same callback routes the picked
                    // string to setSysDate or setSysTime.
                    if (type == getPresenter().SYSDATE) {
                        setSysDate(res);
                    } else if (type == getPresenter().SYSTIME) {
                        setSysTime(res);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置系统日期
     * res--yyyy-MM-dd
     */
    private void setSysDate(String res) {
        // Returns quietly on empty text, text without a dash or a part count other than three;
        // each part then goes to Integer.parseInt, which throws NumberFormatException on
        // non-digits.
        if (Util_Str.isEmpty(res)) {
            return;
        }
        if (!res.contains("-")) {
            return;
        }
        String[] datas = res.split("-");
        if (datas == null || datas.length != 3) {
            return;
        }
        Utils_Date.setDate(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]),
            Integer.parseInt(datas[2]));
        // The date label is plain text, so it is re-read after the date is set.
        refreshDate();
    }

    /**
     * HH:mm:ss
     */
    private void setSysTime(String res) {
        if (Util_Str.isEmpty(res) || !res.contains(":")) {
            return;
        }
        String[] strs = res.split(":");
        if (strs == null || strs.length != 3) {
            return;
        }
        // No refresh follows, because tc_baseSet_time is a TextClock and redraws from the system
        // clock on its own.
        Utils_Date.setTime(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), Integer.parseInt
            (strs[2]));
    }

    /**
     * 刷新日期
     */
    private void refreshDate() {
        if (tv_baseSet_date != null) {
            tv_baseSet_date.setText(Utils_Date.getDate("yyyy-MM-dd"));
        }
    }

    /**
     * 刷新亮度
     */
    private void refreshLightValue() {
        int screenBrightness = Util_Com.getScreenBrightness();
        // The seek bar holds brightness minus 50, and the listener adds 50 back: a brightness of
        // 150 shows as progress 100, and anything below 50 clamps to 0.
        screenBrightness = screenBrightness - 50;
        sb_baseSet_bgLight.setProgress(screenBrightness);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        rg_set_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to the same panel index, 0 to 3, that changeView and changeTabView
                // use.
                switch (checkedId) {
                    case R.id.rb_set_baseSet://Tab基础设置
                        getPresenter().setViewChange(0);
                        break;
                    case R.id.rb_set_ydzSet://Tab阀值参数设置
                        getPresenter().setViewChange(1);
                        break;
                    case R.id.rb_set_update://Tab系统更新按钮
                        getPresenter().setViewChange(2);
                        break;
                    case R.id.rb_set_about://Tab关于设备
                        getPresenter().setViewChange(3);
                        break;
                }
            }
        });
        sb_baseSet_bgLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only brightness values divisible by 5 are applied: progress 47
                // gives 97 and is skipped, while progress 50 gives 100 and is set.
                int brightness = progress +50;
                if(brightness%5==0) {
                    Util_Com.setScreenBrightness(brightness);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the exact final value is applied, which covers a stop between
                // multiples of 5.
                Util_Com.setScreenBrightness(seekBar.getProgress() + 50);
            }
        });
    }

    @Override
    public void changeView(int type) {
        // Shows exactly one of the four panels for indexes 0 to 3; any other value leaves
        // visibility as it was.
        switch (type) {
            case 0:
                ll_set_baseSet.setVisibility(View.VISIBLE);//基本操作
                ll_set_ydz.setVisibility(View.GONE);//阈值参数
                ll_set_upDate.setVisibility(View.GONE);//系统更新
                ll_set_about.setVisibility(View.GONE);//关于
                break;
            case 1:
                ll_set_baseSet.setVisibility(View.GONE);
                ll_set_ydz.setVisibility(View.VISIBLE);
                ll_set_upDate.setVisibility(View.GONE);
                ll_set_about.setVisibility(View.GONE);
                break;
            case 2:
                ll_set_baseSet.setVisibility(View.GONE);
                ll_set_ydz.setVisibility(View.GONE);
                ll_set_upDate.setVisibility(View.VISIBLE);
                ll_set_about.setVisibility(View.GONE);
                break;
            case 3:
                ll_set_baseSet.setVisibility(View.GONE);
                ll_set_ydz.setVisibility(View.GONE);
                ll_set_upDate.setVisibility(View.GONE);
                ll_set_about.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void changeTabView(int type) {
        // Checking a button also fires the rg_set_tab listener from initListener, which passes the
        // same index to setViewChange; other values check nothing.
        switch (type) {
            case 0:
                rb_set_baseSet.setChecked(true);
                break;
            case 1:
                rb_set_ydzSet.setChecked(true);
                break;
            case 2:
                rb_set_update.setChecked(true);
                break;
            case 3:
                rb_set_about.setChecked(true);
                break;
        }
    }

    private void finishSelf() {
        finishActNoAct();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no bus message reaches a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
