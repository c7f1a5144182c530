/*
 * Carries one lesson's introduction: ids, status codes, teacher and lesson texts, schedule strings
 * and live playback ids. The static paremForJsonObject fills a new instance from a JSON object,
 * and the remaining methods are plain accessors. The class implements Serializable, and its fields
 * are all ints or Strings.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Plain data holder; apart from the factory it has no logic and does no validation of the values
 * it stores.
 */
public class IntroductionEntity implements Serializable {
    /**
     * Filled from the JSON key "id", not from a key named after this field.
     */
    private int courseId;
    private String lessonDetailUrl;
    private int lessonDetailType;
    private int applyStatus;
    private String lessonHarvest;
    private String lessonRemark;
    private String teacherName;
    private String teacherImgUrl;
    private String lessonSeries;
    private String lessonSource;
    private String teacherRemark;
    private String beginTime;
    private String endTime;
    private String lessonName;
    private int lessonStatus;
    private String liveProvider;
    private String liveWebcastid;
    private String playWebcastid;

    /**
     * Builds an entity from a JSON object without throwing on missing keys, since each opt call
     * returns its fallback: 0 for ints and an empty string for most strings. A null argument
     * returns an entity with nothing set, so its ints are 0 and its Strings are null, unlike the
     * empty strings produced for missing keys. Example: {"id": 12} gives courseId 12, lessonName
     * "" and applyStatus 0.
     */
    public static IntroductionEntity paremForJsonObject(JSONObject result) {
        IntroductionEntity introductionEntity = new IntroductionEntity();
        // Checked first so that none of the opt calls below are made on a null object.
        if (result == null) {
            return introductionEntity;
        }
        // optInt also converts a numeric string such as "3" to 3 and falls back to 0 for a value
        // it cannot convert.
        introductionEntity.setApplyStatus(result.optInt("applyStatus", 0));
        introductionEntity.setCourseId(result.optInt("id", 0));
        introductionEntity.setLessonDetailType(result.optInt("lessonDetailType", 0));
        introductionEntity.setLessonDetailUrl(result.optString("lessonDetailUrl", ""));
        introductionEntity.setLessonHarvest(result.optString("lessonHarvest", ""));
        introductionEntity.setLessonRemark(result.optString("lessonRemark", ""));
        introductionEntity.setTeacherName(result.optString("teacherName", ""));
        introductionEntity.setTeacherImgUrl(result.optString("teacherImgUrl", ""));
        introductionEntity.setLessonSeries(result.optString("lessonSeries", ""));
        introductionEntity.setLessonHarvest(result.optString("lessonHarvest", ""));
        introductionEntity.setLessonSource(result.optString("lessonSource", ""));
        introductionEntity.setTeacherRemark(result.optString("teacherRemark", ""));
        // Begin and end times are kept as the raw strings from JSON and are not parsed.
        introductionEntity.setBeginTime(result.optString("beginTime", ""));
        introductionEntity.setEndTime(result.optString("endTime", ""));
        introductionEntity.setLessonName(result.optString("lessonName", ""));
        introductionEntity.setLessonStatus(result.optInt("lessonStatus", 0));
        introductionEntity.setLiveProvider(result.optString("liveProvider", ""));
        // These two keys use the one-argument optString, which falls back to an empty string when
        // the key is absent.
        introductionEntity.setLiveWebcastid(result.optString("liveWebcastid"));
        introductionEntity.setPlayWebcastid(result.optString("playWebcastid"));
        return introductionEntity;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLessonDetailType() {
        return lessonDetailType;
    }

    public String getLessonDetailUrl() {
        return lessonDetailUrl;
    }

    public String getLessonHarvest() {
        return lessonHarvest;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonRemark() {
        return lessonRemark;
    }

    public String getLessonSeries() {
        return lessonSeries;
    }

    public String getLessonSource() {
        return lessonSource;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getLiveWebcastid() {
        return liveWebcastid;
    }

    public String getPlayWebcastid() {
        return playWebcastid;
    }

    public String getTeacherImgUrl() {
        return teacherImgUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherRemark() {
        return teacherRemark;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLessonDetailType(int lessonDetailType) {
        this.lessonDetailType = lessonDetailType;
    }

    public void setLessonDetailUrl(String lessonDetailUrl) {
        this.lessonDetailUrl = lessonDetailUrl;
    }

    public void setLessonHarvest(String lessonHarvest) {
        this.lessonHarvest = lessonHarvest;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonRemark(String lessonRemark) {
        this.lessonRemark = lessonRemark;
    }

    public void setLessonSeries(String lessonSeries) {
        this.lessonSeries = lessonSeries;
    }

    public void setLessonSource(String lessonSource) {
        this.lessonSource = lessonSource;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setLiveWebcastid(String liveWebcastid) {
        this.liveWebcastid = liveWebcastid;
    }

    public void setPlayWebcastid(String playWebcastid) {
        this.playWebcastid = playWebcastid;
    }

    public void setTeacherImgUrl(String teacherImgUrl) {
        this.teacherImgUrl = teacherImgUrl;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherRemark(String teacherRemark) {
        this.teacherRemark = teacherRemark;
    }
}
