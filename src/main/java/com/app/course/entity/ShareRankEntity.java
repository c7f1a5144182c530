/*
 * Holds three int study counters (attendance count, attendance time and question count) with
 * getters, setters and a toString that prints all three.
 */
package com.app.course.entity;

public class ShareRankEntity {

    private int attendCount;
    private int attendTime;
    private int questionCount;

    public int getAttendCount() {
        return attendCount;
    }

    public int getAttendTime() {
        return attendTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public void setAttendTime(int attendTime) {
        this.attendTime = attendTime;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Output has the form ShareRankEntity{attendCount=2, attendTime=30, questionCount=5}; unset
     * fields print as 0.
     */
    @Override
    public String toString() {
        return "ShareRankEntity{" +
                "attendCount=" + attendCount +
                ", attendTime=" + attendTime +
                ", questionCount=" + questionCount +
                '}';
    }
}
