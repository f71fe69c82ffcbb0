package com.alvara.hcgjl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.mvp.activity.Act_DataManager;
import com.alvara.hcgjl.mvp.activity.Act_Main;
import com.alvara.hcgjl.rule.Rule_CECS_1189_2022;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Sp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.*;

import standin.FolderUsbFile;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The data manager's jobs over record files in the check screen's layout. */
public class DataManagerTest extends AppTest {

    /** A record's readings are these plus a base: the highest at 4, 9, 12, the lowest at 1, 6, 11. */
    static final int[] SPREAD = {7, 0, 12, 3, 15, 9, 1, 10, 4, 14, 6, 2, 13, 8, 11, 5};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Act_DataManager dm;

    /**
     * Writes records in Pre_Act_Check.saveDataFile's layout (200 bytes, ints high byte first):
     * component i of pro is named pro in lower case plus i, angle i % 3, readings based 400 + 100 i.
     */
    static Map<String, byte[]> recs(String pro, int rule, float... qd) throws Exception {
        Map<String, byte[]> recs = new HashMap<>();
        new File(Const_Path.proPath + pro).mkdirs();
        for (int i = 0; i < qd.length; i++) {
            ByteBuffer b = ByteBuffer.allocate(200);
            for (int v : SPREAD) b.putInt(400 + 100 * i + v);
            b.putInt(408 + 100 * i).putInt(Float.floatToIntBits(qd[i])).putInt(700).putInt(300);
            b.put("2024-05-06 10:20:30".getBytes()).put(100, (byte) (i % 3)).put(101, (byte) rule);
            recs.put(pro.toLowerCase() + i, b.array());
            Files.write(new File(Const_Path.proPath + pro, pro.toLowerCase() + i + ".gjl").toPath(), b.array());
        }
        return recs;
    }

    void open() throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        click(((ViewGroup) home.findViewById(R.id.home_display)).getChildAt(1).findViewById(R.id.item_homedis_iv));
        dm = Robolectric.buildActivity(Act_DataManager.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    /** Clicks a view that must have a listener, and runs the looper. */
    static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        StartApp.collectTexts(v, t);
        return t;
    }

    /** The rows of the project or component list. */
    List<View> rows(int list) {
        ViewGroup rows = dm.findViewById(list);
        View[] all = new View[rows.getChildCount()];
        for (int i = 0; i < all.length; i++) all[i] = rows.getChildAt(i);
        return asList(all);
    }

    View row(int list, String text) {
        return rows(list).stream().filter(r -> texts(r).contains(text)).findFirst().get();
    }

    View pro(String name) {
        return row(R.id.rcv_dataM_Pro, name);
    }

    View gj(String name) {
        return row(R.id.rcv_dataM_Gj, name);
    }

    void choose(String pro) {
        click(pro(pro).findViewById(R.id.ll_dataM_ChoiceAllPro));
    }

    void chooseGj(View row) {
        click(row.findViewById(R.id.ll_gjList_choice));
    }

    /** 0, 1 or 2 for the none, some and all mark a view shows. */
    static int mark(View v) {
        int res = shadowOf(v.getBackground()).getCreatedFromResId();
        return asList(R.mipmap.choice_no, R.mipmap.choice_half, R.mipmap.choice_all).indexOf(res);
    }

    /** The header's mark, then each project's. */
    List<Integer> marks(String... pros) {
        List<Integer> m = new ArrayList<>(asList(mark(dm.findViewById(R.id.iv_dataM_allPro))));
        for (String pro : pros) m.add(mark(pro(pro).findViewById(R.id.iv_proList_choice)));
        return m;
    }

