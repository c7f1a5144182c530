/*
 * Hooks for when a schedule refresh starts and when it ends.
 */
package com.app.course.ui.calendar;

public interface ScheduleViewCallback {
    void onScheduleRefreshStart();
    void onScheduleRefreshEnd();
}
