/*
 * Builds a flat snapshot of home-page exercise labels from one JSON object. parseJSONObject reads
 * a top-level flag, then three optional nested objects, and copies each into its own group of
 * fields through the setters. Callers read the result through plain getters, and toString prints
 * every field. An absent nested object leaves its group at Java defaults, except that a missing
 * lastExerciseRecord forces lastRecordId to -1.
 */
package com.app.course.entity;

import org.json.JSONObject;

public class HomePageLabelsEntity {

    /**
     * 是否有作答记录(已考过的)
     */
    private int hasOldExerciseRecord;
    /**
     * Id from intelligentExerciseLabel. It is -1 when that object is present but has no recordId,
     * and 0 when the object itself is absent.
     */
    private int recordId;
    private String recommendation;
    private int continousLearningDays;
    private String winOverPercent;
    private String level;
    private String levelImageUrl;
    private String levelUpPrompt;

    private String exerciseTotalTime;
    private int questionTotalNum;
    private String topWinOverPercent;
    private int wrongQuestionNum;
    private int recordNum;

    /**
     * 最新一次练习记录模块
     */
    private String exerciseType;
    private int hasSubmit;
    private String recordName;
    /**
     * The recordId of lastExerciseRecord. It is -1 when that object or its key is missing, so
     * after parsing a non-null input, -1 marks that there is no usable last record.
     */
    private int lastRecordId;

    /**
     * Null input returns an all-default entity, with lastRecordId 0 and every string null, while a
     * non-null object always gets lastRecordId set. Missing keys fall back to optInt's 0 and
     * optString's empty string, so after a non-null parse a string field is null only when its
     * nested object was absent.
     */
    public static HomePageLabelsEntity parseJSONObject(JSONObject jsonObject) {
        HomePageLabelsEntity entity = new HomePageLabelsEntity();
        if (jsonObject == null) return entity;

        // Top-level flag for earlier answer records. It reads as 0 when absent.
        entity.setHasOldExerciseRecord(jsonObject.optInt("hasOldExerciseRecord"));

        // Each nested block is optional. Skipping one leaves that group's fields untouched instead
        // of failing the whole parse.
        JSONObject jsonObject1 = jsonObject.optJSONObject("intelligentExerciseLabel");
        if (jsonObject1 != null) {
            // The explicit -1 default separates "object present, id missing" from "object absent".
            // For example, an empty intelligentExerciseLabel object gives recordId -1, while
            // omitting that object leaves recordId at 0.
            entity.setRecordId(jsonObject1.optInt("recordId", -1));
            entity.setRecommendation(jsonObject1.optString("recommendation"));
            entity.setContinousLearningDays(jsonObject1.optInt("continousLearningDays"));
            entity.setWinOverPercent(jsonObject1.optString("winOverPercent"));
            entity.setLevel(jsonObject1.optString("level"));
            entity.setLevelImageUrl(jsonObject1.optString("levelImageUrl"));
            entity.setLevelUpPrompt(jsonObject1.optString("levelUpPrompt"));
        }

        JSONObject jsonObject2 = jsonObject.optJSONObject("exerciseDataLabel");
        if (jsonObject2 != null) {
            entity.setExerciseTotalTime(jsonObject2.optString("exerciseTotalTime"));
            entity.setQuestionTotalNum(jsonObject2.optInt("questionTotalNum"));
            // This reads the same key name, winOverPercent, as the intelligentExerciseLabel block
            // but from exerciseDataLabel. The value goes into topWinOverPercent so the two
            // percentages do not overwrite each other.
            entity.setTopWinOverPercent(jsonObject2.optString("winOverPercent"));
            entity.setWrongQuestionNum(jsonObject2.optInt("wrongQuestionNum"));
            entity.setRecordNum(jsonObject2.optInt("recordNum"));
        }

        JSONObject jsonObject3 = jsonObject.optJSONObject("lastExerciseRecord");
        if (jsonObject3 != null) {
            entity.setExerciseType(jsonObject3.optString("exerciseType"));
            entity.setHasSubmit(jsonObject3.optInt("hasSubmit"));
            entity.setRecordName(jsonObject3.optString("recordName"));
            // The nested key is recordId, but it is stored as lastRecordId, separate from the
            // intelligent-exercise recordId.
            entity.setLastRecordId(jsonObject3.optInt("recordId", -1));
        } else {
            // Setting -1 here makes an absent last record look the same as one without an id,
            // instead of leaving the field at 0.
            entity.setLastRecordId(-1);
        }
        return entity;
    }

    public int getContinousLearningDays() {
        return continousLearningDays;
    }

    public String getExerciseTotalTime() {
        return exerciseTotalTime;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public int getHasOldExerciseRecord() {
        return hasOldExerciseRecord;
    }

    public int getHasSubmit() {
        return hasSubmit;
    }

    public int getLastRecordId() {
        return lastRecordId;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelImageUrl() {
        return levelImageUrl;
    }

    public String getLevelUpPrompt() {
        return levelUpPrompt;
    }

    public int getQuestionTotalNum() {
        return questionTotalNum;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public String getTopWinOverPercent() {
        return topWinOverPercent;
    }

    public String getWinOverPercent() {
        return winOverPercent;
    }

    public int getWrongQuestionNum() {
        return wrongQuestionNum;
    }

    public void setContinousLearningDays(int continousLearningDays) {
        this.continousLearningDays = continousLearningDays;
    }

    public void setExerciseTotalTime(String exerciseTotalTime) {
        this.exerciseTotalTime = exerciseTotalTime;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setHasOldExerciseRecord(int hasOldExerciseRecord) {
        this.hasOldExerciseRecord = hasOldExerciseRecord;
    }

    public void setHasSubmit(int hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    public void setLastRecordId(int lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImageUrl(String levelImageUrl) {
        this.levelImageUrl = levelImageUrl;
    }

    public void setLevelUpPrompt(String levelUpPrompt) {
        this.levelUpPrompt = levelUpPrompt;
    }

    public void setQuestionTotalNum(int questionTotalNum) {
        this.questionTotalNum = questionTotalNum;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setTopWinOverPercent(String topWinOverPercent) {
        this.topWinOverPercent = topWinOverPercent;
    }

    public void setWinOverPercent(String winOverPercent) {
        this.winOverPercent = winOverPercent;
    }

    public void setWrongQuestionNum(int wrongQuestionNum) {
        this.wrongQuestionNum = wrongQuestionNum;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null' and an empty one
        // as '', which keeps the two distinguishable in logs.
        return "HomePageLabelsEntity{" +
                "hasOldExerciseRecord=" + hasOldExerciseRecord +
                ", recordId=" + recordId +
                ", recommendation='" + recommendation + '\'' +
                ", continousLearningDays=" + continousLearningDays +
                ", winOverPercent='" + winOverPercent + '\'' +
                ", level='" + level + '\'' +
                ", levelImageUrl='" + levelImageUrl + '\'' +
                ", levelUpPrompt='" + levelUpPrompt + '\'' +
                ", exerciseTotalTime='" + exerciseTotalTime + '\'' +
                ", questionTotalNum=" + questionTotalNum +
                ", topWinOverPercent='" + topWinOverPercent + '\'' +
                ", wrongQuestionNum=" + wrongQuestionNum +
                ", recordNum=" + recordNum +
                ", exerciseType='" + exerciseType + '\'' +
                ", hasSubmit=" + hasSubmit +
                ", recordName='" + recordName + '\'' +
                ", lastRecordId=" + lastRecordId +
                '}';
    }

}
