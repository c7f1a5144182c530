/*
 * Holds one stored exam answer in memory, built by the fourteen-argument constructor or the
 * setters; no method computes or checks anything. Seven fields are primitives that read 0 or false
 * until set. id, favorite, totalTime, canAnswer and answeredCount are boxed and may be null, as
 * may the two Strings. Unlike the download records, the class is not Serializable, so it cannot
 * travel as a Serializable intent extra.
 */
package com.app.core.greendao.dao;

/**
 * Row of EXAM_ANSWER_STORE_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class ExamAnswerStoreEntity {
    private Long id;
    /**
     * Starts at 0 in a new instance, as do the other int fields, so 0 cannot be told apart from
     * "never set".
     */
    private int studentId;
    private int recordId;
    private int questionId;
    private String questionType;
    private int questionSubId;
    private String answer;
    private int answerTime;
    private int sequence;
    /**
     * Assigning getFavorite(), getCanAnswer() or getAnsweredCount() to an int, or getTotalTime()
     * to a long, throws NullPointerException while the field is unset.
     */
    private Integer favorite;
    private Long totalTime;
    private Integer canAnswer;
    private Integer answeredCount;
    /**
     * A primitive boolean, so it starts false. Its getter is named getHasPush rather than
     * isHasPush.
     */
    private boolean hasPush;

    public ExamAnswerStoreEntity() {
    }

    /**
     * studentId, recordId and questionId are adjacent ints, as are answerTime and sequence, so
     * swapping two of them compiles without warning.
     */
    public ExamAnswerStoreEntity(Long id, int studentId, int recordId, int questionId, String questionType, int questionSubId, String answer, int answerTime, int sequence, Integer favorite, Long totalTime, Integer canAnswer, Integer answeredCount, boolean hasPush) {
        this.id = id;
        this.studentId = studentId;
        this.recordId = recordId;
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionSubId = questionSubId;
        this.answer = answer;
        this.answerTime = answerTime;
        this.sequence = sequence;
        this.favorite = favorite;
        this.totalTime = totalTime;
        this.canAnswer = canAnswer;
        this.answeredCount = answeredCount;
        this.hasPush = hasPush;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionSubId() {
        return questionSubId;
    }

    public void setQuestionSubId(int questionSubId) {
        this.questionSubId = questionSubId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    public Long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

    public Integer getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(Integer canAnswer) {
        this.canAnswer = canAnswer;
    }

    public Integer getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(Integer answeredCount) {
        this.answeredCount = answeredCount;
    }

    public boolean getHasPush() {
        return hasPush;
    }

    public void setHasPush(boolean hasPush) {
        this.hasPush = hasPush;
    }
}
