/*
 * Date and time helpers built on shared static SimpleDateFormat instances for the fixed patterns
 * and fresh ones for the rest. The parse methods return epoch milliseconds and fall back to 0 for
 * empty or unparsable text. formatRelativeTime and toMillisString take seconds. Only the ISO
 * parser is pinned to UTC; the other patterns use the device's default time zone.
 */
package com.rendatra.novel.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    static final SimpleDateFormat isoFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS");
    static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd");
    static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    static {
        // Only isoFormat gets UTC, matching the literal 'Z' in its pattern.
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 默认ISO时间格式
     */
    public static long parseIsoTime(String date) {
        long time = 0;

        if (!TextUtils.isEmpty(date)) {
            try {
                // An unparsable string throws ParseException inside the try, so the method returns
                // 0 instead of failing, and the two parsers below behave the same way.
                time = isoFormat.parse(date).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    /**
     * yyyy-MM-dd HH:mm:ss.SSS 时间格式
     */
    public static long parseDateTime(String date) {
        long time = 0;

        if (!TextUtils.isEmpty(date)) {
            try {
                time = dateTimeFormat.parse(date).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    /**
     * yyyyMMdd 时间格式
     */
    public static long parseCompactDate(String date) {
        long time = 0;

        if (!TextUtils.isEmpty(date)) {
            try {
                time = compactDateFormat.parse(date).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    public static String formatRelativeTimeFromString(String time) {
        if (TextUtils.isEmpty(time))
            return "";

        // The string holds seconds; non-numeric text makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        return formatRelativeTime(Long.parseLong(time));
    }

    public static String formatRelativeTime(long time) {
        long millis = time * 1000;

        long now = System.currentTimeMillis();
        Date currentDate = new Date(now);
        Date timeDate = new Date(millis);

        // Today zero clock
        int hm = (currentDate.getHours() * 3600 + currentDate.getMinutes()
                * 60 + currentDate.getSeconds()) * 1000;

        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        String result = "";
        // now - hm is today's local midnight (at 09:30:00, hm is 34,200,000), and each later test
        // steps back one more day of 86,400,000 ms. Future times pass this first test and show as
        // today.
        if (millis >= now - hm) {
            result = "今天  " + sfd.format(timeDate);
        } else if (millis >= now - hm - 86400000) {
            result = "昨天  " + sfd.format(timeDate);
        } else if (millis >= now - hm - 86400000 * 2) {
            result = "前天  " + sfd.format(timeDate);
        } else {
            // Anything earlier than the start of the day before yesterday shows month-day and
            // hour-minute separated by two spaces.
            sfd = new SimpleDateFormat("MM-dd");
            result = sfd.format(new Date(millis)) + "  "
                    + new SimpleDateFormat("HH:mm").format(timeDate);
        }
        return result;
    }

    /**
     * duration时间转化
     */
    public static String formatDuration(int duration) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        // 3725 seconds exceeds an hour, so hour is 1, tempTime is 125 and minute is 2, giving
        // "1时2分". Exactly 3600 takes the else branch and gives "60分", and 59 gives "0分".
        int tempTime = duration % 3600;
        if (duration > 60 * 60) {
            hour = duration / 3600;

            if (tempTime != 0) {
                if (tempTime >= 60) {
                    minute = tempTime / 60;
                    if (tempTime % 60 != 0) {
                        second = tempTime % 60;
                    }
                }
            }
        } else {
            minute = duration / 60;
            if (duration % 60 != 0) {
                second = duration % 60;
            }
        }
        if (hour == 0) {
            return minute + "分";
        } else {
            return hour + "时" + minute + "分";
        }
    }

    /**
     * 把秒数转换为 yyyy.M.d HH:mm:ss（设备时区）
     */
    public static String toMillisString(long total) {
        // Month and day are unpadded because the pattern uses the single letters M and d.
        return new SimpleDateFormat("yyyy.M.d HH:mm:ss").format(new Date(total * 1000));
    }

    /**
     * 把秒数转换为 分:秒
     */
    public static String formatMinutesSeconds(int time) {
        // Minutes wrap at 60 and neither part is zero-padded, so 3725 gives "2:5".
        int second = time % 60;
        int minute = time / 60 % 60;
        return minute + ":" + second;
    }

    /**
     * 获取今天或之后时间
     */
    public static long clampToToday(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        Date today = null;
        try {
            // Formatting and then reparsing with yyyy-MM-dd truncates both values to local
            // midnight, so their difference counts whole days.
            date = sdf.parse(sdf.format(date));
            today = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diffTime = today.getTime() - date.getTime();
        // Only times at least one full day before today are moved up. A time earlier today keeps
        // its hour and is returned as passed, and so is any future time.
        if (diffTime / DateUtils.DAY_IN_MILLIS >= 1) {
            // Today's local midnight, taken from the truncated date above.
            long today2  =  today.getTime();
            time = today2;
        }
        return time;
    }
}
