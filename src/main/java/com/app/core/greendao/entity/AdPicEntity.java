/*
 * Holds one ad record as a plain Serializable bean: each field is private and reached only through
 * its getter and setter pair, which store and return values without checks.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * A launch-screen ad as the server lists it (infoType 2): its picture, the window it shows in
 * ("yyyy-MM-dd HH:mm:ss", both ends inclusive) and the page a tap opens.
 */
public class AdPicEntity implements Serializable {
    /**
     * Int fields start at 0 and String fields at null until their setters run, so an unset
     * skipType reads as 0, not as a missing value.
     */
    private int infoId;
    private String name;
    private String infoImage;
    /**
     * startTime and endTime stay as text; to check whether the ad's window covers the current
     * time, a caller must first parse them with the format the class comment names.
     */
    private String startTime;
    private String endTime;
    private int skipType;
    private String skipName;
    private int skipId;
    private String pagePath;
    /**
     * Unlike the int ids infoId and skipId, originalId is held as text and is stored and returned
     * unchanged.
     */
    private String originalId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfoImage() {
        return infoImage;
    }

    public void setInfoImage(String infoImage) {
        this.infoImage = infoImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipName() {
        return skipName;
    }

    public void setSkipName(String skipName) {
        this.skipName = skipName;
    }

    public int getSkipId() {
        return skipId;
    }

    public void setSkipId(int skipId) {
        this.skipId = skipId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }
}
