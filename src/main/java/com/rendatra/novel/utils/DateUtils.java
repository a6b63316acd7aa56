/*
 * Turns timestamps into short relative-age labels in Chinese, and formats the current time. Both
 * formatting methods share one static SimpleDateFormat and set its pattern and time zone before
 * every use, so nothing from an earlier call carries over. formatDateString normalizes the string,
 * parses it, and hands the Date to describeTimeAgo, which picks a unit from the gap to now.
 */
package com.rendatra.novel.utils;

import android.text.TextUtils;

import logging.core.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    private static SimpleDateFormat formatter = new SimpleDateFormat();

    /**
     * A null or blank pattern falls back to millisecond precision, and the result is always in the
     * device's default time zone.
     */
    public static String formatNow(String pattern) {
        if (pattern == null || pattern.trim().equals("")) {
            formatter.applyPattern("yyyy-MM-dd HH:mm:ss.SSS");
        } else {
            formatter.applyPattern(pattern);
        }
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(new Date());
    }

    public static String formatDateString(String dateString) {
        String result = "";
        if (TextUtils.isEmpty(dateString)) {
            return result;
        }
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss.SSS");
        formatter.setTimeZone(dateString.endsWith("Z") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        try {
            // "T" and "Z" are stripped before parsing. A trailing "Z" makes the time read as UTC,
            // otherwise in the device's default time zone. A parse failure is logged and "" is returned.
            Date now = formatter.parse(normalizeDateString(dateString));
            result = describeTimeAgo(now);
        } catch (Exception e) {
            Logger.error("getDescriptionTimeFromDateString: " + e);
        }
        return result;
    }

    /**
     * Every "T" and "Z" in the string is removed, not only the separator and suffix, so an
     * ISO-style value matches the space-separated pattern; the input must be non-null.
     */
    public static String normalizeDateString(String updated) {
        return updated.replaceAll("T", " ").replaceAll("Z", "");
    }

    /**
     * Units by age: under 1 minute in seconds, under 45 minutes in minutes, under 24 hours in
     * hours, under 48 hours a fixed yesterday label, under 30 days in days, under 336 days (12 ×
     * 28) in 30-day months, otherwise in 365-day years. Each count is raised to at least 1. For
     * example, 90 minutes is 5,400,000 ms, which becomes 5400 s, then 90 min, then 1 hour; 340
     * days gives toYears 0, shown as 1. A future time gives a negative delta and lands in the
     * seconds case as 1.
     */
    public static String describeTimeAgo(Date time) {
        String result = null;
        Date now = new Date();
        long lt = time.getTime();
        long ft = now.getTime();
        long delta = ft - lt;
        if (delta < 1L * 60 * 1000) {
            // 60秒
            long duration = toSeconds(delta);
            result = (duration > 0 ? duration : 1) + "秒前";
        } else if (delta < 45L * 60 * 1000) {
            // 45分钟
            long duration = toMinutes(delta);
            result = (duration > 0 ? duration : 1) + "分钟前";
        } else if (delta < 24L * 60 * 60 * 1000) {
            // 24小时
            long duration = toHours(delta);
            result = (duration > 0 ? duration : 1) + "小时前";
        } else if (delta < 48L * 60 * 60 * 1000) {
            // 48小时
            result = "昨天";
        } else if (delta < 30L * 24 * 60 * 60 * 1000) {
            // 30天
            long duration = toDays(delta);
            result = (duration > 0 ? duration : 1) + "天前";
        } else if (delta < 12L * 28 * 24 * 60 * 60 * 1000) {
            // 12月
            long duration = toMonths(delta);
            result = (duration > 0 ? duration : 1) + "月前";
        } else {
            long duration = toYears(delta);
            result = (duration > 0 ? duration : 1) + "年前";
        }
        return result;
    }

    /**
     * Each unit comes from the one before by integer division, so every step truncates.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

}
