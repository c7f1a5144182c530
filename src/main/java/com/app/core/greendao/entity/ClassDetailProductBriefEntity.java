/*
 * Plain holder for five text fields describing a class type, with one getter and one setter per
 * field. There is no parsing or validation, and every field stays null until its setter is called,
 * so callers reading these values must be ready for null.
 */
package com.app.core.greendao.entity;

public class ClassDetailProductBriefEntity {
    private String applicationPeople;
    private String classTypeFeature;
    private String correspondingService;
    private String itemNo;
    private String learningTarget;

    public String getApplicationPeople() {
        return applicationPeople;
    }

    public String getClassTypeFeature() {
        return classTypeFeature;
    }

    public String getCorrespondingService() {
        return correspondingService;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getLearningTarget() {
        return learningTarget;
    }

    public void setApplicationPeople(String applicationPeople) {
        this.applicationPeople = applicationPeople;
    }

    public void setClassTypeFeature(String classTypeFeature) {
        this.classTypeFeature = classTypeFeature;
    }

    public void setCorrespondingService(String correspondingService) {
        this.correspondingService = correspondingService;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setLearningTarget(String learningTarget) {
        this.learningTarget = learningTarget;
    }
}
