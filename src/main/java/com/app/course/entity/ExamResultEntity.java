/*
 * Holds one student's result for a paper: scores, time taken, rank among the students, difficulty,
 * score rate, start time, a hint text and the per-question answer card. parseJSONObject copies
 * each key through the setters and hands the studentAnswerInfo array to
 * StudentAnswerInfoEntity.getStudentAnserInfoList. Absent keys give default values rather than
 * exceptions.
 */
package com.app.course.entity;

import java.util.List;

import org.json.JSONObject;

public class ExamResultEntity {
    private String studentExamStatus;
    private double totalScore;  // 卷子总得分
    private double paperScore;  // 卷子总分数
    private int answerPaperTime;    // 知识点考试耗时
    private int rank;
    private int totalStudentNum;
    private int paperDifficulty;
    /**
     * Kept as text exactly as read from the reply, so no rounding or percentage maths happens
     * here.
     */
    private String scoreRate;
    /**
     * Also a raw string; it is not parsed into a date here.
     */
    private String startTime;
    private String hint;        // 得分提示语
    private List<StudentAnswerInfoEntity> answerInfoEntityList;  // 答题卡详细数据

    /**
     * A null input returns an object with 0 for ints, 0.0 for doubles and null for every string
     * and the list, because the early return skips all setters. Callers see different defaults in
     * this case than in the parsed case.
     */
    public static ExamResultEntity parseJSONObject(JSONObject jsonObject) {
        ExamResultEntity entity = new ExamResultEntity();
        if(jsonObject == null) return entity;
        // optString returns "" for a missing key, so once a JSON object is given these strings are
        // non-null.
        entity.setStudentExamStatus(jsonObject.optString("studentExamStatus"));
        // A missing totalScore or paperScore becomes NaN through optDouble. A ratio such as
        // totalScore / paperScore is then NaN as well.
        entity.setTotalScore(jsonObject.optDouble("totalScore"));
        entity.setPaperScore(jsonObject.optDouble("paperScore"));
        entity.setAnswerPaperTime(jsonObject.optInt("answerPaperTime"));
        entity.setRank(jsonObject.optInt("rank"));
        // rank and totalStudentNum read as 0 when absent, so a 0 can mean either an absent key or
        // a zero that was actually sent.
        entity.setTotalStudentNum(jsonObject.optInt("totalStudentNum"));
        entity.setPaperDifficulty(jsonObject.optInt("paperDifficulty"));
        entity.setScoreRate(jsonObject.optString("scoreRate"));
        entity.setStartTime(jsonObject.optString("startTime"));
        entity.setHint(jsonObject.optString("hint"));
        // The reply key is studentAnswerInfo while the field is answerInfoEntityList. The raw
        // array, null when the key is absent, goes straight to the helper.
        entity.setAnswerInfoEntityList(StudentAnswerInfoEntity.getStudentAnserInfoList(jsonObject.optJSONArray("studentAnswerInfo")));

        return entity;
    }

    public List<StudentAnswerInfoEntity> getAnswerInfoEntityList() {
        return answerInfoEntityList;
    }

    public int getAnswerPaperTime() {
        return answerPaperTime;
    }

    public String getHint() {
        return hint;
    }

    public int getPaperDifficulty() {
        return paperDifficulty;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public int getRank() {
        return rank;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStudentExamStatus() {
        return studentExamStatus;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getTotalStudentNum() {
        return totalStudentNum;
    }

    public void setAnswerInfoEntityList(List<StudentAnswerInfoEntity> answerInfoEntityList) {
        this.answerInfoEntityList = answerInfoEntityList;
    }

    public void setAnswerPaperTime(int answerPaperTime) {
        this.answerPaperTime = answerPaperTime;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setPaperDifficulty(int paperDifficulty) {
        this.paperDifficulty = paperDifficulty;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentExamStatus(String studentExamStatus) {
        this.studentExamStatus = studentExamStatus;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setTotalStudentNum(int totalStudentNum) {
        this.totalStudentNum = totalStudentNum;
    }

    @Override
    public String toString() {
        return "ExamResultEntity{" +
                "studentExamStatus='" + studentExamStatus + '\'' +
                ", totalScore=" + totalScore +
                ", paperScore=" + paperScore +
                ", answerPaperTime=" + answerPaperTime +
                ", rank=" + rank +
                ", totalStudentNum=" + totalStudentNum +
                ", paperDifficulty=" + paperDifficulty +
                ", scoreRate='" + scoreRate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", hint='" + hint + '\'' +
                ", answerInfoEntityList=" + answerInfoEntityList +
                '}';
    }
}
