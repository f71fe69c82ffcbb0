package com.alvara.hcgjl.utils;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and sets the system date and time.
 */
public class Utils_Date {

    /**
     * Now, in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Sets the system date and keeps the time of day. The month runs from 1 to 12.
     */
    public static void setDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }

    /**
     * Sets the system time of day and keeps the date.
     */
    public static void setTime(int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }

    /**
     * The number of days in that month of that year. The month runs from 1 to 12.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
