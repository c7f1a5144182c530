/*
 * Turns a JSON array of level records into a list of NewQuestionLevelDetailEntity objects.
 * getLevelsEntity walks the array by index and hands each element to the private per-object
 * parser. That parser copies five keys into a new instance through its setters, and the org.json
 * opt accessors make absent keys fall back to defaults instead of throwing.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewQuestionLevelDetailEntity {

    private String levelName;
    private int hasAcquired;
    private String colorImageUrl;
    private String grayImageUrl;
    private int needContinousLearningDays;

    /**
     * A null array gives null, not an empty list; otherwise the list has one slot per array index,
     * in the same order. An element that is not a JSON object comes back from optJSONObject as
     * null and is stored as a null entry, so [{...}, 5] yields [entity, null].
     */
    public static List<NewQuestionLevelDetailEntity> getLevelsEntity(JSONArray jsonarray){
        if (jsonarray == null){
            return null;
        }

        List<NewQuestionLevelDetailEntity> result = new ArrayList<>();
        for (int i=0;i<jsonarray.length();i++){
            result.add(getgetLevelsDetailEntity(jsonarray.optJSONObject(i)));
        }
        return result;
    }

    /**
     * A missing string key becomes "" through optString, and a missing or non-numeric int key
     * becomes 0 through optInt.
     */
    private static NewQuestionLevelDetailEntity getgetLevelsDetailEntity(JSONObject jsonobject){
        if (jsonobject == null){
            return null;
        }

        NewQuestionLevelDetailEntity result = new NewQuestionLevelDetailEntity();
        result.setLevelName(jsonobject.optString("levelName"));
        result.setHasAcquired(jsonobject.optInt("hasAcquired"));
        result.setColorImageUrl(jsonobject.optString("colorImageUrl"));
        result.setGrayImageUrl(jsonobject.optString("grayImageUrl"));
        result.setNeedContinousLearningDays(jsonobject.optInt("needContinousLearningDays"));

        return result;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public String getGrayImageUrl() {
        return grayImageUrl;
    }

    public int getHasAcquired() {
        return hasAcquired;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getNeedContinousLearningDays() {
        return needContinousLearningDays;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public void setGrayImageUrl(String grayImageUrl) {
        this.grayImageUrl = grayImageUrl;
    }

    public void setHasAcquired(int hasAcquired) {
        this.hasAcquired = hasAcquired;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNeedContinousLearningDays(int needContinousLearningDays) {
        this.needContinousLearningDays = needContinousLearningDays;
    }
}
