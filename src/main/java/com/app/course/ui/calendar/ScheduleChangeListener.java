/*
 * A single-method callback; implementers receive onScheduleChanged, which takes no arguments.
 */
package com.app.course.ui.calendar;

public interface ScheduleChangeListener {

	void onScheduleChanged();
}
