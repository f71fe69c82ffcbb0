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
     * True when the text is one or more digits 0-9 that Integer.parseInt can read.
     */
    public static boolean isNumeric(String str) {
        if (str == null || !str.matches("[0-9]+")) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
