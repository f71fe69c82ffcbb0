/*
 * Drives Act_Calibration with readings queued on the Device board and checks the five HLDL slots
 * and the statistics table built from them. A block value typed in HLD is turned into HLDL along
 * the line through the two blocks, and readings within 20 of it are pulled toward it before the
 * table is filled. Helpers join view texts with "|" so a whole row compares as one string. The
 * tests also cover the pass limit of 12 on the average's error, state kept across visits, the
 * reset, and which slot may take the next reading.
 */
package com.alvara.hcgjl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvara.hcgjl.mvp.activity.Act_Calibration;
import com.alvara.hcgjl.mvp.activity.Act_Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calibration on a standard block (Act_Calibration, Pre_Act_Calibration) with the board stand-in. */
public class CalibrationTest extends AppTest {

    /**
     * The five slots that take the HLDL readings in turn.
     */
    private static final int[] SLOTS_HLDL = {R.id.tv_cali_Test1HLDL, R.id.tv_cali_Test2HLDL,
            R.id.tv_cali_Test3HLDL, R.id.tv_cali_Test4HLDL, R.id.tv_cali_Test5HLDL};
    /**
     * Table order: the five readings in HLD, then HLDL max, min, average, error and repeatability,
     * then the same five figures in HLD, then the verdict.
     */
    private static final int[] TABLE = {R.id.tv_cali_Test1HLD, R.id.tv_cali_Test2HLD, R.id.tv_cali_Test3HLD,
            R.id.tv_cali_Test4HLD, R.id.tv_cali_Test5HLD, R.id.tv_cali_MaxHLDL, R.id.tv_cali_MinHLDL,
            R.id.tv_cali_avgHLDL, R.id.tv_cali_SubHLDL, R.id.tv_cali_RecHLDL, R.id.tv_cali_MaxHLD,
            R.id.tv_cali_MinHLD, R.id.tv_cali_avgHLD, R.id.tv_cali_SubHLD, R.id.tv_cali_RecHLD, R.id.tv_cali_res};

