/*
 * Callbacks for a picked calendar day, given as year, month and day, two of them also carrying
 * that day's ScheduleForYearEntity.
 */
package com.app.course.ui.calendar;

import com.app.course.entity.ScheduleForYearEntity;

public interface ScheduleDateListener {
    void onDateSelected(int year, int month, int day);
    void onDateEntitySelected(int year, int month, int day, ScheduleForYearEntity entity);
    void onDateEntityChanged(int year, int month, int day, ScheduleForYearEntity entity);
}
