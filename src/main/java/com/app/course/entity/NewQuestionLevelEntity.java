/*
 * Builds one level-progress summary from a JSON object. Two day counts and a percentage string are
 * copied directly, and the "levelList" array is passed to
 * NewQuestionLevelDetailEntity.getLevelsEntity to fill the nested list.
 */
package com.app.course.entity;

import java.util.List;

import org.json.JSONObject;

public class NewQuestionLevelEntity {

    private int continuousLearningDays;
    private int nextLevelNeedDays;
    /**
     * Kept as the string the JSON supplies; nothing here parses it as a number.
     */
    private String winOverPercent;

    private List<NewQuestionLevelDetailEntity> newQuestionLevelDetailEntities;

    /**
     * Never returns null: a null object yields an instance with 0 counts and null fields. A
     * non-null object that lacks "levelList" makes optJSONArray return null, so the detail list is
     * null rather than empty and must be checked before iterating.
     */
    public static NewQuestionLevelEntity parseJsonObject(JSONObject jsonobject){
        NewQuestionLevelEntity result = new NewQuestionLevelEntity();

        if (jsonobject == null){
            return result;
        }

        result.setContinuousLearningDays(jsonobject.optInt("continuousLearningDays"));
        result.setWinOverPercent(jsonobject.optString("winOverPercent"));
        result.setNextLevelNeedDays(jsonobject.optInt("nextLevelNeedDays"));
        result.setNewQuestionLevelDetailEntities(NewQuestionLevelDetailEntity.getLevelsEntity(jsonobject.optJSONArray("levelList")));


        return result;
    }

    public int getContinuousLearningDays() {
        return continuousLearningDays;
    }

    public List<NewQuestionLevelDetailEntity> getNewQuestionLevelDetailEntities() {
        return newQuestionLevelDetailEntities;
    }

    public int getNextLevelNeedDays() {
        return nextLevelNeedDays;
    }

    public String getWinOverPercent() {
        return winOverPercent;
    }

    public void setContinuousLearningDays(int continuousLearningDays) {
        this.continuousLearningDays = continuousLearningDays;
    }

    public void setNewQuestionLevelDetailEntities(List<NewQuestionLevelDetailEntity> newQuestionLevelDetailEntities) {
        this.newQuestionLevelDetailEntities = newQuestionLevelDetailEntities;
    }

    public void setNextLevelNeedDays(int nextLevelNeedDays) {
        this.nextLevelNeedDays = nextLevelNeedDays;
    }

    public void setWinOverPercent(String winOverPercent) {
        this.winOverPercent = winOverPercent;
    }
}
