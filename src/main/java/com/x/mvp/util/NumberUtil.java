package com.x.mvp.util;

/**
 * Lenient number parsing.
 */
public class NumberUtil {
    /**
     * Returns 0 for null or text that is not an int.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