    /** Clicks a button of the data manager and returns the texts of the dialog it opens. */
    List<String> dialogAfter(int button) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        click(dm.findViewById(button));
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing(), 3000);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    void closeDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_mess_yes));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a button, returns the message it shows and closes that with OK. */
    String message(int button) throws Exception {
        String mess = dialogAfter(button).get(1);
        closeDialog();
        return mess;
    }

    @Test
    public void homeEntryListsProjectsAndTheHighlightedProjectsComponents() throws Exception {
        recs("P1", 0, 25.5f, 27.5f);
        recs("P2", 1, 30f);
        open();

        // The data partition has 3072 of 4096 MiB free: 100 MiB held back leaves 72% free, 28% used.
        assertEquals("已用空间：28%", ((TextView) dm.findViewById(R.id.tv_dataM_free)).getText().toString());
        assertEquals(28, ((ProgressBar) dm.findViewById(R.id.pb_dataM_free)).getProgress());
        List<View> pros = rows(R.id.rcv_dataM_Pro);
        assertEquals(asList("01", "02"), asList(texts(pros.get(0)).get(0), texts(pros.get(1)).get(0)));

        click(pro("P1").findViewById(R.id.tv_proList_name));
        assertEquals(2, rows(R.id.rcv_dataM_Gj).size());
        assertEquals(asList("p10", "向下", "平均值", "408", "推定强度 MPa", "25.5"), texts(gj("p10")));
        assertEquals(asList("p11", "水平", "平均值", "508", "推定强度 MPa", "27.5"), texts(gj("p11")));
        // The 16 values of p10 are drawn, the three highest and three lowest in grey.
        Set<Integer> white = new HashSet<>(), grey = new HashSet<>();
        gj("p10").findViewById(R.id.zgv_gjList_dataShow).draw(
                new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                (paint.getColor() == Color.WHITE ? white : grey).add(Integer.parseInt(text) - 400);
            }
        });
        assertEquals(new HashSet<>(asList(0, 1, 2, 13, 14, 15)), grey);
        assertEquals(10, white.size());

        click(pro("P2").findViewById(R.id.tv_proList_name));
        assertEquals(asList("p20", "向下", "平均值", "408", "推定强度 MPa", "30"), texts(rows(R.id.rcv_dataM_Gj).get(0)));
    }

    @Test
    public void marksSelectProjectsAndComponentsAndDeleteRemovesTheChosenOnes() throws Exception {
        recs("P1", 0, 20, 21);
        recs("P2", 0, 22, 23);
        open();
        assertEquals("请先选择数据", message(R.id.tv_dataM_del));

        click(dm.findViewById(R.id.ll_dataM_ChoiceAllPro));
        assertEquals(asList(2, 2, 2), marks("P1", "P2"));
        click(dm.findViewById(R.id.ll_dataM_ChoiceAllPro));
        assertEquals(asList(0, 0, 0), marks("P1", "P2"));
        // All, then p10 left out: the header's tap chooses all again.
        click(dm.findViewById(R.id.ll_dataM_ChoiceAllPro));
        click(pro("P1").findViewById(R.id.tv_proList_name));
        chooseGj(gj("p10"));
        assertEquals(asList(1, 1, 2), marks("P1", "P2"));
        click(dm.findViewById(R.id.ll_dataM_ChoiceAllPro));
        assertEquals(asList(2, 2, 2), marks("P1", "P2"));
        click(dm.findViewById(R.id.ll_dataM_ChoiceAllPro));

        // P1 whole; P2 whole, then its p20 left out again.
        choose("P1");
        assertEquals(asList(1, 2, 0), marks("P1", "P2"));
        choose("P2");
        assertEquals(asList(2), marks());
        chooseGj(gj("p20"));
        assertEquals(asList(1, 2, 1), marks("P1", "P2"));
        assertEquals(0, mark(gj("p20").findViewById(R.id.iv_gjList_choice)));

        assertEquals("确定删除选中的数据吗？", dialogAfter(R.id.tv_dataM_del).get(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_mess_cancel));
        assertEquals(2, new File(Const_Path.proPath + "P2").list().length);
        message(R.id.tv_dataM_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Const_Path.proPath + "P1").exists());
        assertEquals(asList("p20.gjl"), asList(new File(Const_Path.proPath + "P2").list()));
        assertEquals(1, rows(R.id.rcv_dataM_Pro).size());
        assertEquals(1, rows(R.id.rcv_dataM_Gj).size());
        assertEquals(asList(0, 0), marks("P2"));
    }

    @Test
    public void batchResultFollowsTheFirstRecordsRuleAndRefuses() throws Exception {
        recs("A", 0, 20, 30, 31);
        recs("B", 0, 10, 30);
        recs("C", 1, 30, 31, 32, 33, 34);
        recs("D", 2, 28.3f);
        recs("E", 2, 26, 28, 32, 34, 30, 30, 30);
        open();
        assertEquals("请先选择数据", message(R.id.tv_dataM_pcl));

        // Rule 0: mean 27, s = sqrt(74/2) = 6.08, cv 0.23, min 20 and 20/0.75 = 26.7 below the mean.
        assertEquals(asList("A", "3个", "27MPa", "6.08MPa", "0.2", "20MPa", "26.7MPa"), batch("A"));
        choose("A");
        choose("B");
        assertEquals("批处理只能选择一个工程", message(R.id.tv_dataM_pcl));
        // Rule 0, 10 and 30: s = 14.1, cv 0.71 is 0.3 or more.
        choose("A");
        assertEquals("变异系数不小于0.3，不能批量推定强度", message(R.id.tv_dataM_pcl));
        choose("B");
        // Rule 1, five: mean 32, s = sqrt(10/4) = 1.58, 2 x 0.953 x 1.58 = 3.01 within 4.8: the mean.
        assertEquals(asList("C", "5个", "32MPa", "1.58MPa", "0", "30MPa", "32MPa"), batch("C"));
        // Rule 2, one component: no spread, the value itself.
        assertEquals(asList("D", "1个", "28.3MPa", "0MPa", "0", "28.3MPa", "28.3MPa"), batch("D"));
        // Rule 2, six of seven chosen (a 30 left out): mean 30, s = sqrt(40/5) = 2.83, k for 6 is
        // 0.823, and 2 x 0.823 x 2.83 = 4.66 exceeds 4.5 (k for 7, 0.734, would give 4.15).
        choose("E");
        chooseGj(row(R.id.rcv_dataM_Gj, "30"));
        assertEquals("推定区间大于平均值的15%，不满足T/CECS 1189-2022批量推定条件", message(R.id.tv_dataM_pcl));

        // k is t(0.95, n - 1) / sqrt(n): 1.6883 / sqrt(37) = 0.278. Past a tie, a value rounds
        // away from zero; short of it, toward zero, whatever its sign.
        assertEquals(0.278, Rule_CECS_1189_2022.getK("37")[0], 0);
        assertEquals(-0.3, Util_Com.Carry(-0.2501, 1), 1e-9);
        assertEquals(-0.2, Util_Com.Carry(-0.2499, 1), 1e-9);
    }

    /** Chooses the project alone, runs the batch and returns the result dialog's values. */
    List<String> batch(String pro) throws Exception {
        choose(pro);
        List<String> t = dialogAfter(R.id.tv_dataM_pcl), values = new ArrayList<>();
        closeDialog();
        choose(pro);
        for (int i = 2; i < 15; i += 2) values.add(t.get(i));
        return values;
    }

    @Test
    public void exportWritesEachChosenProjectsHeaderAndRecordsToTheStick() throws Exception {
        Util_Sp.setString("sp_app", "DEVCODE", "GL123");
        Map<String, byte[]> recs = recs("桥A", 2, 25.5f, 26, 27);
        recs.putAll(recs("B", 0, 30));
        recs("C", 0, 30);
        open();
        assertEquals("请先选择数据", message(R.id.tv_dataM_toUDisk));
        choose("B");
        choose("桥A");
        chooseGj(gj("桥a1"));
        assertEquals("未检测到U盘，请插入U盘", message(R.id.tv_dataM_toUDisk));

        File stick = tmp.newFolder(), folder = new File(stick, "HC-GL10数据");
        // An earlier, longer export of B is on the stick.
        folder.mkdir();
        Files.write(new File(folder, "B.gl").toPath(), new byte[1100]);
        App_GJL.getApp().m_strUDiskPath = new FolderUsbFile(stick);
        click(dm.findViewById(R.id.tv_dataM_toUDisk));
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(Device.waitFor(() -> texts(save.getWindow().getDecorView()).contains("数据已保存到U盘"), 3000));
        assertEquals("确定", ((TextView) save.findViewById(R.id.bt_upanS_Cancle)).getText());
        assertEquals(new HashSet<>(asList("桥A.gl", "B.gl")), new HashSet<>(asList(folder.list())));
        // The records follow the component list's order.
        List<String> names = new ArrayList<>();
        for (View row : rows(R.id.rcv_dataM_Gj)) names.add(texts(row).get(0));
        names.remove("桥a1");
        assertArrayEquals(gl("桥A", names, recs), Files.readAllBytes(new File(folder, "桥A.gl").toPath()));
        assertArrayEquals(gl("B", asList("b0"), recs), Files.readAllBytes(new File(folder, "B.gl").toPath()));

        // Pulling the stick out closes the dialog; the app also tells of a volume's mount and eject.
        dm.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        idle();
        assertFalse(save.isShowing());
        assertNull(App_GJL.getApp().m_strUDiskPath);
        assertEquals("U盘已拔出", ShadowToast.getTextOfLatestToast());
        dm.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb")));
        idle();
        assertEquals("U盘已挂载", ShadowToast.getTextOfLatestToast());
        dm.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.parse("file:///mnt/usb")));
        idle();
        assertEquals("U盘已移除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportKeepsARecordThatReadsAsNothingAndTellsOfAFailedWrite() throws Exception {
        recs("B", 0, 30);
        new File(Const_Path.proPath + "B", "b9.gjl").createNewFile();
        open();
        choose("B");
        File stick = tmp.newFolder(), gl = new File(stick, "HC-GL10数据/B.gl");
        App_GJL.getApp().m_strUDiskPath = new FolderUsbFile(stick);
        click(dm.findViewById(R.id.tv_dataM_toUDisk));
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(Device.waitFor(() -> texts(save.getWindow().getDecorView()).contains("数据已保存到U盘"), 3000));
        byte[] out = Files.readAllBytes(gl.toPath());
        assertEquals(800, out.length);
        int at = new String(out, 200, 2, "GBK").equals("b9") ? 200 : 500;
        assertEquals("b9", new String(out, at, 2, "GBK"));
        assertArrayEquals(new byte[72], Arrays.copyOfRange(out, at + 100, at + 172));
        click(save.findViewById(R.id.bt_upanS_Cancle));

        // The stick holds a folder where B.gl goes.
        gl.delete();
        gl.mkdir();
        App_GJL.getApp().m_strUDiskPath = new FolderUsbFile(stick);
        click(dm.findViewById(R.id.tv_dataM_toUDisk));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(Device.waitFor(() -> texts(failed.getWindow().getDecorView()).contains("保存失败"), 3000));
        assertEquals("确定", ((TextView) failed.findViewById(R.id.bt_upanS_Cancle)).getText());
    }

    /**
     * The .gl file: a 200-byte header (1 at 0, low byte first, the GBK name at 4, the device code at
     * 104, 1 at 119), then per record 300 bytes: its name at 0, readings at 100 and limits at 164
     * low byte first, the date at 172, angle and rule at 192.
     */
    static byte[] gl(String pro, List<String> names, Map<String, byte[]> recs) throws Exception {
        ByteBuffer out = ByteBuffer.allocate(200 + 300 * names.size()).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(1).put(pro.getBytes("GBK")).put(104, "GL123".getBytes()).put(119, (byte) 1);
        for (int r = 0; r < names.size(); r++) {
            ByteBuffer src = ByteBuffer.wrap(recs.get(names.get(r)));
            int at = 200 + 300 * r;
            out.position(at).put(names.get(r).getBytes("GBK")).position(at + 100);
            for (int i = 0; i < 16; i++) out.putInt(src.getInt(i * 4));
            out.putInt(src.getInt(72)).putInt(src.getInt(76)).put("2024-05-06".getBytes());
            out.put(at + 192, src.get(100)).put(at + 193, src.get(101));
        }
        return out.array();
    }
}
