package com.x.mvp.utils;

import com.x.mvp.util.NumberUtil;

/**
 * Lenient int parsing, 0 when the text is not a number.
 */
public class NumberUtils {
    public static int parseInt(String value) {
        return NumberUtil.parseInt(value);
    }
}
