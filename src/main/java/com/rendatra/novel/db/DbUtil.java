package com.rendatra.novel.db;

import java.util.Calendar;
import java.util.Date;

public class DbUtil {
    /** The key of a day: the milliseconds of its local midnight. */
    public static long createDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
