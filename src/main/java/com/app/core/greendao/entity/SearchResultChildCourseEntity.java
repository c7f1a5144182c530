package com.app.core.greendao.entity;

/**
 * A lesson found by the global search: name, times, live status (0 coming, 1 live, 2 over) and whether
 * I enrolled.
 */
public class SearchResultChildCourseEntity {
    private int id;
    private String lesson_name;
    private String begin_time;
    private String end_time;
    private int liveStatus;
    private int enrolled;

    public int getId() {
        return id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getEnrolled() {
        return enrolled;
    }
}
