package com.ixvera.utils;

/**
 * Small text checks.
 */
public class Utils {

    private Utils() {
    }

    /**
     * True for null, blank text and the text "null" (what {@code "" + null} gives), so a value
     * concatenated into a string can be tested as well.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }
}
