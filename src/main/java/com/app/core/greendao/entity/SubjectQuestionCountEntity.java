package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * The question counts of one subject (retrieveSubjectQuestionCount, read with Gson by these field
 * names): test points, questions, done, wrong, the fast practice's done and total, favourites.
 */
public class SubjectQuestionCountEntity implements Serializable {
    private int subjectId;
    private int testNum;
    private int totalNum;
    private int finishedNum;
    private int falseNum;
    private int fastFinishedNum;
    private int fastTotalNum;
    private int favoriteNum;

    public int getSubjectId() { return subjectId; }
    public int getTestNum() { return testNum; }
    public int getTotalNum() { return totalNum; }
    public int getFinishedNum() { return finishedNum; }
    public int getFalseNum() { return falseNum; }
    public int getFastFinishedNum() { return fastFinishedNum; }
    public int getFastTotalNum() { return fastTotalNum; }
    public int getFavoriteNum() { return favoriteNum; }
}
