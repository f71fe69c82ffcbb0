package com.alvara.hcgjl.utils;

/**
 * Checks on the text that the input dialogs and the name counters read.
 */
public class Util_Str {

    /**
     * True for null and for text that holds nothing but blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when the text is one or more digits 0-9, so Integer.parseInt can read it.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
