/*
 * Runs a check screen that shows a live USB camera preview, the project, element and angle names,
 * readings arriving over the serial port, and a battery indicator. The inner USB listener tracks
 * plug, unplug and connect events and keeps the presenter's request and preview flags current. The
 * surface callbacks read the same preview flag to decide when to start the preview. Serial data,
 * item taps and arrow keys go to the presenter, which calls back through the refresh and show
 * methods to update the views and open dialogs. initView must run before the lifecycle methods,
 * since it creates the USB manager that onStart, onStop and onDestroy use.
 */
package com.alvara.hcgjl.mvp.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fei.usbcamera.USBCameraManager;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.dlg.Dlg_CreateNew;
import com.alvara.hcgjl.dlg.Dlg_GjList;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.dlg.Dlg_PiLiang;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_Check;
import com.alvara.hcgjl.mvp.view.IView_Act_Check;
import com.alvara.hcgjl.serialport.analyze.AnalyzeData;
import com.alvara.hcgjl.serialport.analyze.BaseAnalyseData;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Native;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.zview.ZView_CheckButtom;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.serenegiant.usb.widget.UVCCameraTextureView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Check extends BaseAct<Pre_Act_Check> implements IView_Act_Check {

    @BindView(R.id.usbCollect_UvccCamera)
    UVCCameraTextureView usbCollect_UvccCamera;
    @BindView(R.id.tv_check_proName)
    TextView tv_check_proName;
    @BindView(R.id.tv_check_gjName)
    TextView tv_check_gjName;
    @BindView(R.id.tv_check_angle)
    TextView tv_check_angle;
    @BindView(R.id.zvcb_check_data)
    ZView_CheckButtom zvcb_check_data;
    @BindView(R.id.tv_check_shishi)
    TextView tv_check_shishi;
    @BindView(R.id.bt_check_newGJ)
    Button bt_check_newGJ;
    @BindView(R.id.bt_check_pcl)
    Button bt_check_pcl;
    @BindView(R.id.bt_check_back)
    Button bt_check_back;
    @BindView(R.id.tv_check_power)
    TextView tv_check_power;
    @BindView(R.id.rl_check_power)
    RelativeLayout rl_check_power;
    @BindView(R.id.iv_check_power)
    ImageView iv_check_power;

    private CameraViewInterface mUVCCameraView;//接口类
    private USBCameraManager mUSBManager;   //usb管理类

    //摄像头插拔监听器
    private USBCameraManager.OnMyDevConnectListener listener = new USBCameraManager.OnMyDevConnectListener() {
        // 插入USB设备
        @Override
        public void onAttachDev(UsbDevice device) {
            // Every device callback ignores devices whose name is null or does not start with the
            // "/dev/bus/usb/001/" prefix, so events from other USB devices change no state.
            if (device == null || device.getDeviceName() == null){
                return;
            }else if (!device.getDeviceName().startsWith("/dev/bus/usb/001/")){
                return;
            }
            Util_Show.showLog("camlog","插入摄像头！"+device.getDeviceName());

            // A null manager or a device count of zero ends the attach with only a log entry.
            if (mUSBManager == null || mUSBManager.getUsbDeviceCount() == 0) {
                Util_Show.showLog("camlog", "111未检测到USB摄像头设备");
                return;
            }else {
                // The request flag is set before permission is asked, so a second attach event
                // during a pending request does not ask again; it is cleared only when
                // requestPermission returns false, which allows a retry.
                if (!getPresenter().isRequest()){//如果没有链接
                    //申请权限
                    getPresenter().setRequest(true);
                    if (mUSBManager != null && mUSBManager.getUsbDeviceList().size() >= 1) {
                        // Stored vid and pid values are read from preferences, with 0 used when
                        // none is saved.
                        int pidUser = Util_Sp.getInt("SP_CAILNAME", "pidUser", 0);
                        int vidUser = Util_Sp.getInt("SP_CAILNAME", "vidUser", 0);
                        boolean isOk = mUSBManager.requestPermission(Const_SP.defaultPidAndVid, vidUser, pidUser);
                        if (!isOk) {
                            Util_Show.showLog("camlog", "222未检测到USB摄像头设备");
                            getPresenter().setRequest(false);
                        }
                    }
                }
            }
        }

        // 拔出USB设备
        @Override
        public void onDettachDev(UsbDevice device) {
            if (device == null || device.getDeviceName() == null){
                return;
            }else if (!device.getDeviceName().startsWith("/dev/bus/usb/001/")){
               return;
            }
            Util_Show.showLog("camlog","拔出摄像头！"+device.getDeviceName());

            // Unplugging finishes the screen only when a request or connection was in progress;
            // the flag is cleared first so a later attach starts over.
            if (getPresenter().isRequest()){
                getPresenter().setRequest(false);
                finishActNoAct();
            }
        }

        // 连接USB摄像头设备成功
        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            if (device == null || device.getDeviceName() == null){
                return;
            }else if (!device.getDeviceName().startsWith("/dev/bus/usb/001/")){
                return;
            }
            Util_Show.showLog("camlog","连接成功！"+device.getDeviceName());

            // The preview flag is set to the reported connection state, which the surface
            // callbacks in initCamera check before starting a preview.
            if (!isConnected) {
                getPresenter().setPreview(false);
            } else {
                getPresenter().setPreview(true);
                Util_Show.showLog("camlog", "连接成功！");
            }
        }

        // 与USB摄像头断开连接
        @Override
        public void onDisConnectDev(UsbDevice device) {
            // Disconnect only applies the device filter and changes nothing else.
            if (device == null || device.getDeviceName() == null){
                return;
            }else if (!device.getDeviceName().startsWith("/dev/bus/usb/001/")){
                return;
            }
        }
    };

    @Override
    protected Pre_Act_Check createPresenter() {
        return new Pre_Act_Check();
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_check;
    }

    @Override
    protected void initView() {
        // The bound texture view is kept as the interface type before initCamera, which sets its
        // callback and passes it to the USB manager.
        mUVCCameraView = usbCollect_UvccCamera;
        // Registering here pairs with the unregister in onDestroy; without it BusMess never
        // receives messages.
        EventBus.getDefault().register(this);
        initTitle(true, getStr(R.string.str_QDCheck));
        initCamera();
        initButton();
    }

    @Override
    protected void initData() {
        getPresenter().initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //向stm发送电量请求
        App_GJL.getApp().sendBytes(Util_Com.hexStringToBytes("A0 14 FF FF FF FF FF FF FF A5"));
        // The battery view first shows the values the app already holds, and a later POWERCHANGE
        // message redraws it.
        initPower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
    }

    /**
     * Each view is null-checked so a call that comes after unbinding does nothing to it.
     */
    private void initPower(int power, boolean isCharge) {
        if (tv_check_power != null) {
            tv_check_power.setText(power + "%");
        }
        if (iv_check_power != null) {
            if (isCharge) {
                iv_check_power.setVisibility(View.VISIBLE);
            } else {
                iv_check_power.setVisibility(View.GONE);
            }
        }
        if (rl_check_power != null) {
            // Bands are inclusive at the top: 3 or less (negatives too) gives the 3 image, 4 to 10
            // the 10 image, and so on, with 61 to 90 using the 80 image. For example, 15 falls in
            // 11 to 20 and shows powerblack_20. Values above 100 leave the background as it was.
            if (power <= 3) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_3));
            } else if (power > 3 && power <= 10) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_10));
            } else if (power > 10 && power <= 20) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_20));
            } else if (power > 20 && power <= 40) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_40));
            } else if (power > 40 && power <= 60) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_60));
            } else if (power > 60 && power <= 90) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_80));
            } else if (power > 90 && power <= 100) {
                rl_check_power.setBackground(getDraw(R.mipmap.powerblack_100));
            }
        }
    }

    private void initListener() {
        // Only one serial listener is held by the app; this one casts each frame to AnalyzeData
        // and passes its check data to the presenter, and onDestroy sets it back to null.
        App_GJL.getApp().setOnGetSerialPortData(new App_GJL.OnGetSerialPortData() {
            @Override
            public void getData(BaseAnalyseData analyseData) {
                AnalyzeData newData = (AnalyzeData) analyseData;
                getPresenter().resultAction(newData.checkData);
            }
        });
        // Taps on a reading slot pass the slot index to the presenter, which picks the chosen
        // entry.
        zvcb_check_data.setOnItemClickAction(new ZView_CheckButtom.OnItemClickAction() {
            @Override
            public void onClick(int choice) {
                getPresenter().checkDataSeit(choice);
            }
        });
    }

    @Override
    public void refreshProAndGJName(String proName, String gjName, String angel) {
        // Posting to the UI thread lets the presenter call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_check_proName.setText(proName);
                tv_check_gjName.setText(gjName);
                tv_check_angle.setText(angel);
            }
        });
    }

    @Override
    public void refreshButtomData(List<Integer> dataList, int avg, float ydzNum, int choiceId) {
        // -1 marks a value as absent, and the mix present picks the update. List, average and
        // ydzNum together refresh everything. Nothing at all moves only the selection. A list
        // alone sets data and selection. A list with an average sets both. Any other mix, such as
        // an average without a list, changes nothing.
        if (dataList != null && -1 != avg && -1 != ydzNum) {
            zvcb_check_data.setAllData(dataList, avg, ydzNum, choiceId, true);
        } else if (dataList == null && -1 == avg && -1 == ydzNum) {
            zvcb_check_data.setChoiceId(choiceId, true);
        } else if (dataList != null && -1 == avg && -1 == ydzNum) {
            zvcb_check_data.setDataAndChoice(dataList, choiceId, true);
        } else if (dataList != null && -1 != avg && -1 == ydzNum) {
            zvcb_check_data.setDataAndAvg(dataList, avg, choiceId, true);
        }
    }

    @Override
    public void refreshShiShiData(final int data, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reading of 0 shows "--" in black. Otherwise type 1 gives black, 2 green and 3
                // red, and any other type keeps the current color while still showing the number.
                if (tv_check_shishi != null) {
                    if (data == 0) {
                        tv_check_shishi.setTextColor(Color.BLACK);
                        tv_check_shishi.setText("--");
                    } else {
                        if (type == 1) {
                            tv_check_shishi.setTextColor(Color.BLACK);
                        } else if (type == 2) {
                            tv_check_shishi.setTextColor(Color.GREEN);
                        } else if (type == 3) {
                            tv_check_shishi.setTextColor(Color.RED);
                        }
                        tv_check_shishi.setText(data + "");
                    }
                }
            }
        });
    }

    private void initCamera() {
        // The surface callbacks read mUSBManager, which is assigned further down in this method.
        mUVCCameraView.setCallback(new CameraViewInterface.Callback() {
            @Override
            public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
                // The preview starts only when none is running and the camera is open, and the
                // flag is then set so a recreated surface does not start it twice.
                if (!getPresenter().isPreview() && mUSBManager.isCameraOpened()) {
                    mUSBManager.startPreview(mUVCCameraView, new AbstractUVCCameraHandler.OnPreViewResultListener() {
                        @Override
                        public void onPreviewResult(boolean result) {

                        }
                    });
                    getPresenter().setPreview(true);
                }
            }

            @Override
            public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {
            }

            @Override
            public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
                // Losing the surface clears the preview flag, so the next onSurfaceCreated starts
                // the preview again.
                if (getPresenter().isPreview() && mUSBManager.isCameraOpened()) {
                    getPresenter().setPreview(false);
                }
            }
        });
        // The manager is a shared instance; the listener passed here feeds the attach, detach and
        // connect handling above.
        mUSBManager = USBCameraManager.getInstance();
        mUSBManager.initUSBMonitor(this, listener);
        mUSBManager.createUVCCamera(mUVCCameraView);
        mUSBManager.setmOnPreViewDateLister(new AbstractUVCCameraHandler.OnPreViewDateLister() {
            @Override
            public void onPreviewFrame(byte[] yuv_Data, ByteBuffer byteBuffer) {
                //预览得到的数据
            }
        });
    }

    private void initButton() {
        Drawable newGJ = getResources().getDrawable(R.mipmap.btn_new);//获取图片
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // has no size and does not appear.
        newGJ.setBounds(0, 0, 35, 40);// 第一0是距左边距离，第二0是距上边距离，35、40分别是宽高
        bt_check_newGJ.setCompoundDrawables(newGJ, null, null, null);//画在左边

        Drawable pcl = getResources().getDrawable(R.mipmap.btn_pil);//获取图片
        pcl.setBounds(0, 0, 35, 40);// 第一0是距左边距离，第二0是距上边距离，35、40分别是宽高
        bt_check_pcl.setCompoundDrawables(pcl, null, null, null);//画在左边

        Drawable back = getResources().getDrawable(R.mipmap.btn_back);//获取图片
        back.setBounds(0, 0, 35, 40);// 第一0是距左边距离，第二0是距上边距离，35、40分别是宽高
        bt_check_back.setCompoundDrawables(back, null, null, null);//画在左边
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMess(Bean_BusMess mess) {
        // These messages are delivered on the main thread, so they can touch views directly; other
        // message codes are ignored.
        switch (mess.what) {
            case Const_BusMess.OFFSCREEN:
                finishActNoAct();
                break;
            case Const_BusMess.POWERCHANGE:
                initPower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
                break;
        }
    }

    @OnClick({R.id.bt_check_newGJ, R.id.bt_check_pcl, R.id.bt_check_back})
    public void onClick(View view) {
        // This handler is reached through the bound click listeners, and the back button also goes
        // through finishSelf's confirmation.
        switch (view.getId()) {
            case R.id.bt_check_newGJ:
                getPresenter().actionCreateNew();
                break;
            case R.id.bt_check_pcl:
                getPresenter().piChuLi();
                break;
            case R.id.bt_check_back:
                finishSelf();
                break;
        }
    }

    @Override
    public void showCreateView(String proName, String gjName, String angle, int rule) {
        // The dialog is shown before initDataView fills it with the current project, element,
        // angle and rule.
        final Dlg_CreateNew createNew = new Dlg_CreateNew(this);
        createNew.show();
        createNew.initDataView(proName, gjName, angle, rule);
        createNew.setOnClickAction(new Dlg_CreateNew.OnClickAction() {
            @Override
            public void onAction(Dlg_CreateNew dialog, boolean isOk, String proName, String gjName, String angle, int rule) {
                // On confirm, the header is updated first, then the presenter stores the new
                // values and clears the old readings; on cancel nothing changes, but the dialog
                // still closes.
                if (isOk) {
                    refreshProAndGJName(proName, gjName, angle);
                    getPresenter().setProAndGj(proName, gjName, angle, rule);
                    getPresenter().clearData();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showMess(String mess) {
        Dlg_MessShow messShow = new Dlg_MessShow(this);
        messShow.show();
        messShow.setMess(mess);
        messShow.setCancelVisibility(false);
        messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
            @Override
            public void onAction(boolean isOk, Dlg_MessShow dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showGjList(File[] filList, String proName) {
        Dlg_GjList gjList = new Dlg_GjList(this);
        gjList.show();
        gjList.setProName(proName, filList);
        gjList.setOnChoiceAction(new Dlg_GjList.OnChoiceAction() {
            @Override
            public void action(boolean isOk, List<Bean_Gj> beanGjList, String proName, Dlg_GjList dialog) {
                // Confirming the list opens the batch step with the chosen elements; the list
                // dialog closes either way.
                if (isOk) showPiling(proName, beanGjList);
                dialog.dismiss();
            }
        });
    }

    private void showPiling(String proName, List<Bean_Gj> beanGjList) {
        final Dlg_PiLiang dlgPl = new Dlg_PiLiang(this, getPresenter().getRule());
        // The batch dialog is shown only from onPLSuccess; on failure it never appears and a
        // message dialog shows the reason instead.
        dlgPl.setOnActionListener(new Dlg_PiLiang.OnActionListener() {
            @Override
            public void onPLSuccess() {
                dlgPl.show();
            }

            @Override
            public void onPLFailed(String mess) {
                showMess(mess);
            }
        });
        dlgPl.setData(beanGjList, proName);
    }

    private void finishSelf() {
        int num = getPresenter().getCheckNum();
        // A count of 0 or 16 leaves at once; anything else, such as 5, asks first and leaves only
        // if the user confirms.
        if (num != 16 && num != 0) {
            final Dlg_MessShow messShow = new Dlg_MessShow(this);
            messShow.show();
            messShow.setMess(getStr(R.string.str_checkback));
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    if (isOk) finishActNoAct();
                    dialog.dismiss();
                }
            });
        } else {
            finishActNoAct();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Arrow keys are passed to the presenter as directions 1 left, 2 right, 3 up and 4 down,
        // and each is consumed so the system does not handle it too.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN://下
                getPresenter().actionMoveChoice(event, 4);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP://上
                getPresenter().actionMoveChoice(event, 3);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT://左
                getPresenter().actionMoveChoice(event, 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT://右
                getPresenter().actionMoveChoice(event, 2);
                return true;
            case KeyEvent.KEYCODE_BACK:
                finishSelf();
                return true;
            // These keys are consumed and do nothing, so they reach neither the base class nor the
            // system.
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_F3:
                //屏蔽按键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // USB events are listened for and the camera view resumed only while the screen is
        // visible; onStop undoes both.
        if (mUSBManager == null) return;
        mUSBManager.registerUSB();
        mUVCCameraView.onResume();
    }

    @Override
    protected void onStop() {
        // onPause is called on the camera view even when the manager is null.
        if (mUSBManager != null) {
            if (mUSBManager != null) mUSBManager.unregisterUSB();
        }
        mUVCCameraView.onPause();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        //关闭stm电量检测
        App_GJL.getApp().sendBytes(Util_Com.hexStringToBytes("A0 15 FF FF FF FF FF FF FF A5"));
        // The serial listener is cleared and the bus unregistered, so no callbacks reach this
        // finished activity; the USB manager is then released.
        App_GJL.getApp().setOnGetSerialPortData(null);
        EventBus.getDefault().unregister(this);
        if (mUSBManager != null) {
            mUSBManager.release();
        }
        Util_Native.openHardDevJni(1, 0);
        super.onDestroy();
    }
}
