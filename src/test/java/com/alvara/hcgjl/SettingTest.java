/*
 * Robolectric tests of the settings screen and the service screens its password dialog opens,
 * driven by setting texts and clicking views, then checked through shown panels, toasts, the
 * latest dialog, Util_Sp stores, system settings and started intents. The settings screen shows
 * one of four panels (basic, threshold, update, about), and the entry it is opened from picks the
 * first one shown. The helpers chain: open builds the home screen and starts Act_Setting from one
 * entry, password types a code into the basic panel's dialog and hands back the intent it started,
 * and build checks that intent's target before starting it. Lookups take either a Dialog or an
 * Activity as the container.
 */
package com.alvara.hcgjl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.dlg.*;
import com.alvara.hcgjl.mvp.activity.*;
import com.alvara.hcgjl.utils.Util_Sp;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import standin.FolderUsbFile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** The handheld has a brightness setting; Robolectric starts without one. */
    @Before
    public void brightnessSetting() {
        // Set before each test, so the brightness seek bar has a stored value to start from and to
        // write back to.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 150);
    }

    @Test
    public void homeEntryOpensTheBasicTabAndTapsAndKeysWrapTheTabs() {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.home_display);
        // The fourth entry of the home list opens the settings screen on the basic panel.
        click(entries.getChildAt(3).findViewById(R.id.item_homedis_iv));
        Act_Setting set = Robolectric.buildActivity(Act_Setting.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("+---", tab(set));
        // Up from the first panel wraps to the last one, and down from the last wraps back to the
        // first.
        key(set, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("---+", tab(set));
        key(set, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("+---", tab(set));
        click(set, R.id.rb_set_update);
        assertEquals("--+-", tab(set));
        // Up from the update panel, the third, moves one step back to the threshold panel.
        key(set, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("-+--", tab(set));
    }

    @Test
    public void basicTabSetsTimeDateAndBrightness() {
        Act_Setting set = open(R.string.str_systemSet);
        TextClock clock = set.findViewById(R.id.tc_baseSet_time);
        clock.onVisibilityAggregated(true); // Robolectric never shows the window to the clock
        click(set, R.id.ll_baseSet_time);
        ((WheelView) view(dialog(), R.id.wheel_wv1_wv)).setCurrentItem(8);
        click(dialog(), R.id.wheel_Ok_tv);
        assertTrue(clock.getText().toString().startsWith("08:"));

        // The wheels open on the date the row shows; February 2028 has 29 days.
        type(set, R.id.tv_baseSet_date, "2028-02-10");
        click(set, R.id.ll_baseSet_date);
        Dialog wheels = dialog();
        ((WheelView) view(wheels, R.id.wheel_wv3_wv)).setCurrentItem(40);
        click(wheels, R.id.wheel_Ok_tv);
        // Robolectric's SystemClock keeps the wall time the app set as its uptime.
        assertEquals("2028-02-29", new SimpleDateFormat("yyyy-MM-dd").format(SystemClock.uptimeMillis()));

        ((SeekBar) view(set, R.id.sb_baseSet_bgLight)).setProgress(120);
        // Progress 120 is stored as brightness 170, 50 above the bar's value.
        assertEquals(170, Settings.System.getInt(set.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void thresholdTabStoresThePairAsksThePasswordAndRestoresTheDefaults() {
        Act_Setting set = open(R.string.str_systemSet);
        click(set, R.id.rb_set_ydzSet);
        click(set, R.id.tv_ydzSet_min);
        // Both fields of the threshold dialog open filled, with 700 in the max field before
        // anything is stored.
        assertEquals("700", text(dialog(), R.id.et_choiceYDZ_max));
        // 950 and 0 are the very bounds that the refusal test shows are still accepted.
        choose("950", "0");
        assertFalse(dialog().isShowing());
        assertEquals("950 0", text(set, R.id.tv_ydzSet_max) + " " + Util_Sp.getInt("sp_app", "minYDZ", -1));

        // A long press on the max row asks for a password instead of opening the value dialog.
        set.findViewById(R.id.tv_ydzSet_max).performLongClick();
        idle();
        assertTrue(dialog() instanceof Dlg_PassWord && dialog().isShowing());
        dialog().dismiss();

        // Restoring the defaults needs the confirm dialog's yes, and then writes 700 and 300 both
        // to the rows and to the store.
        click(set, R.id.bt_ydzSet_makeDef);
        click(dialog(), R.id.bt_mess_yes);
        assertEquals("300", text(set, R.id.tv_ydzSet_min));
        assertEquals("700 300", Util_Sp.getInt("sp_app", "maxYDZ", -1) + " " + Util_Sp.getInt("sp_app", "minYDZ", -1));
    }

    @Test
    public void choiceYDZRefusesEmptyTooHighNegativeAndCrossedValues() {
        Act_Setting set = open(R.string.str_systemSet);
        click(set, R.id.tv_ydzSet_max);
        // Each row holds the max text, the min text and the toast expected. A blank min counts as
        // empty, and equal values are refused, so min must be strictly below max.
        String[][] refused = {{"", "300", "最大值不能为空"}, {"700", " ", "最小值不能为空"},
                {"951", "300", "最大值不能大于950"}, {"700", "-1", "最小值不能小于0"}, {"500", "500", "最小值必须小于最大值"}};
        for (String[] r : refused) {
            choose(r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            // A refused pair keeps the dialog open for another try.
            assertTrue(dialog().isShowing());
        }
        assertEquals("700", text(set, R.id.tv_ydzSet_max));
        // -1 is the lookup default here, so this shows that no max value was stored by any refused
        // pair.
        assertEquals(-1, Util_Sp.getInt("sp_app", "maxYDZ", -1));
    }

    @Test
    public void updateFindsTheStickFolderAndInstallsTheChosenApk() throws Exception {
        Act_Setting set = open(R.string.str_systemSet);
        click(set, R.id.rb_set_update);
        click(set, R.id.bt_update_update);
        assertEquals("未检测到U盘", text(dialog(), R.id.tv_mess_msg));
        File stick = Files.createTempDirectory("stick").toFile();
        App_GJL.getApp().m_strUDiskPath = new FolderUsbFile(stick);
        click(set, R.id.bt_update_update);
        // A stick with no update folder gets its own message, apart from having no stick at all.
        assertEquals("U盘中没有升级文件", text(dialog(), R.id.tv_mess_msg));

        File folder = new File(stick, Const_Path.UPANUPDATENAME);
        folder.mkdir();
        byte[] apk = {0x50, 0x4b, 3, 4, 9};
        Files.write(new File(folder, "gl10-2.apk").toPath(), apk);
        // The text file sits in the same folder to show that only the .apk file is listed.
        Files.write(new File(folder, "notes.txt").toPath(), apk);
        click(set, R.id.bt_update_update);
        Dialog list = dialog();
        RecyclerView rows = list.findViewById(R.id.rcv_upDate_list);
        assertEquals(1, rows.getChildCount());
        assertEquals("gl10-2.apk", text(list, R.id.tv_upDateList_name));
        click(list, R.id.bt_upDate_install);
        // Install with no row chosen is refused with a toast.
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        click(rows.getChildAt(0));
        click(list, R.id.bt_upDate_install);
        Dialog loading = dialog();
        // The copy may end before the looper runs again, so the loading dialog is seen shown, not
        // still showing.
        assertTrue(loading instanceof Dlg_Loading);
        // The copy runs off the main looper, so this waits up to 5 seconds of fake and real time
        // for the install intent.
        assertTrue(Device.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null, 5000));
        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        assertEquals("content://com.alvara.hcgjl.fileprovider/hc_gjl/crash/gl10.apk", install.getDataString());
        // The chosen file is copied into the creshPath folder as gl10.apk and handed to the
        // installer through the file provider's content URI, not from the stick.
        assertArrayEquals(apk, Files.readAllBytes(new File(Const_Path.creshPath, "gl10.apk").toPath()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void aboutEntryShowsVersionFreeSpaceAndDeviceCode() {
        Act_Setting set = open(R.string.str_mainAbout);
        // The about entry opens the screen straight on the fourth panel.
        assertEquals("---+", tab(set));
        assertEquals("V 1.0", text(set, R.id.tv_about_SysVer));
        // The storage stats give 3072 of 4096 MiB free; with 100 MiB held back, (3072 - 100) /
        // 4096 is 72%.
        assertEquals("72%", text(set, R.id.tv_about_freeSpace));
        assertEquals("85117110001", text(set, R.id.tv_about_NumCode));
    }

    @Test
    public void passwordsOpenTheServiceScreensWhichStoreTheirValues() {
        Act_Setting set = open(R.string.str_systemSet);
        // Code 6232 opens the screen that edits the ids, which shows four preset numbers and
        // stores the user pair as ints.
        Act_ChangePIDAndUID ids = build(password(set, "6232"), Act_ChangePIDAndUID.class);
        assertEquals("10655 60186 30795 5075", text(ids, R.id.Pu_Pid1_et) + " " + text(ids, R.id.Pu_vid1_et)
                + " " + text(ids, R.id.Pu_Pid2_et) + " " + text(ids, R.id.Pu_vid2_et));
        type(ids, R.id.Pu_PidUser_et, "1234");
        type(ids, R.id.Pu_vidUser_et, "5678");
        click(ids, R.id.Pu_save_bt);
        assertEquals("1234 5678", Util_Sp.getInt("SP_CAILNAME", "pidUser", 0) + " " + Util_Sp.getInt("SP_CAILNAME", "vidUser", 0));

        // Each row holds the code, then the keys the span and zero values go to: 6220 writes the
        // ADMIN-prefixed pair, 1002 the plain pair.
        String[][] factors = {{"6220", "ADMINMANDU", "ADMINLINGD"}, {"1002", "MANDU", "LINGD"}};
        for (String[] f : factors) {
            Act_LingDianManDu screen = build(password(set, f[0]), Act_LingDianManDu.class);
            type(screen, R.id.LDmD_manD_et, ".98");
            type(screen, R.id.LDmD_lingD_et, "-2");
            click(screen, R.id.LDmD_save_bt);
            // ".98" is stored as "0.98", so the value is saved as a number's text, not as typed.
            assertEquals("0.98 -2", Util_Sp.getString("sp_app", f[1], null) + " " + Util_Sp.getString("sp_app", f[2], null));
        }

        // Code 6221 starts no activity; it opens the device code dialog instead.
        assertNull(password(set, "6221"));
        type(dialog(), R.id.et_devCode_code, "85117110042");
        click(dialog(), R.id.et_devCode_Ok);
        assertEquals("85117110042", text(set, R.id.tv_about_NumCode));

        // This code opens the system chooser for the home screen.
        Intent chooser = password(set, "hc55501234");
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.android.internal.app.ResolverActivity", chooser.getComponent().getClassName());
    }

    @Test
    public void passwordRoutesRefuseEmptyAndUnknownInput() {
        Act_Setting set = open(R.string.str_systemSet);
        click(set, R.id.ll_baseSet_passWord);
        click(dialog(), R.id.passWord_Ok_bt);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // An unknown code starts nothing and closes the dialog, unlike an empty one, which keeps
        // it open.
        assertNull(password(set, "6233"));
        assertFalse(dialog().isShowing());

        Act_LingDianManDu factors = build(password(set, "1002"), Act_LingDianManDu.class);
        type(factors, R.id.LDmD_lingD_et, "");
        click(factors, R.id.LDmD_save_bt);
        assertEquals("请输入零点", ShadowToast.getTextOfLatestToast());
        // An empty zero field stops the save before the span value is written either.
        assertNull(Util_Sp.getString("sp_app", "MANDU", null));

        Act_ChangePIDAndUID ids = build(password(set, "6232"), Act_ChangePIDAndUID.class);
        type(ids, R.id.Pu_PidUser_et, "12a");
        click(ids, R.id.Pu_save_bt);
        // Text that is not a number leaves the stored id at the 0 default.
        assertEquals(0, Util_Sp.getInt("SP_CAILNAME", "pidUser", 0));

        password(set, "6221");
        type(dialog(), R.id.et_devCode_code, " ");
        click(dialog(), R.id.et_devCode_Ok);
        assertEquals("设备编号不能为空", ShadowToast.getTextOfLatestToast());
        // A blank code is refused and the about row keeps the preset code.
        assertEquals("85117110001", text(set, R.id.tv_about_NumCode));
    }

    @Test
    public void userPolylineIsEditedPointByPointAndSavedOnBack() {
        // Code 1001 opens the polyline screen, whose two rows of ten points start at 500 to 950 in
        // steps of 50.
        Act_UserZheXian line = build(password(open(R.string.str_systemSet), "1001"), Act_UserZheXian.class);
        enter(line, R.id.tv_ZX_state3, "620");
        assertEquals("标准值3输入", text(dialog(), R.id.input_title_tv));
        enter(line, R.id.tv_ZX_test10, "990");
        assertEquals("620", text(line, R.id.tv_ZX_state3));
        click(line, R.id.ll_baseTitle_back);
        assertTrue(line.isFinishing());
        // Both arrays are written only when the screen is left through its back button, each as a
        // bracketed comma list.
        assertEquals("[500,550,620,650,700,750,800,850,900,950]", Util_Sp.getString("sp_app", "stateValueArr", null));
        assertEquals("[500,550,600,650,700,750,800,850,900,990]", Util_Sp.getString("sp_app", "testValueArr", null));
        // A new instance reads the stored arrays back.
        assertEquals("990", text(Robolectric.buildActivity(Act_UserZheXian.class).setup().get(), R.id.tv_ZX_test10));
    }

    @Test
    public void inputDataRefusesAMeasuredValueBelowThePointBeforeIt() {
        Act_UserZheXian line = Robolectric.buildActivity(Act_UserZheXian.class).setup().get();
        enter(line, R.id.tv_ZX_test1, "600");
        enter(line, R.id.tv_ZX_test2, "580");
        assertEquals("输入值不能<上一个值", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // The refused value is not shown; the point keeps its default of 550.
        assertEquals("550", text(line, R.id.tv_ZX_test2));
    }

    private static Act_Setting open(int entry) {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The entry is picked by its title text rather than by its position in the list.
        home.jumpOnAll(home.getString(entry), 3);
        return Robolectric.buildActivity(Act_Setting.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Types the password into the row's dialog; gives the activity it starts, if any. */
    private static Intent password(Act_Setting set, String pass) {
        click(set, R.id.ll_baseSet_passWord);
        type(dialog(), R.id.passWord_PassWord_et, pass);
        click(dialog(), R.id.passWord_Ok_bt);
        // Robolectric gives null here when the code started no activity, and taking the intent
        // clears it for the next call.
        return shadowOf(set).getNextStartedActivity();
    }

    private static <T extends Activity> T build(Intent intent, Class<T> screen) {
        // A wrong route fails on this assertion, naming the class expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void choose(String max, String min) {
        // Both fields are set before OK, since the dialog checks the pair together.
        type(dialog(), R.id.et_choiceYDZ_max, max);
        type(dialog(), R.id.et_choiceYDZ_min, min);
        click(dialog(), R.id.bt_choiceYDZ_ok);
    }

    private static void enter(Activity line, int point, String value) {
        click(line.findViewById(point));
        type(dialog(), R.id.input_data_et, value);
        click(dialog(), R.id.input_Ok_bt);
    }

    /** Which of the four panels show: "+---" for the basic tab alone. */
    private static String tab(Act_Setting set) {
        String shown = "";
        // The order of these ids fixes each panel's position in the string: basic, threshold,
        // update, about.
        for (int id : new int[]{R.id.ll_set_baseSet, R.id.ll_set_ydz, R.id.ll_set_upDate, R.id.ll_set_about}) {
            shown += set.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-";
        }
        return shown;
    }

    private static Dialog dialog() {
        // This is the latest dialog made even after it is dismissed, so tests check isShowing
        // separately.
        return ShadowDialog.getLatestDialog();
    }

    private static <V extends View> V view(Object in, int id) {
        // Any container that is not a Dialog is cast to Activity.
        return in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
    }

    private static void type(Object in, int id, String s) {
        ((TextView) view(in, id)).setText(s);
    }

    private static void click(Object in, int id) {
        click(view(in, id));
    }
}
