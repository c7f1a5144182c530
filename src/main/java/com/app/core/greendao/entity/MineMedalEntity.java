package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * One medal of a user's medal list as the server sends it: its images, whether the user owns it and
 * shows it on the profile, and its place (priority) among the others.
 */
public class MineMedalEntity implements Serializable {
    private int medalId;
    private String medalName;
    private String medalType;
    private String medalRemark;
    private String medalColorUrl;
    private String medalGreyUrl;
    private String medalShareUrl;
    private String medalShareWithoutQrcodeUrl;
    private int isOwn;
    private int isDisplay;
    private int priority;
    private String userCurrentData;

    public int getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalType() {
        return medalType;
    }

    public String getMedalRemark() {
        return medalRemark;
    }

    public String getMedalColorUrl() {
        return medalColorUrl;
    }

    public String getMedalGreyUrl() {
        return medalGreyUrl;
    }

    public String getMedalShareUrl() {
        return medalShareUrl;
    }

    public String getMedalShareWithoutQrcodeUrl() {
        return medalShareWithoutQrcodeUrl;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getPriority() {
        return priority;
    }

    public String getUserCurrentData() {
        return userCurrentData;
    }
}
