/*
 * Formats today's date by pattern in the default locale, and moves dates by whole days through
 * Calendar. getYear, getMonth and getDay are fixed patterns passed to getDate.
 */
package com.tellevia.finecontrol.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates around "now": today's parts, neighbouring days and the quarter a day falls in.
 */
public class DateUtils {

    public static String getDate(String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getYear() {
        return getDate("yyyy");
    }

    public static String getMonth() {
        return getDate("MM");
    }

    public static String getDay() {
        return getDate("dd");
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The quarter, 1 to 4, of the given day.
     */
    public static Integer getCurrentSeason(Calendar calendar) {
        // Calendar.MONTH counts from zero, so integer division by 3 maps months 0–2 to 1 and
        // months 9–11 to 4; for example, August is 7, and 7/3+1 gives 3.
        return calendar.get(Calendar.MONTH) / 3 + 1;
    }

    /**
     * Today moved by the given number of days; -1 is yesterday.
     */
    public static Date nextDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, so -1 on the first of March gives
        // the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The day before the given one.
     */
    public static Date beforeDay(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }
}
