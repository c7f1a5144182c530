package com.app.core.greendao.entity;

/**
 * One grade of the level table: its code, name, the experience it starts at and its icon.
 */
public class ScoreGradeListEntity {
    private int gradeCode;
    private String gradeName;
    private float experience;
    private String iconUrl;

    public int getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public float getExperience() {
        return experience;
    }

    public void setExperience(float experience) {
        this.experience = experience;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