    private static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Empty views still add a field, so "||||" means five empty slots.
     */
    private static String row(Activity a, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(view(a, id).getText().toString());
        }
        return String.join("|", texts);
    }

    /** Queues the readings and waits until the five HLDL slots read as expected. */
    private static void measure(Activity a, String slots, int... readings) throws Exception {
        Device.board.queueReadings(readings);
        // Allows 3000 ms plus 1500 ms per reading, e.g. 10500 ms for five. The wait's result is
        // ignored, so on timeout the assertion that follows reports the row actually shown.
        Device.waitFor(() -> slots.equals(row(a, SLOTS_HLDL)), 3000 + 1500 * readings.length);
        assertEquals(slots, row(a, SLOTS_HLDL));
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    @Test
    public void blockValueAndFiveReadingsGiveTheTableAndVerdictAndTheNextVisitShowsThem() throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        // Waits for the 80 percent set in AppTest, which shows the board has answered, before
        // tapping the third entry (index 2).
        assertTrue(Device.waitFor(() -> "80%".contentEquals(view(home, R.id.tv_baseTitle_power).getText()), 5000));
        ((RecyclerView) home.findViewById(R.id.home_display)).getChildAt(2).findViewById(R.id.item_homedis_iv).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Act_Calibration.class.getName(), open.getComponent().getClassName());
        ActivityController<Act_Calibration> first = Robolectric.buildActivity(Act_Calibration.class, open).setup();
        Act_Calibration cal = first.get();
        assertEquals("no block value yet", "|", row(cal, R.id.et_cali_HLD, R.id.tv_cali_HLDL));

        // 400 HLD is 656 HLDL. 660, 650, 670, 645, 665 are within 20 of it: 656 + 30% of the gap,
        // truncated, gives 657, 654, 660, 652, 658; max 660, min 652, average 3281/5 = 656,
        // error 0, repeatability 8. In HLD (the line through 736/530 and 878/760, rounded):
        // 402, 397, 407, 394, 404; max 407, min 394, average 2004/5 = 400, error 0, repeatability 13.
        view(cal, R.id.et_cali_HLD).setText("400");
        // 736 + (400 - 530) * 142 / 230 = 655.74, rounded to 656.
        assertEquals("656", view(cal, R.id.tv_cali_HLDL).getText().toString());
        measure(cal, "657|654|660|652|658", 660, 650, 670, 645, 665);
        String table = "402|397|407|394|404|660|652|656|0|8|407|394|400|0|13|合格";
        assertEquals(table, row(cal, TABLE));

        tap(cal, R.id.iv_cali_info);
        // The info button opens a message dialog with the str_info text.
        assertEquals(cal.getString(R.string.str_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_msg)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        cal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(cal.isFinishing());
        first.pause().stop().destroy();
        // The board must have received "14" and, later, "15" once the screen is destroyed.
        assertTrue(Device.waitFor(() -> {
            List<String> sent = Device.board.receivedCommands();
            return sent.lastIndexOf("15") > sent.indexOf("14") && sent.indexOf("14") >= 0;
        }, 3000));

        Act_Calibration again = Robolectric.buildActivity(Act_Calibration.class).setup().get();
        // A fresh Act_Calibration restores the block value, the slots and the whole table from the
        // earlier visit.
        assertEquals("400|656", row(again, R.id.et_cali_HLD, R.id.tv_cali_HLDL));
        assertEquals("657|654|660|652|658", row(again, SLOTS_HLDL));
        assertEquals(table, row(again, TABLE));

        // ReCover empties the slots and the table but keeps the typed block value.
        tap(again, R.id.ll_cali_ReCover);
        assertEquals("||||", row(again, SLOTS_HLDL));
        assertEquals("|||||||||||||||", row(again, TABLE));
        assertEquals("400", view(again, R.id.et_cali_HLD).getText().toString());
    }

    @Test
    public void anAverageMoreThan12FromTheBlockFails() throws Exception {
        Act_Calibration cal = Robolectric.buildActivity(Act_Calibration.class).setup().get();
        // Without a block value nothing pulls the reading, and there is no error or verdict.
        measure(cal, "668||||", 668);
        // One reading gives max = min = average = 668 and repeatability 0. With no block value the
        // error and verdict show "--".
        assertEquals("668|668|668|--|0|--", row(cal, R.id.tv_cali_MaxHLDL, R.id.tv_cali_MinHLDL,
                R.id.tv_cali_avgHLDL, R.id.tv_cali_SubHLDL, R.id.tv_cali_RecHLDL, R.id.tv_cali_res));

        view(cal, R.id.et_cali_HLD).setText("400"); // 656 HLDL: error 12
        // 668 - 656 = 12 still passes, so the limit of 12 is inclusive, and the error stays black.
        assertEquals("12|合格", row(cal, R.id.tv_cali_SubHLDL, R.id.tv_cali_res));
        assertEquals(Color.BLACK, view(cal, R.id.tv_cali_SubHLDL).getCurrentTextColor());

        view(cal, R.id.et_cali_HLD).setText("399"); // 655 HLDL: error 13
        // 736 + (399 - 530) * 142 / 230 = 655.12, rounded to 655.
        assertEquals("655", view(cal, R.id.tv_cali_HLDL).getText().toString());
        assertEquals("13|不合格", row(cal, R.id.tv_cali_SubHLDL, R.id.tv_cali_res));
        // 668 - 655 = 13 fails and turns the error red.
        assertEquals(Color.RED, view(cal, R.id.tv_cali_SubHLDL).getCurrentTextColor());
    }

    @Test
    public void readingsWithin20OfTheBlockArePulledTo30PercentOfTheirDistance() throws Exception {
        Act_Calibration cal = Robolectric.buildActivity(Act_Calibration.class).setup().get();
        view(cal, R.id.et_cali_HLD).setText("400"); // 656 HLDL
        // 676: +20 -> 656 + 6; 677: +21 stays; 636: -20 -> 656 - 6; 635: -21 stays.
        measure(cal, "662|677|650|635|", 676, 677, 636, 635);
    }

    @Test
    public void aSlotTakesTheNextReadingOnlyWhenTheSlotBeforeItHoldsOne() throws Exception {
        Act_Calibration cal = Robolectric.buildActivity(Act_Calibration.class).setup().get();
        frame(flatFrame()); // no rebound: dropped
        assertEquals("||||", row(cal, SLOTS_HLDL));
        tap(cal, R.id.tv_cali_Test2HLDL); // refused: slot 1 is empty
        // With no block value nothing pulls 600, so it is stored as read.
        measure(cal, "600||||", 600);
        measure(cal, "600|610|||", 610);
        tap(cal, R.id.tv_cali_Test4HLDL); // refused: slot 3 is empty
        tap(cal, R.id.tv_cali_Test2HLDL); // slot 1 holds a reading
        // The tap chose slot 2, so 620 replaces 610 there instead of filling slot 3.
        measure(cal, "600|620|||", 620);
    }
}
