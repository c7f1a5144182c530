package com.app.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time formatting of the store: countdowns, class times and order dates. */
public class TimeUtil {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** A remaining time as "HH: MM: SS". */
    public static String getCountTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d: %02d: %02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The weekday of a yyyy-MM-dd date, or "" when it doesn't parse. */
    public static String getWeekDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** An HH:mm:ss time of day as milliseconds after midnight, or 0 when it doesn't parse. */
    public static long getHHmmssLongTime(String time) {
        try {
            String[] parts = time.split(":");
            long millis = 0;
            for (int i = 0; i < 3; i++) {
                millis = millis * 60 + (i < parts.length ? Long.parseLong(parts[i].trim()) : 0);
            }
            return millis * 1000;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Milliseconds after midnight as HH:mm. */
    public static String getHourAndMin(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
