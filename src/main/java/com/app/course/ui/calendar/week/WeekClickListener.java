package com.app.course.ui.calendar.week;

import com.app.course.entity.ScheduleForYearEntity;

/**
 * Months passed to both callbacks are 0-based, and WeekView always passes null to onEmptyDayClick.
 */
public interface WeekClickListener {
    /**
     * 点击事件
     *
     * @param year  年
     * @param month 月
     * @param day   日期
     */
    void onDayClick(int year, int month, int day, ScheduleForYearEntity schedule);

    /**
     * 点击无课日期事件
     *
     * @param year  年
     * @param month 月
     * @param day   日期
     */
    void onEmptyDayClick(int year, int month, int day, ScheduleForYearEntity schedule);
}
