/*
 * Builds a flat result object from a JSON reply after an exam step. parseJSONObject reads each key
 * with org.json's opt getters and stores it through the setters. The answer-card array is handed
 * to ExamAnswerCardEntity.parseList. Missing keys leave default values in the object rather than
 * throwing exceptions. The object keeps no other state, and toString lists every field for
 * logging.
 */
package com.app.course.entity;

import androidx.annotation.NonNull;

import com.app.course.newExamlibrary.ExamAnswerCardEntity;

import java.util.List;

import org.json.JSONObject;

public class ExamDialogResultEntity {

    private int answerTime;   // 答题耗时

    private int currentKnowledgeNodeId; // 当前考试知识点id
    private int fakeRecordId;
    /**
     * hasFinish, submit and nextKnowledgeNodeSubmit are stored as the raw ints from the reply;
     * nothing here turns them into booleans or checks their range.
     */
    private int hasFinish;
    private int nextKnowledgeNodeId; // 下一个考试知识点id
    private int nextKnowledgeNodeRecordId;
    private String nextKnowledgeNodeRecordName;
    private int nextKnowledgeNodeSubmit; // 下一个知识点是否交卷
    private double paperScore;   // 卷子总分数

    private List<ExamAnswerCardEntity> studentAnswerInfo;   // 当前卷子的答题卡信息
    private int submit;
    private double totalScore;   // 学生考试总成绩

    /**
     * Never returns null. A null input yields an object with ints at 0, doubles at 0.0, and the
     * name and answer list still null, because the early return skips every setter.
     */
    @NonNull
    public static ExamDialogResultEntity parseJSONObject(JSONObject jsonObject) {
        ExamDialogResultEntity entity = new ExamDialogResultEntity();
        if(jsonObject == null) return entity;
        // optInt gives 0 when a key is missing or cannot be read as a number, so a 0 here cannot
        // be told apart from an absent flag or id.
        entity.setFakeRecordId(jsonObject.optInt("fakeRecordId"));
        entity.setHasFinish(jsonObject.optInt("hasFinish"));
        entity.setSubmit(jsonObject.optInt("submit"));
        entity.setAnswerTime(jsonObject.optInt("answerTime"));
        // optDouble gives NaN, not 0, for a missing key. A reply without totalScore or paperScore
        // leaves NaN here, unlike the 0.0 left by a null input.
        entity.setTotalScore(jsonObject.optDouble("totalScore"));
        entity.setPaperScore(jsonObject.optDouble("paperScore"));
        entity.setCurrentKnowledgeNodeId(jsonObject.optInt("currentKnowledgeNodeId"));
        entity.setNextKnowledgeNodeId(jsonObject.optInt("nextKnowledgeNodeId"));
        entity.setNextKnowledgeNodeSubmit(jsonObject.optInt("nextKnowledgeNodeSubmit"));
        // The explicit "" fallback keeps this name non-null whenever a JSON object was given.
        entity.setNextKnowledgeNodeRecordName(jsonObject.optString("nextKnowledgeNodeRecordName", ""));
        entity.setNextKnowledgeNodeRecordId(jsonObject.optInt("nextKnowledgeNodeRecordId"));
        // optJSONArray yields null when the key is absent or not an array. That null is passed on
        // unchanged, so what the list holds then depends on parseList.
        entity.setStudentAnswerInfo(ExamAnswerCardEntity.parseList(jsonObject.optJSONArray("studentAnswerInfo")));
        return entity;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public int getCurrentKnowledgeNodeId() {
        return currentKnowledgeNodeId;
    }

    public int getFakeRecordId() {
        return fakeRecordId;
    }

    public int getHasFinish() {
        return hasFinish;
    }

    public int getNextKnowledgeNodeId() {
        return nextKnowledgeNodeId;
    }

    public int getNextKnowledgeNodeRecordId() {
        return nextKnowledgeNodeRecordId;
    }

    public String getNextKnowledgeNodeRecordName() {
        return nextKnowledgeNodeRecordName;
    }

    public int getNextKnowledgeNodeSubmit() {
        return nextKnowledgeNodeSubmit;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public List<ExamAnswerCardEntity> getStudentAnswerInfo() {
        return studentAnswerInfo;
    }

    public int getSubmit() {
        return submit;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public void setCurrentKnowledgeNodeId(int currentKnowledgeNodeId) {
        this.currentKnowledgeNodeId = currentKnowledgeNodeId;
    }

    public void setFakeRecordId(int fakeRecordId) {
        this.fakeRecordId = fakeRecordId;
    }

    public void setHasFinish(int hasFinish) {
        this.hasFinish = hasFinish;
    }

    public void setNextKnowledgeNodeId(int nextKnowledgeNodeId) {
        this.nextKnowledgeNodeId = nextKnowledgeNodeId;
    }

    public void setNextKnowledgeNodeRecordId(int nextKnowledgeNodeRecordId) {
        this.nextKnowledgeNodeRecordId = nextKnowledgeNodeRecordId;
    }

    public void setNextKnowledgeNodeRecordName(String nextKnowledgeNodeRecordName) {
        this.nextKnowledgeNodeRecordName = nextKnowledgeNodeRecordName;
    }

    public void setNextKnowledgeNodeSubmit(int nextKnowledgeNodeSubmit) {
        this.nextKnowledgeNodeSubmit = nextKnowledgeNodeSubmit;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public void setStudentAnswerInfo(List<ExamAnswerCardEntity> studentAnswerInfo) {
        this.studentAnswerInfo = studentAnswerInfo;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public String toString() {
        // The answer list is printed through its own toString, so that part of the output depends
        // on ExamAnswerCardEntity.
        return "ExamDialogResultEntity{" +
                "fakeRecordId=" + fakeRecordId +
                ", hasFinish=" + hasFinish +
                ", submit=" + submit +
                ", answerTime=" + answerTime +
                ", totalScore=" + totalScore +
                ", paperScore=" + paperScore +
                ", currentKnowledgeNodeId=" + currentKnowledgeNodeId +
                ", nextKnowledgeNodeId=" + nextKnowledgeNodeId +
                ", studentAnswerInfo=" + studentAnswerInfo +
                ", nextKnowledgeNodeSubmit=" + nextKnowledgeNodeSubmit +
                ", nextKnowledgeNodeRecordName='" + nextKnowledgeNodeRecordName + '\'' +
                ", nextKnowledgeNodeRecordId=" + nextKnowledgeNodeRecordId +
                '}';
    }
}
