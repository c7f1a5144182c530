/*
 * Plain holder for a group paper's summary. It keeps the average and full score as doubles, plus
 * the paper name, the count of users who finished and the question count as strings. It has no
 * parsing of its own, so fields change only through the setters.
 */
package com.app.course.entity;

public class GroupGuideEntity {
    private double avgScore;
    /**
     * The counts are strings, so any numeric sort or sum needs the caller to convert them first.
     */
    private String hasDoneUserCount;
    private String paperName;
    private double paperScore;
    private String totalQuestionCount;


    public double getAvgScore() {
        return avgScore;
    }

    public String getHasDoneUserCount() {
        return hasDoneUserCount;
    }

    public String getPaperName() {
        return paperName;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public String getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setHasDoneUserCount(String hasDoneUserCount) {
        this.hasDoneUserCount = hasDoneUserCount;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public void setTotalQuestionCount(String totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }
}
