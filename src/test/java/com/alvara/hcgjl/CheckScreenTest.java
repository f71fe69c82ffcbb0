/*
 * Drives Act_Check with frames from the Device board and checks the reading table, the live value,
 * the saved record and the dialogs. Readings arrive either queued on the board and sent by it, or
 * handed in directly through frame. Helpers read the table view's private fields by reflection and
 * wait until they match. The tests cover clamping to 300-700, the trimmed average and the strength
 * formula, the 200-byte record, cursor moves, polyline and angle correction, component naming, the
 * new-component dialog, screen-off and USB events, and the refusal on low battery. Screens closed
 * through leave wait for the board to receive "15".
 */
package com.alvara.hcgjl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvara.hcgjl.base.App_GJL;
import com.fei.usbcamera.USBCameraManager;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.dlg.Dlg_PiLiang;
import com.alvara.hcgjl.mvp.activity.Act_Check;
import com.alvara.hcgjl.mvp.activity.Act_Main;
import com.alvara.hcgjl.utils.Util_Sp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckScreenTest extends AppTest {

    /** The camera stand-in is a singleton that may still hold an earlier test's receiver: forget it. */
    @Before
    public void forgetCamera() {
        ReflectionHelpers.setStaticField(USBCameraManager.class, "instance", null);
    }

    /** Opens the home screen and, once the board's frame is in, taps its first entry. */
    private static Act_Main homeFirstEntry(BooleanSupplier boardFrameIn) throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The caller's condition shows the board's frame has been read before the first entry
        // (index 0) is tapped.
        assertTrue(Device.waitFor(boardFrameIn, 5000));
        click(((RecyclerView) home.findViewById(R.id.home_display)).getChildAt(0)
                .findViewById(R.id.item_homedis_iv));
        return home;
    }

    private static ActivityController<Act_Check> check() throws Exception {
        // baseV becomes 2000 once a power frame from the board has been read, and Act_Check is
        // built only after that.
        assertTrue(Device.waitFor(() -> App_GJL.getApp().baseV == 2000, 5000));
        return Robolectric.buildActivity(Act_Check.class).setup();
    }

    private static Object table(Act_Check check, String field) {
        // Reads a private field of the zvcb_check_data view by reflection; the tests use
        // checkData, avgValue, YDValue and choiceId.
        return ReflectionHelpers.getField(check.findViewById(R.id.zvcb_check_data), field);
    }

    /** Has the board send one reading and waits until the table holds the given points. */
    private static void reading(Act_Check check, int value, Integer... points) throws Exception {
        Device.board.queueReadings(value);
        // The wait's result is ignored, so on timeout the assertion that follows shows the list
        // actually held.
        Device.waitFor(() -> Arrays.asList(points).equals(table(check, "checkData")), 5000);
        assertEquals(Arrays.asList(points), table(check, "checkData"));
        // Runs the main looper so UI work posted for this reading is done before the caller checks
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void leave(ActivityController<Act_Check> screen) throws Exception {
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // Waits for up to 3000 ms for the board to receive "15" after the screen is destroyed.
        assertTrue(Device.waitFor(() -> Device.board.receivedCommands().contains("15"), 3000));
    }

    @Test
    public void sixteenReadingsGiveAverageStrengthAndRecordThenNewComponentAndBatch() throws Exception {
        Act_Main home = homeFirstEntry(() -> App_GJL.getApp().baseV == 2000);
        ActivityController<Act_Check> screen = Robolectric.buildActivity(Act_Check.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Act_Check check = screen.get();
        // The stored 默认构件01 is moved on to the next free name.
        assertEquals("默认工程01 默认构件02 向下", text(check, R.id.tv_check_proName) + " "
                + text(check, R.id.tv_check_gjName) + " " + text(check, R.id.tv_check_angle));

        // Sixteen readings fill the component, and the record is saved after the last one.
        Device.board.queueReadings(600, 280, 560, 640, 760, 520, 590, 610, 550, 630, 570, 660, 580, 540, 620, 650);
        File record = new File(Const_Path.proPath + "默认工程01/默认构件02.gjl");
        // Up to 30 s for all sixteen readings to arrive and the save toast to appear.
        assertTrue(Device.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // 280 is held at the lower bound 300 and 760 at the upper bound 700. Sorted, the three
        // lowest (300 520 540) and three highest (650 660 700) drop: 550..640 average 595.
        // Rule 1 (T/CECS 1189-2022): 4.7341 * e^(0.0051 * 595) = 4.7341 * 20.7906 = 98.4247 MPa.
        int[] points = {600, 300, 560, 640, 700, 520, 590, 610, 550, 630, 570, 660, 580, 540, 620, 650};
        // Average of the ten kept points: 5950 / 10 = 595.
        assertEquals(595, table(check, "avgValue"));
        assertEquals(98.42f, (float) table(check, "YDValue"), 0.05f);

        byte[] bytes = Files.readAllBytes(record.toPath());
        ByteBuffer file = ByteBuffer.wrap(bytes);
        // Layout: 16 ints (bytes 0-63), average int at 64, strength float at 68, max at 72, min at
        // 76, 20 bytes of time text at 80, angle byte at 100, rule byte at 101, then 98 zero
        // bytes: 102 + 98 = 200.
        assertEquals(200, bytes.length);
        for (int i = 0; i < 16; i++) {
            // ByteBuffer reads big-endian by default, so the record's numbers are big-endian.
            assertEquals(points[i], file.getInt(4 * i));
        }
        assertEquals(595, file.getInt(64));
        assertEquals(98.4247f, file.getFloat(68), 0.001f);
        // Max and min are the clamped values 700 and 300, not the raw 760 and 280.
        assertEquals(700, file.getInt(72));
        assertEquals(300, file.getInt(76));
        // "yyyy-MM-dd HH:mm:ss" is 19 characters; a NUL makes up the 20 bytes.
        assertTrue(new String(bytes, 80, 20).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\0"));
        assertEquals(0, bytes[100]); // 向下
        assertEquals(1, bytes[101]); // rule 1
        assertEquals(0, new String(bytes, 102, 98).replace("\0", "").length());
        // The saved component's name is stored in the "sp_app" preferences as CURRGJNAME.
        assertEquals("默认构件02", Util_Sp.getString("sp_app", "CURRGJNAME", null));

        click(check.findViewById(R.id.bt_check_newGJ));
        Dialog create = ShadowDialog.getLatestDialog();
        // The dialog proposes the next free name and keeps the current angle and rule.
        assertEquals("默认构件03 向下 T/CECS 1189-2022", text(create, R.id.create_GjName_et) + " "
                + text(create, R.id.create_angle_tv) + " " + text(create, R.id.mSp_TestRule_tv));
        click(create.findViewById(R.id.create_Ok_bt));
        assertFalse(create.isShowing());
        assertEquals("默认构件03", text(check, R.id.tv_check_gjName));
        // The new component starts with an empty table.
        assertEquals(Arrays.asList(), table(check, "checkData"));

        click(check.findViewById(R.id.bt_check_pcl));
        Dialog list = ShadowDialog.getLatestDialog();
        View row = ((RecyclerView) list.findViewById(R.id.rcv_gjlist_gjList)).getChildAt(0);
        // The list row shows name, average and strength, the strength to one decimal: 98.4247
        // shows as 98.4.
        assertEquals("默认构件02 595 98.4", text(row, R.id.tv_itemGjList_gj) + " "
                + text(row, R.id.tv_itemGjList_avg) + " " + text(row, R.id.tv_itemGjList_qd));
        click(row.findViewById(R.id.ll_itemGjList));
        click(list.findViewById(R.id.bt_gjlist_yes));
        // Choosing the row and confirming opens Dlg_PiLiang; it is polled for up to 3000 ms.
        assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dlg_PiLiang
                && ShadowDialog.getLatestDialog().isShowing(), 3000));

        key(check, KeyEvent.KEYCODE_BACK); // no points: leaves without asking
        leave(screen);
    }

    @Test
    public void fewReadingsAreClampedColouredAveragedAndReplacedAtTheCursor() throws Exception {
        ActivityController<Act_Check> screen = check();
        Act_Check check = screen.get();
        click(check.findViewById(R.id.bt_check_pcl));
        // With no component saved in the project, the batch button only shows a message.
        assertEquals("当前工程下没有构件", text(ShadowDialog.getLatestDialog(), R.id.tv_mess_msg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_mess_yes));

        TextView live = check.findViewById(R.id.tv_check_shishi);
        // 800 is clamped to 700 and shown green; the 200 that follows is clamped to 300 and shown
        // red.
        reading(check, 800, 700);
        assertEquals("700 " + Color.GREEN, live.getText() + " " + live.getCurrentTextColor());
        reading(check, 200, 700, 300);
        assertEquals("300 " + Color.RED, live.getText() + " " + live.getCurrentTextColor());
        // (700 + 300) / 2 = 500.
        assertEquals(500, table(check, "avgValue"));
        reading(check, 560, 700, 300, 560);
        assertEquals("560 " + Color.BLACK, live.getText() + " " + live.getCurrentTextColor());
        // (700 + 300 + 560) / 3 = 520, and the in-range 560 is shown black.
        assertEquals(520, table(check, "avgValue"));

        key(check, KeyEvent.KEYCODE_DPAD_LEFT);
        key(check, KeyEvent.KEYCODE_DPAD_LEFT);
        key(check, KeyEvent.KEYCODE_DPAD_RIGHT);
        // After three points the cursor stood at 4; left, left, right takes it to 3.
        assertEquals(3, table(check, "choiceId"));
        reading(check, 640, 700, 300, 640);
        assertEquals(4, table(check, "choiceId"));
        // 640 replaced 560 at slot 3 and the cursor moved on to 4; (700 + 300 + 640) / 3 = 546.67,
        // truncated to 546.
        assertEquals(546, table(check, "avgValue"));

        key(check, KeyEvent.KEYCODE_BACK);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Back with fewer than 16 points asks first and leaves the screen open until Yes.
        assertEquals("当前构件未测完16个测点，确定退出吗？", text(ask, R.id.tv_mess_msg));
        assertFalse(check.isFinishing());
        click(ask.findViewById(R.id.bt_mess_yes));
        leave(screen);
    }

    @Test
    public void aFlatFrameIsDroppedAFailedSaveIsToldAndTheCursorStaysOnAFullList() throws Exception {
        Act_Check check = check().get();
        frame(flatFrame());
        // A frame with no rise above baseV adds no point.
        assertEquals(Arrays.asList(), table(check, "checkData"));

        // A folder with a file in it holds the component's record name, so the save fails.
        new File(Const_Path.proPath + "默认工程01/" + text(check, R.id.tv_check_gjName) + ".gjl/x").mkdirs();
        Integer[] points = new Integer[16];
        for (int i = 0; i < 16; i++) {
            points[i] = 400 + 10 * i;
            // beforeTime is zeroed before each frame; the loop relies on all 16 frames handed in
            // back to back being taken.
            ReflectionHelpers.setField(check.getPresenter(), "beforeTime", 0L);
            frame(Device.board.dataFrame(points[i]));
        }
        assertEquals(Arrays.asList(points), table(check, "checkData"));
        // The sixteenth point still fills the table although the save fails.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // Slot 8, then 9, then a jump of 8 that would reach 17 on the full list.
        key(check, KeyEvent.KEYCODE_DPAD_UP);
        key(check, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(9, table(check, "choiceId"));
        key(check, KeyEvent.KEYCODE_DPAD_DOWN);
        // The jump stops at 16, the last slot, on a full list.
        assertEquals(16, table(check, "choiceId"));
        ReflectionHelpers.setField(check.getPresenter(), "beforeTime", 0L);
        frame(Device.board.dataFrame(600));
        points[15] = 600;
        // The reading at the cursor replaces point 16 and the other fifteen stay.
        assertEquals(Arrays.asList(points), table(check, "checkData"));
    }

    @Test
    public void userPolylineCorrectsBelowInsideTheLastIntervalAndAbove() throws Exception {
        Util_Sp.setString("sp_app", "stateValueArr", "[440,530,680]"); // standard
        Util_Sp.setString("sp_app", "testValueArr", "[400,500,640]"); // measured
        // Below the first measured point the reading is scaled by the first pair, inside the last
        // interval it is interpolated, and above the last point it is scaled by the last pair.
        Act_Check check = check().get();
        reading(check, 300, 330); // 300 / 400 * 440
        reading(check, 570, 330, 605); // 530 + (570 - 500) / 140 * (680 - 530)
        reading(check, 656, 330, 605, 697); // 656 * 680 / 640
    }

    @Test
    public void angleCorrectionIsAppliedInHld() throws Exception {
        // 600 HLDL = 309.7 -> 310 HLD; 水平 -12 gives 298 HLD = 592.8 -> 593 HLDL; 向上 -29 gives
        // 281 HLD = 582.3 -> 582 HLDL.
        Util_Sp.setString("sp_app", "CURRANGLE", "水平");
        ActivityController<Act_Check> screen = check();
        reading(screen.get(), 600, 593);
        // Destroyed before the second screen so only one Act_Check reads the next frame.
        screen.pause().stop().destroy();
        Util_Sp.setString("sp_app", "CURRANGLE", "向上");
        reading(check().get(), 600, 582);
    }

    @Test
    public void storedComponentNameMovesOnToTheNextFreeOne() throws Exception {
        File project = new File(Const_Path.proPath + "工程N");
        project.mkdirs();
        new File(project, "A10.gjl").createNewFile();
        new File(project, "C01.gjl").createNewFile();
        Util_Sp.setString("sp_app", "CURRPRONAME", "工程N");
        // Pairs of stored name and expected name: A10 exists so A09 moves to A11; C99 comes out as
        // C02 with C01 taken; 柱 has no number and gets 01.
        String[] storedAndNext = {"A09", "A11", "C99", "C02", "柱", "柱01"};
        for (int i = 0; i < storedAndNext.length; i += 2) {
            Util_Sp.setString("sp_app", "CURRGJNAME", storedAndNext[i]);
            ActivityController<Act_Check> screen = Robolectric.buildActivity(Act_Check.class).setup();
            assertEquals(storedAndNext[i + 1], text(screen.get(), R.id.tv_check_gjName));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void createNewRefusesEmptyNamesAndAnExistingComponent() throws Exception {
        File project = new File(Const_Path.proPath + "工程C");
        project.mkdirs();
        new File(project, "X01.gjl").createNewFile();
        Util_Sp.setString("sp_app", "CURRPRONAME", "工程C");
        Util_Sp.setString("sp_app", "CURRGJNAME", "X01");
        Act_Check check = Robolectric.buildActivity(Act_Check.class).setup().get();
        click(check.findViewById(R.id.bt_check_newGJ));
        Dialog create = ShadowDialog.getLatestDialog();
        TextView pro = create.findViewById(R.id.create_ProName_et);
        TextView gj = create.findViewById(R.id.create_GjName_et);
        // The dialog is filled with the current project and the next free name, X02.
        assertEquals("工程C X02", pro.getText() + " " + gj.getText());

        // Each refused entry shows its toast and leaves the dialog open: an empty project, an
        // empty component, and the existing X01.
        String[][] refused = {{"", "X02", "请输入工程名称"}, {"工程C", "", "请输入构件名称"}, {"工程C", "X01", "该构件已存在"}};
        for (String[] r : refused) {
            pro.setText(r[0]);
            gj.setText(r[1]);
            click(create.findViewById(R.id.create_Ok_bt));
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            assertTrue(create.isShowing());
        }
        // X05 is accepted although X02 to X04 are still free, so the name does not have to be the
        // next one.
        gj.setText("X05");
        click(create.findViewById(R.id.create_Ok_bt));
        assertFalse(create.isShowing());
        assertEquals("工程C X05", text(check, R.id.tv_check_proName) + " " + text(check, R.id.tv_check_gjName));
    }

    @Test
    public void screenOffClosesTheScreenAndAFailedCameraRequestIsNotLeftPending() throws Exception {
        ActivityController<Act_Check> screen = Robolectric.buildActivity(Act_Check.class).setup();
        App_GJL.getApp().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen-off broadcast alone has finished the screen.
        leave(screen);

        // The camera stand-in asks for no permission: the next attach may ask again, and a
        // detach, with no request made, leaves the screen open.
        screen = Robolectric.buildActivity(Act_Check.class).setup();
        UsbDevice camera = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(camera, "mName", "/dev/bus/usb/001/004");
        // The device is added without permission.
        shadowOf(screen.get().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(camera, false);
        for (String action : new String[] {UsbManager.ACTION_USB_DEVICE_ATTACHED, UsbManager.ACTION_USB_DEVICE_DETACHED}) {
            App_GJL.getApp().sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, camera));
            shadowOf(Looper.getMainLooper()).idle();
            // After the attach and after the detach, no permission request is pending and the
            // screen stays open.
            assertFalse(screen.get().getPresenter().isRequest());
            assertFalse(screen.get().isFinishing());
        }
    }

    @Test
    public void lowBatteryRefusesTheCheckScreen() throws Exception {
        Device.board.setPower(3, false);
        Act_Main home = homeFirstEntry(() -> App_GJL.getApp().stm32Power == 3);
        // At 3 percent tapping the entry starts nothing and shows the low-battery message.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("电量过低，无法检测", text(ShadowDialog.getLatestDialog(), R.id.tv_mess_msg));
    }
}
