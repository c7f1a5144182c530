package com.app.core.greendao.entity;

/**
 * A way to earn experience: its kind (RT_SHEQU, RT_COURSE, RT_TIKU, RT_PORTAL), name, the
 * experience it gives (or, when isOperation is "YES", the formula that gives it) and its limit; as a way to earn
 * coins, its id and code, the coins it gives with their remark, and today's count against its daily maximum.
 */
public class ScoreRuleEntity {
    private String ruleType;
    private String ruleName;
    private String isOperation;
    private String experience;
    private String experienceOperationFormula;
    private String experienceRemark;
    private int id;
    private String ruleCode;
    private int currentCount;
    private int maxCount;
    private float sunlandAmount;
    private String sunlandAmountRemark;

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getIsOperation() {
        return isOperation;
    }

    public String getExperience() {
        return experience;
    }

    public String getExperienceOperationFormula() {
        return experienceOperationFormula;
    }

    public String getExperienceRemark() {
        return experienceRemark;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setIsOperation(String isOperation) {
        this.isOperation = isOperation;
    }

    public int getId() {
        return id;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getSunlandAmount() {
        return sunlandAmount;
    }

    public String getSunlandAmountRemark() {
        return sunlandAmountRemark;
    }
}
