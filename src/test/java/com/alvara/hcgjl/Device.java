package com.alvara.hcgjl;

import android.os.Environment;
import android.os.Looper;

import com.alvara.hcgjl.constant.Const_Path;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.BoardStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the handheld gives the app under Robolectric: the board stand-in on the serial port that
 * App_GJL opens, and mounted external storage and a data partition with a size.
 */
public class Device {

    public static BoardStandIn board;

    /**
     * Starts a new board stand-in and points App_GJL at it; the next App_GJL created opens it.
     * Closing the previous one ends the read thread of the App_GJL that had it.
     */
    public static BoardStandIn plugBoard(int power, boolean charging) throws Exception {
        if (board != null) {
            board.close();
        }
        board = new BoardStandIn(power, charging, 2000);
        System.setProperty("hcgjl.serialPort", board.appPort());
        return board;
    }

    private static Path storage;

    /**
     * The handheld's one external storage: the folder of the first test in every later test, since
     * Const_Path and FileProvider keep the folder they find first. Each test starts with the app's
     * folders empty.
     */
    public static void mountStorage() throws IOException {
        if (storage == null) {
            storage = Environment.getExternalStorageDirectory().toPath();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 4 GiB in 4 KiB blocks, 3 GiB of them free.
        ShadowStatFs.registerStats(storage.toFile(), 1 << 20, 3 << 18, 3 << 18);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 3 << 18, 3 << 18);
        if (new File(Const_Path.basePath).exists()) {
            try (Stream<Path> files = Files.walk(Paths.get(Const_Path.basePath))) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        new File(Const_Path.proPath).mkdirs();
        new File(Const_Path.creshPath).mkdirs();
    }

    /**
     * Runs the main looper, a step of fake and real time at once, until the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
