package com.app.core.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Calendar arithmetic for the month and week views. Months are 0-based, as in Calendar.MONTH;
 * weeks start on Sunday.
 */
public class CalendarUtils {

    private static Calendar dayOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** The days in a month: 28 to 31. */
    public static int getMonthDays(int year, int month) {
        return dayOf(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The column (1 Sunday ... 7 Saturday) of the month's 1st. */
    public static int getFirstDayWeek(int year, int month) {
        return dayOf(year, month, 1).get(Calendar.DAY_OF_WEEK);
    }

    /** How many week rows the month takes: 4 to 6. */
    public static int getWeekRowCount(int year, int month) {
        return (getFirstDayWeek(year, month) - 1 + getMonthDays(year, month) + 6) / 7;
    }

    /**
     * How far apart the two dates are in the week pager: the number of (Sunday-start) weeks from
     * the first date's week to the second's, negative when the second is earlier. The schedule adds
     * it to the week pager's position, as it adds monthsBetween to the month pager's.
     */
    public static int weeksBetween(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar from = dayOf(year1, month1, day1);
        from.add(Calendar.DAY_OF_MONTH, 1 - from.get(Calendar.DAY_OF_WEEK));
        Calendar to = dayOf(year2, month2, day2);
        to.add(Calendar.DAY_OF_MONTH, 1 - to.get(Calendar.DAY_OF_WEEK));
        long millis = to.getTimeInMillis() + to.get(Calendar.DST_OFFSET) - from.getTimeInMillis() - from.get(Calendar.DST_OFFSET);
        return (int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(7));
    }

    /** Months from the first month to the second, negative when the second is earlier. */
    public static int monthsBetween(int year1, int month1, int year2, int month2) {
        return (year2 - year1) * 12 + month2 - month1;
    }
}
