/*
 * Drives the home screen, a grid of menu entries whose list and column count come from the
 * presenter. Left, right and enter keys are routed to the presenter, and chosen entries open the
 * check, data, calibration and settings screens. Battery level and charging state are read from
 * the App_GJL singleton at start and again on each POWERCHANGE event bus message. A broadcast
 * receiver registered in initView and removed in onDestroy tracks USB attach, detach and
 * permission results.
 */
package com.alvara.hcgjl.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.adapter.Adt_Act_Home_HomeDis;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_Main;
import com.alvara.hcgjl.mvp.view.IView_Act_Main;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Native;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Main extends BaseAct<Pre_Act_Main> implements IView_Act_Main {
    @BindView(R.id.home_display)
    RecyclerView home_display;
    /**
     * setHomeDisplayAdapter replaces this instance, and anything set on the earlier one, such as
     * the click listener, does not carry over.
     */
    protected Adt_Act_Home_HomeDis mHomeDisAdapter;
    /**
     * Non-null only once the USB receiver is registered, so it guards both registering and
     * unregistering.
     */
    private IntentFilter mFilter;
    private Dlg_MessShow messDlg;

    @Override
    protected Pre_Act_Main createPresenter() {
        return new Pre_Act_Main();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_main;
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected void initView() {
        App_GJL.getApp().refreshPower();
        // Paired with the unregister in onDestroy; BusMess receives messages only while
        // registered.
        EventBus.getDefault().register(this);
        mHomeDisAdapter = new Adt_Act_Home_HomeDis(this);
        initTitle(true, null);
        // Shows the current level right away instead of waiting for the first POWERCHANGE message.
        changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
        RegistDiskReceiver();
    }

    @Override
    protected void initData() {
        getPresenter().initData();
        // Runs after the presenter's initData, so if that call installed a new adapter through
        // setHomeDisplayAdapter, the listener lands on the adapter actually shown.
        initListener();
    }

    private void initListener() {
        mHomeDisAdapter.setOnHomeDisItemClick(new Adt_Act_Home_HomeDis.OnHomeDisItemClick() {
            @Override
            public void onItem(int position) {
                getPresenter().itemClickAction(position);
            }
        });
    }

    /**
     * Delivered on the main thread, so the view can be updated directly; other message types are
     * ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMess(Bean_BusMess busMess) {
        switch (busMess.what) {
            case Const_BusMess.POWERCHANGE:
                changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
                break;
            default:
                break;
        }
    }

    @Override
    public void setHomeDisplayAdapter(List<String> mList, int spanCount) {
        // spanCount is the number of grid columns, e.g. 6 entries with spanCount 3 fill two rows.
        home_display.setLayoutManager(new GridLayoutManager(this, spanCount));
        mHomeDisAdapter = new Adt_Act_Home_HomeDis(this, mList);
        home_display.setAdapter(mHomeDisAdapter);
    }

    @Override
    public void jumpOnAll(String title, int currentItem) {
        Intent intent;
        if (title.equals(getStr(R.string.str_QDCheck))) {
            // A reading of 3 or less blocks the check screen and shows the first warning. E.g.
            // stm32Power 3 shows the dialog, while 4 opens the hardware first and then starts
            // Act_Check.
            if (App_GJL.getApp().stm32Power <= 3) {
                showMess(1);
            } else {
                Util_Native.openHardDevJni(1, 1);
                intent = new Intent(this, Act_Check.class);
                startActNoAct(intent);
            }
        } else if (title.equals(getStr(R.string.str_dataMange))) {
            intent = new Intent(this, Act_DataManager.class);
            startActNoAct(intent);
        } else if (title.equals(getStr(R.string.str_instrument))) {
            // Same power gate as the check entry, but with the second warning text.
            if (App_GJL.getApp().stm32Power <= 3) {
                showMess(2);
            } else {
                Util_Native.openHardDevJni(1, 1);
                intent = new Intent(this, Act_Calibration.class);
                startActNoAct(intent);
            }
        } else if (title.equals(getStr(R.string.str_systemSet))) {
            intent = new Intent(this, Act_Setting.class);
            startActNoAct(intent);
        } else if (title.equals(getStr(R.string.str_mainAbout))) {
            intent = new Intent(this, Act_Setting.class);
            // The about entry reuses Act_Setting; the para extra set to true tells it apart from
            // the plain settings entry.
            intent.putExtra("para", true);
            startActNoAct(intent);
        }
        refreshDisView(currentItem);
    }

    @Override
    public void refreshDisView(int currentItem) {
        mHomeDisAdapter.setSelectPosition(currentItem);
    }

    /**
     * A who of 1 selects the check message, and any other value selects the calibration message.
     */
    private void showMess(int who) {
        if(messDlg==null){
            messDlg = new Dlg_MessShow(this);
        }
        // Does nothing while the dialog is already visible, so repeated presses leave the open
        // dialog as it is.
        if (messDlg != null && !messDlg.isShowing()) {
            messDlg.show();
            if (who == 1) {
                messDlg.setMess("电量过低，无法检测");
            } else {
                messDlg.setMess("电量过低，无法检定");
            }
            // Only the confirm button remains, and any action on the dialog just dismisses it.
            messDlg.setCancelVisibility(false);
            messDlg.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOkAction, Dlg_MessShow dlg) {
                    if (messDlg != null) {
                        messDlg.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F3:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_DPAD_DOWN://上下键不响应
            case KeyEvent.KEYCODE_DPAD_UP://上下键不响应
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                getPresenter().actionRightLeft(event, 1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                getPresenter().actionRightLeft(event, 2);
                break;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                getPresenter().actionKeyEntry();
                break;
            case KeyEvent.KEYCODE_BACK://返回键不响应
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void RegistDiskReceiver() {
        // The null check keeps a second call from registering the receiver twice.
        if (mFilter == null) {
            mFilter = new IntentFilter();
            mFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            mFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            mFilter.addAction("com.example.usbreadwriterdaemon.USB_PERMISSION");
            registerReceiver(mHandleMsg, mFilter);
        }
    }

    private BroadcastReceiver mHandleMsg = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ACTION = intent.getAction();
            switch (ACTION) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED://插入
                    // Toasts only when readUDiskDevsList reports success.
                    if (Util_Com.readUDiskDevsList()) {
                        Toast.makeText(context, getStr(R.string.uPanIn), Toast.LENGTH_LONG).show();
                        intent.getData();
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED://拔出
                    // Clears the stored drive path, then notifies and toasts only when a USB state
                    // listener is set.
                    App_GJL.getApp().m_strUDiskPath=null;
                    if (App_GJL.getApp().onUsbStateLisenter != null) {
                        App_GJL.getApp().onUsbStateLisenter.onUsbSate(false);
                        Toast.makeText(context, getStr(R.string.uPanOut), Toast.LENGTH_LONG).show();
                    }
                    break;
                case "com.example.usbreadwriterdaemon.USB_PERMISSION":  //接受到自定义广播
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing granted extra counts as denied. When permission is granted and a
                    // device is present, the drive list is read again and its result ignored.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {  //允许权限申请
                        if (device != null) {
                            Log.i("fei", "onReceive: 权限已获取");
                            Util_Com.readUDiskDevsList();
                        } else {
                            Log.i("fei", "没有插入U盘");
                        }
                    } else {
                        Log.i("fei", "未获取到U盘权限");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver and the event bus subscription made in initView so neither outlives
        // the activity.
        UnRegistDiskReceiver();
        EventBus.getDefault().unregister(this);
    }

    private void UnRegistDiskReceiver() {
        // Unregisters only if RegistDiskReceiver ran, since unregistering a receiver that was
        // never registered throws.
        if (mFilter != null) {
            unregisterReceiver(mHandleMsg);
        }
    }
}
