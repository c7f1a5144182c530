/*
 * Exposes a lesson's status code and its start time as a string.
 */
package com.app.course.ui.free.lectures;

public interface LectureLessonInfo {
    int getLessonStatus();
    String getStartTime();
}
