/*
 * Callbacks the year calendar fires for a picked month and a bottom swipe.
 */
package com.app.course.ui.calendar.year;

public interface CalendarYearController {
    void onYearMonthChange(int year, int month);

    void onReachBottom();
}
