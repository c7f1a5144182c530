/*
 * Bare counts for one subject, each with a getter and setter. Nothing links them: finishedNum is
 * not checked against totalNum, nor fastFinishedNum against fastTotalNum, so a caller that works
 * out a ratio must guard against a total of zero itself.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * What the subject detail page shows of one subject: questions done and in all, wrong ones, the
 * fast practice's done and total, favourites.
 */
public class SubjectInfoEntity implements Serializable {
    private int finishedNum;
    private int totalNum;
    /**
     * Set on its own; it is not derived from finishedNum.
     */
    private int falseNum;
    /**
     * A pair separate from finishedNum and totalNum, counting only the fast practice.
     */
    private int fastFinishedNum;
    private int fastTotalNum;
    private int favoriteNum;

    public int getFinishedNum() { return finishedNum; }
    public void setFinishedNum(int finishedNum) { this.finishedNum = finishedNum; }
    public int getTotalNum() { return totalNum; }
    public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
    public int getFalseNum() { return falseNum; }
    public void setFalseNum(int falseNum) { this.falseNum = falseNum; }
    public int getFastFinishedNum() { return fastFinishedNum; }
    public void setFastFinishedNum(int fastFinishedNum) { this.fastFinishedNum = fastFinishedNum; }
    public int getFastTotalNum() { return fastTotalNum; }
    public void setFastTotalNum(int fastTotalNum) { this.fastTotalNum = fastTotalNum; }
    public int getFavoriteNum() { return favoriteNum; }
    public void setFavoriteNum(int favoriteNum) { this.favoriteNum = favoriteNum; }
}
