package com.app.core.greendao.dao;

/**
 * A lesson reminder of the VIP home screen: the lesson, its live provider and status (0 not
 * started, 1 live, 2 ended, 4 replay), its date and "start-end" time, and whether the task is done.
 */
public class RemindingTaskEntity {
    private int courseId;
    private String courseName;
    private int courseLiveStatus;
    private String liveProvider;
    private String courseOnShowId;
    private String playWebcastId;
    private String quizzesGroupId;
    private String attachments;
    private String attendClassDate;
    private String attendClassTime;
    private int taskFinished;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public int getTaskFinished() {
        return taskFinished;
    }

    public void setTaskFinished(int taskFinished) {
        this.taskFinished = taskFinished;
    }
}
