/*
 * Checks that the package's launch intent opens Act_Main. It then checks that the home screen
 * shows the battery level set on the Device board, lists its four entries in order, and hides the
 * charging icon.
 */
package com.alvara.hcgjl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvara.hcgjl.mvp.activity.Act_Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsTheFourEntriesAndTheBoardsBattery() throws Exception {
        // 57 percent and not charging, set before launch so the first power reply carries it.
        Device.board.setPower(57, false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvara.hcgjl");
        assertEquals(Act_Main.class.getName(), launch.getComponent().getClassName());
        Act_Main home = Robolectric.buildActivity(Act_Main.class, launch).setup().get();

        TextView power = home.findViewById(R.id.tv_baseTitle_power);
        // The percentage arrives from the board asynchronously, so the test polls for up to 5000
        // ms instead of reading the text once.
        assertTrue(Device.waitFor(() -> "57%".contentEquals(power.getText()), 5000));
        List<String> entries = new ArrayList<>();
        // Gathers the entry labels under home_display in view order, so the next assertion also
        // checks their order.
        StartApp.collectTexts(home.findViewById(R.id.home_display), entries);
        assertEquals(Arrays.asList("强度检测", "数据管理", "仪器检定", "系统设置"), entries);
        // With charging off, the charging icon is GONE; BoardTest shows it VISIBLE when charging.
        assertEquals(View.GONE, home.findViewById(R.id.iv_baseTitle_power).getVisibility());
    }
}
