/*
 * Launches this package's launcher activity under Robolectric with the board and storage prepared,
 * then reports what the home screen shows. The battery level and charging flag come from system
 * properties. The test waits until the header's battery text matches that level, prints the
 * non-empty texts under home_display and whether the charging icon is visible, and renders the
 * whole window to target/home.png.
 */
package com.alvara.hcgjl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would on the handheld, with the board stand-in on its serial port:
 * `mvn -q test -Dtest=StartApp -Dbattery=80 [-Dcharging=true]`. It prints the home screen's entries
 * and header and writes target/home.png. The name keeps it out of the plain `mvn test` run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void plugBoard() throws Exception {
        // Integer.getInteger falls back to 80 when -Dbattery is absent, and Boolean.getBoolean is
        // true only for a property equal to "true", ignoring case.
        Device.plugBoard(Integer.getInteger("battery", 80), Boolean.getBoolean("charging"));
    }

    @AfterClass
    public static void unplugBoard() {
        Device.board.close();
    }

    @Test
    public void start() throws Exception {
        Device.mountStorage();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvara.hcgjl");
        // The activity class is resolved by name from the launch intent's component, so the test
        // follows the manifest's launcher entry; setup() takes it through create, start and
        // resume.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        TextView power = home.findViewById(R.id.tv_baseTitle_power);
        String expected = Integer.getInteger("battery", 80) + "%";
        // With -Dbattery=55 this waits, bounded by 5000, for the header to read "55%".
        Device.waitFor(() -> expected.contentEquals(power.getText()), 5000);

        List<String> texts = new ArrayList<>();
        collectTexts(home.findViewById(R.id.home_display), texts);
        System.out.println("Home entries: " + texts);
        View charging = home.findViewById(R.id.iv_baseTitle_power);
        System.out.println("Header: battery " + power.getText()
                + (charging.getVisibility() == View.VISIBLE ? ", charging" : ", not charging"));

        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    static void collectTexts(View view, List<String> texts) {
        // A TextView with text is recorded without visiting its children; groups are walked
        // depth-first, so texts keep on-screen child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
