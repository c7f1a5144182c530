package com.app.core.greendao.entity;

/** One line of the coin record: the rule that gave or took the coins, the amount and when. */
public class ScoreRecordEntity {
    private String ruleName;
    private int sunlandAmount;
    private String createTime;

    public String getRuleName() {
        return ruleName;
    }

    public int getSunlandAmount() {
        return sunlandAmount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
