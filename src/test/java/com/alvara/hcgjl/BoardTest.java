/*
 * Checks how the app reads battery and measurement frames from the Device board. It covers the
 * power byte's percentage and charging flag, the home header's text and charging icon, the
 * low-battery warning, the cancelled shutdown, screen on and off broadcasts, and how
 * SerialPortReadThread cuts a byte stream into frames. Battery changes are set on the board and
 * pulled with refreshPower. Replies come on another thread, so results are awaited with
 * Device.waitFor.
 */
package com.alvara.hcgjl;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.mvp.activity.Act_DataManager;
import com.alvara.hcgjl.mvp.activity.Act_Main;
import com.alvara.hcgjl.serialport.SerialPortReadThread;
import com.alvara.hcgjl.serialport.analyze.AnalyzeData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BoardTest extends AppTest {

    @Test
    public void powerFrameOf178ShowsFiftyPercentChargingInTheHomeHeader() throws Exception {
        Device.board.setPower(50, true);
        // With charging on, the power byte is 128 plus the percentage: 50 gives 178. Compare 128,
        // which is read as 0 percent charging.
        assertEquals((byte) 178, Device.board.powerFrame()[2]);
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        TextView power = home.findViewById(R.id.tv_baseTitle_power);
        assertTrue(Device.waitFor(() -> "50%".contentEquals(power.getText()), 5000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_baseTitle_power).getVisibility());
        // "13" is the command the app sends to ask for the battery, as countPowerRequests also
        // counts.
        assertTrue(Device.board.receivedCommands().contains("13"));
    }

    @Test
    public void lowBatteryWarnsOnceAndChargingClosesTheWarning() throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The level is lowered after the home screen is up, so the warning comes from this
        // refreshPower and not from the launch.
        Device.board.setPower(8, false);
        App_GJL.getApp().refreshPower();
        assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(home.getString(R.string.str_lowPower),
                ((TextView) warning.findViewById(R.id.tv_mess_msg)).getText().toString());

        Device.board.setPower(9, true);
        App_GJL.getApp().refreshPower();
        assertTrue(Device.waitFor(() -> !warning.isShowing(), 5000));
        // The warning is still the latest dialog, so charging closed it without opening a new one.
        assertEquals(warning, ShadowDialog.getLatestDialog());
    }

    @Test
    public void chargingCancelsTheShutdownAtOnePercent() throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        Device.board.setPower(1, false);
        App_GJL.getApp().refreshPower();
        // At 1 percent the dialog shown carries the will-shut-down message instead of the
        // low-battery one.
        assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && home.getString(R.string.str_willShutD)
                .contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_msg)).getText()), 5000));
        Device.board.setPower(2, true);
        App_GJL.getApp().refreshPower();
        assertTrue(Device.waitFor(() -> App_GJL.getApp().isChanging
                && home.findViewById(R.id.iv_baseTitle_power).getVisibility() == View.VISIBLE, 5000));
        Thread.sleep(7000); // the shutdown was due 6 s after the warning
        idle();
        // Once the delay has passed, no activity has been started from home.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void screenOffClosesTheDataScreenAndScreenOnAsksForTheBattery() throws Exception {
        Act_DataManager data = Robolectric.buildActivity(Act_DataManager.class).setup().get();
        App_GJL app = App_GJL.getApp();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // A screen-off broadcast finishes Act_DataManager, which is waited on for up to 2000 ms.
        assertTrue(Device.waitFor(data::isFinishing, 2000));

        // Counted before screen-on, so only a request sent after the broadcast raises the count.
        int asked = countPowerRequests();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(Device.waitFor(() -> countPowerRequests() > asked, 3000));
    }

    @Test
    public void powerByteOf128IsZeroPercentCharging() {
        AnalyzeData frame = new AnalyzeData();
        // Frame layout: header 0xA0, type 0x11, power byte 128, baseV as the big-endian pair 0x07
        // 0xD0 = 2000, four 0xFF bytes, end byte 0xA5.
        frame.onAnalyData(new byte[]{(byte) 0xA0, 0x11, (byte) 128, 0x07, (byte) 0xD0, -1, -1, -1, -1, (byte) 0xA5});
        // Handed straight to onDataReceived on the test thread, so the fields can be read at once
        // without waiting.
        App_GJL.getApp().onDataReceived(frame);
        assertEquals(0, App_GJL.getApp().stm32Power);
        assertTrue(App_GJL.getApp().isChanging);
        assertEquals(2000, App_GJL.getApp().baseV);
    }

    @Test
    public void readThreadJoinsSplitFramesAfterJunkAndDropsBadEnds() throws Exception {
        byte[] power = Device.board.powerFrame();
        byte[] data = Device.board.dataFrame(455);
        byte[] badPower = power.clone();
        // Index 9 is the end byte of the ten-byte power frame. Zeroing it gives the frame a wrong
        // end, so it must be dropped.
        badPower[9] = 0x00;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Junk before the first real frame holds a stray 0xA0 and a stray 0xA5, so the reader has
        // to resynchronise on a real header.
        stream.write(new byte[]{0x11, (byte) 0xA0, 0x42, (byte) 0xA5});
        stream.write(power);
        stream.write(new byte[]{0x00, (byte) 0xA0});
        stream.write(data);
        stream.write(badPower);
        stream.write(power);

        // Chunks of 37 bytes split frames across reads, so the reader must join pieces from
        // separate reads.
        List<byte[]> frames = readFrames(stream.toByteArray(), 37);
        assertEquals(3, frames.size());
        assertArrayEquals(power, frames.get(0));
        assertArrayEquals(data, frames.get(1));
        assertArrayEquals(power, frames.get(2));
    }

    private static List<byte[]> readFrames(byte[] bytes, int chunk) throws InterruptedException {
        // Serves the bytes at most chunk at a time and returns -1 at the end, which lets the read
        // thread end, as the isAlive check after join requires.
        InputStream in = new InputStream() {
            int at = 0;

            @Override
            public int read() {
                return at < bytes.length ? bytes[at++] & 0xFF : -1;
            }

            @Override
            public int read(byte[] buffer, int off, int len) {
                int n = Math.min(Math.min(len, chunk), bytes.length - at);
                if (n <= 0) {
                    return -1;
                }
                System.arraycopy(bytes, at, buffer, off, n);
                at += n;
                return n;
            }
        };
        List<byte[]> frames = new ArrayList<>();
        SerialPortReadThread thread = new SerialPortReadThread(in) {
            @Override
            public void onDataReceived(byte[] buffer) {
                // Copied so each stored frame keeps its own bytes, whatever the thread later does
                // with that array.
                frames.add(buffer.clone());
            }
        };
        thread.start();
        thread.join(5000);
        assertFalse(thread.isAlive());
        return frames;
    }

    private static int countPowerRequests() {
        return (int) Device.board.receivedCommands().stream().filter("13"::equals).count();
    }
}
