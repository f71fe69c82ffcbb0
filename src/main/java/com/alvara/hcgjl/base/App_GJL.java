/*
 * Application that opens the serial link at start-up, watches media mount and eject broadcasts,
 * and reacts to the screen turning on and off. Serial data arrives in onDataReceived: type-2
 * frames update the shared battery fields stm32Power, isChanging and baseV, and other frames go to
 * the single OnGetSerialPortData listener. A battery change is posted to EventBus as POWERCHANGE
 * through the handler, one second after the latest change. Other code reaches this state through
 * getApp, which returns null until onCreate has run.
 */
package com.alvara.hcgjl.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.github.mjdev.libaums.fs.UsbFile;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.listener.Lns_Screen;
import com.alvara.hcgjl.serialport.OnOpenSerialPortListener;
import com.alvara.hcgjl.serialport.OnSerialPortDataListener;
import com.alvara.hcgjl.serialport.SerialPortManager;
import com.alvara.hcgjl.serialport.analyze.AnalyzeData;
import com.alvara.hcgjl.serialport.analyze.BaseAnalyseData;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Show;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class App_GJL extends Application implements OnOpenSerialPortListener, OnSerialPortDataListener {

    public static final boolean isDebug = true;
    private static App_GJL app;
    private SerialPortManager mSerialPortManager;
    public AnalyzeData data;

    /**
     * Last battery level from a type-2 frame with the charging flag removed; it stays 100 until a
     * frame with a different level arrives.
     */
    public int stm32Power = 100;
    /**
     * Charging flag from the same frame; this and stm32Power are compared together to decide
     * whether to post a change.
     */
    public boolean isChanging = false;
    public int baseV = 0;
    public boolean isCanShowLowPower = true;
    public UsbFile m_strUDiskPath = null;

    @Override
    public void onCreate() {
        super.onCreate();

        app = this;
        // The serial port opens first, then the media receiver and screen listener are set up;
        // refreshPower runs later, from onSuccess or when the screen turns on.
        initSerialPort();
        RegistDiskReceiver();
        initScreen();
    }

    public static App_GJL getApp() {
        return app;
    }

    private IntentFilter mFilter;

    private void RegistDiskReceiver() {
        // The filter is built and registered once; a second call finds it non-null and registers
        // nothing.
        if (mFilter == null) {
            mFilter = new IntentFilter();
            mFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            mFilter.addAction("android.intent.action.MEDIA_EJECT");
            // Media broadcasts carry a file-scheme data URI, so the filter needs this scheme to
            // match them.
            mFilter.addDataScheme("file");
            registerReceiver(mHandleMsg, mFilter);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1234 is handled, which is the delayed power message queued in
            // onDataReceived.
            if (msg.what == 1234) {
                EventBus.getDefault().post(new Bean_BusMess(Const_BusMess.POWERCHANGE));
            }
        }
    };

    private BroadcastReceiver mHandleMsg = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {
                Toast.makeText(context, context.getString(R.string.str_UPanIn), Toast.LENGTH_SHORT).show();
            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)) {
                EventBus.getDefault().post(new Bean_BusMess(Const_BusMess.UPANEXIT));
                Toast.makeText(context, context.getString(R.string.str_UPanOut), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public OnUsbStateLisenter onUsbStateLisenter;

    private void initSerialPort() {
        // An existing AnalyzeData is kept, so a repeat call hands the same parser to the port.
        if (data == null)
            data = new AnalyzeData();
        mSerialPortManager = new SerialPortManager();
        mSerialPortManager.setOnOpenSerialPortListener(this);
        mSerialPortManager.setOnSerialPortDataListener(this);
        // The device path can be overridden by the hcgjl.serialPort system property and otherwise
        // uses the given default; data parses the incoming bytes.
        mSerialPortManager.openSerialPort(new File(System.getProperty("hcgjl.serialPort", "/dev/ttyS2")), 115200, data);

    }

    @Override
    public void onSuccess(File device) {
        Util_Show.showLog("fei", "连接串口成功");
        // The request is sent from a new thread after a 200 ms pause, not inside the success
        // callback; an interrupt cuts the pause short and the request is still sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                refreshPower();
            }
        }).start();
    }

    @Override
    public void onFail(File device, Status status) {
        Util_Show.showLog("fei", "连接串口失败！！！");
    }

    private OnGetSerialPortData onGetSerialPortData;

    @Override
    public void onDataReceived(BaseAnalyseData data) {
        // Type 2 carries the battery state; values of 128 and above mean charging
        if (data.dataType == 2) {
            int flagV = ((AnalyzeData) data).power;
            boolean flagChan;
            // Values of 128 and above set the charging flag and subtract 128. For example, 178
            // means 50 and charging, and 128 means 0 and charging.
            if (flagV >= 128) {
                flagV = flagV - 128;
                flagChan = true;
            } else {
                flagChan = false;
            }

            // baseV is stored on every type-2 frame, even when level and charging state are
            // unchanged.
            baseV = ((AnalyzeData) data).baseV;

            // Only a change in level or charging state restarts the timer, and a pending message
            // is removed first, so several changes within a second give one POWERCHANGE post, one
            // second after the last change.
            if (flagV != stm32Power || flagChan != isChanging) {
                stm32Power = flagV;
                isChanging = flagChan;

                if (handler.hasMessages(1234)) {
                    handler.removeMessages(1234);
                }
                handler.sendEmptyMessageDelayed(1234, 1000);
            }
            // Type-2 frames stop here and never reach the OnGetSerialPortData listener.
            return;
        }
        // While no listener is set, frames of other types are dropped.
        if (onGetSerialPortData != null) {
            onGetSerialPortData.getData(data);
        }
    }

    private Lns_Screen mLns_screen;

    private void initScreen() {
        mLns_screen = new Lns_Screen(this);
        mLns_screen.begin(new Lns_Screen.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                // On screen-on, beeps, then asks for the power again from a new thread after a 10
                // ms pause.
                Util_Com.setBeep(200);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        refreshPower();
                    }
                }).start();
            }

            @Override
            public void onScreenOff() {
                Util_Com.setBeep(200);
                // On screen-off, beeps the same way and posts OFFSCREEN instead of asking for the
                // power.
                EventBus.getDefault().post(new Bean_BusMess(Const_BusMess.OFFSCREEN));
            }

            @Override
            public void onUserPresent() {
            }
        });
    }

    public void refreshPower() {
        // Sends one fixed ten-byte command frame; the result of sendBytes is ignored, so a write
        // that fails or finds no port goes unnoticed.
        sendBytes(Util_Com.hexStringToBytes("A0 13 FF FF FF FF FF FF FF A5"));
    }

    @Override
    public void onDataSent(byte[] bytes) {
        Util_Show.showLog("fei", "发送成功！！");
    }

    /**
     * Only one listener is held at a time; setOnGetSerialPortData replaces the previous one.
     */
    public interface OnGetSerialPortData {
        void getData(BaseAnalyseData data);
    }

    public void setOnGetSerialPortData(OnGetSerialPortData onGetSerialPortData) {
        this.onGetSerialPortData = onGetSerialPortData;
    }

    public boolean sendBytes(byte[] data) {
        // Returns false if the port manager does not exist yet, and otherwise returns whatever the
        // manager reports for the write.
        if (mSerialPortManager == null) {
            return false;
        }
        return mSerialPortManager.sendBytes(data);
    }

    public interface OnUsbStateLisenter {
        void onUsbSate(boolean isConnect);
    }
}
