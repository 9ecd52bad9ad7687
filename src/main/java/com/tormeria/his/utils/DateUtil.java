/*
 * Formats dates as yyyy-MM-dd text.
 */
package com.tormeria.his.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 日期转 yyyy-MM-dd
     */
    public static String dateToSimpleString(Date date) {
        // A new SimpleDateFormat per call means no instance of that non-thread-safe class is
        // shared; the JVM default time zone decides the day.
        return new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDateStr() {
        return dateToSimpleString(new Date());
    }
}
