package com.alvara.hcgjl;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.serialport.analyze.AnalyzeData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on the handheld's screen with the board stand-in on the serial port and storage
 * mounted. Every test's App_GJL gets a board of its own, so no earlier app reads its frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class AppTest {

    @BeforeClass
    public static void plugBoard() throws Exception {
        Device.plugBoard(80, false);
    }

    @Before
    public void mountStorage() throws Exception {
        Device.mountStorage();
    }

    /**
     * Also takes the activities of this test off the static event bus: on the handheld they end
     * with their process, here they would go on answering the next test's events.
     */
    @After
    public void replugBoard() throws Exception {
        Device.plugBoard(80, false);
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @AfterClass
    public static void unplugBoard() {
        Device.board.close();
        Device.board = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the looper, which also re-arms ButterKnife's debounced listeners. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void key(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    /** Hands the app one frame as its read thread does, and runs the looper. */
    static void frame(byte[] bytes) {
        AnalyzeData data = new AnalyzeData();
        data.onAnalyData(bytes);
        App_GJL.getApp().onDataReceived(data);
        idle();
    }

    /** A data frame of the board's whose waveform dips but never rises above the base. */
    static byte[] flatFrame() {
        byte[] f = Device.board.dataFrame(500);
        for (int i = 4; i < f.length - 1; i += 2) {
            if ((((f[i] & 0xFF) << 8) | (f[i + 1] & 0xFF)) > App_GJL.getApp().baseV) {
                f[i] = (byte) (App_GJL.getApp().baseV >> 8);
                f[i + 1] = (byte) App_GJL.getApp().baseV;
            }
        }
        return f;
    }

    /** The text of a TextView in an activity, a dialog or a view. */
    static String text(Object in, int id) {
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
