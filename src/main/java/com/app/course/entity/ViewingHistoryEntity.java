/*
 * Holds one viewing-history record: what was watched (teaching unit, subject, short video, video
 * type, webcast id and provider), when and on which device, study progress, a start and end
 * sequence, flags for free, expired and training, and an optional make-up attachment carrying a
 * PDF link. It implements IKeepEntity and has only field-for-field accessors plus an isChecked
 * flag; no parsing or validation happens here.
 */
package com.app.course.entity;

import com.app.core.IKeepEntity;

public class ViewingHistoryEntity implements IKeepEntity {
    /**
     * A double stored as given; this class does not define its scale.
     */
    private double studyProgress;

    /**
     * Kept as a string and never parsed here, so its format is whatever the setter receives.
     */
    private String watchDate;

    private String watchDevice;

    private int isFree;

    /**
     * isFree, isExpired and isTraining are ints rather than booleans and are never compared here,
     * so callers decide which values count as set.
     */
    private int isExpired;

    private int recordId;

    private String teachUnitName;

    private int teachUnitId;

    /**
     * startSequence and endSequence are longs; nothing here enforces that start does not come
     * after end.
     */
    private long endSequence;

    /**
     * Null until setAttachmentForMakeUp is called, so callers must check it before reading the PDF
     * link.
     */
    private AttachmentForMakeUpBean attachmentForMakeUp;

    private String videoType;

    private int subjectId;

    private String liveProvider;

    private String pictureUrl;

    private String playWebcastId;

    private int isTraining;

    private int shortVideoId;

    private String shortVideoKnowledgeName;

    private long startSequence;

    /**
     * The only boolean field, false by default; because the field itself carries the is prefix,
     * its getter is isChecked() and its setter setChecked rather than getIsChecked and
     * setIsChecked.
     */
    private boolean isChecked;

    public AttachmentForMakeUpBean getAttachmentForMakeUp() {
        return attachmentForMakeUp;
    }

    public long getEndSequence() {
        return endSequence;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getShortVideoId() {
        return shortVideoId;
    }

    public String getShortVideoKnowledgeName() {
        return shortVideoKnowledgeName;
    }

    public long getStartSequence() {
        return startSequence;
    }

    public double getStudyProgress() {
        return studyProgress;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTeachUnitId() {
        return teachUnitId;
    }

    public String getTeachUnitName() {
        return teachUnitName;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getWatchDate() {
        return watchDate;
    }

    public String getWatchDevice() {
        return watchDevice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAttachmentForMakeUp(AttachmentForMakeUpBean attachmentForMakeUp) {
        this.attachmentForMakeUp = attachmentForMakeUp;
    }

    /**
     * Assigns without this. because the parameter name checked differs from the field name.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEndSequence(long endSequence) {
        this.endSequence = endSequence;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsTraining(int isTraining) {
        this.isTraining = isTraining;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPlayWebcastId(String playWebcastId) {
        this.playWebcastId = playWebcastId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setShortVideoId(int shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public void setShortVideoKnowledgeName(String shortVideoKnowledgeName) {
        this.shortVideoKnowledgeName = shortVideoKnowledgeName;
    }

    public void setStartSequence(long startSequence) {
        this.startSequence = startSequence;
    }

    public void setStudyProgress(double studyProgress) {
        this.studyProgress = studyProgress;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeachUnitId(int teachUnitId) {
        this.teachUnitId = teachUnitId;
    }

    public void setTeachUnitName(String teachUnitName) {
        this.teachUnitName = teachUnitName;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setWatchDate(String watchDate) {
        this.watchDate = watchDate;
    }

    public void setWatchDevice(String watchDevice) {
        this.watchDevice = watchDevice;
    }

    /**
     * Static nested, so it can be created without a ViewingHistoryEntity; its single
     * pdfUrlForMakeUp string stays null until set.
     */
    public static class AttachmentForMakeUpBean {
        private String pdfUrlForMakeUp;

        public String getPdfUrlForMakeUp() {
            return pdfUrlForMakeUp;
        }

        public void setPdfUrlForMakeUp(String pdfUrlForMakeUp) {
            this.pdfUrlForMakeUp = pdfUrlForMakeUp;
        }
    }
}
