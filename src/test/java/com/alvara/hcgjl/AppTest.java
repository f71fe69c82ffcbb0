package com.alvara.hcgjl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    public void mountStorage() {
        Device.mountStorage();
    }

    @After
    public void replugBoard() throws Exception {
        Device.plugBoard(80, false);
    }

    @AfterClass
    public static void unplugBoard() {
        Device.board.close();
        Device.board = null;
    }
}
