/*
 * Static helpers: a yyyy-MM-dd formatter, the local day of year for epoch millis, and a check for
 * decimal numbers.
 */
package com.x.mvp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day formatting and comparison helpers.
 */
public class DateUtil {
    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static int getDayOfYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional minus, then digits with an optional fraction: "-12" and "3.5" pass,
        // "1." and "+2" fail.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}
