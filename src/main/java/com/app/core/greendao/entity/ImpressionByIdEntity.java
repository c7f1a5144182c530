/*
 * Holds one impression record, filled by field name from a response. All fields are read-only
 * except the praise count and the praise flag, which have setters so a screen can update them in
 * place after a praise or unpraise.
 */
package com.app.core.greendao.entity;

/**
 * One impression of a teacher as the impression detail answers it: author, badge, grade, star
 * score, text, counts and whether the current user praised it (1) or not (0).
 */
public class ImpressionByIdEntity {
    private int id;
    private int userId;
    private String userNickname;
    private int isVip;
    private int gradeCode;
    /**
     * A float, so fractional star scores are kept.
     */
    private float score;
    private String content;
    private String createTime;
    private int commentNumber;
    private int praiseNumber;
    private int hasPraisedImpres;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getGradeCode() {
        return gradeCode;
    }

    public float getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    /**
     * Sets only the count; hasPraisedImpres is a separate field, so a caller changing the praise
     * state updates both.
     */
    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getHasPraisedImpres() {
        return hasPraisedImpres;
    }

    public void setHasPraisedImpres(int hasPraisedImpres) {
        this.hasPraisedImpres = hasPraisedImpres;
    }
}
