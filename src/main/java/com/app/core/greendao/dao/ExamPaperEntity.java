/*
 * Holds one exam-paper progress record, a key and four primitive values, built by the
 * five-argument constructor or the setters.
 */
package com.app.core.greendao.dao;

/**
 * Row of EXAM_PAPER_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class ExamPaperEntity {
    /**
     * The only nullable field; the other four read 0 in an instance made by the no-argument
     * constructor.
     */
    private Long id;
    private int recordId;
    /**
     * A primitive long, while totalTime in ExamAnswerStoreEntity is a nullable Long, so copying
     * that value in throws NullPointerException when it is null.
     */
    private long totalTime;
    private int answeredCount;
    private int jumpQuestionIndex;

    public ExamPaperEntity() {
    }

    /**
     * recordId, answeredCount and jumpQuestionIndex are all int, so a swapped pair of them
     * compiles without warning.
     */
    public ExamPaperEntity(Long id, int recordId, long totalTime, int answeredCount, int jumpQuestionIndex) {
        this.id = id;
        this.recordId = recordId;
        this.totalTime = totalTime;
        this.answeredCount = answeredCount;
        this.jumpQuestionIndex = jumpQuestionIndex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    public int getJumpQuestionIndex() {
        return jumpQuestionIndex;
    }

    public void setJumpQuestionIndex(int jumpQuestionIndex) {
        this.jumpQuestionIndex = jumpQuestionIndex;
    }
}
