package com.app.core.greendao.entity;

/**
 * A way to earn experience: its kind (RT_SHEQU, RT_COURSE, RT_TIKU, RT_PORTAL), name, the
 * experience it gives (or, when isOperation is "YES", the formula that gives it) and its limit.
 */
public class ScoreRuleEntity {
    private String ruleType;
    private String ruleName;
    private String isOperation;
    private String experience;
    private String experienceOperationFormula;
    private String experienceRemark;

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
}
