/*
 * Receives taps on month days, split by whether the day has a drawn schedule entry.
 */
package com.app.course.ui.calendar.month;

import com.app.course.entity.ScheduleForYearEntity;

public interface OnDateClickListener {

    void onEmptyDateClick(int year, int month, int day, ScheduleForYearEntity entity);

    void onScheduledDateClick(int year, int month, int day, ScheduleForYearEntity entity);
}
