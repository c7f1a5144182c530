/*
 * Maps a JSON array of subject objects to SubjectItemEntity values carrying subject id, name and
 * three counters: lowest-level node count, question count and done question count. parseJSONArray
 * is the public entry; it hands each element to parseJSONObject and never returns null. toString
 * prints all five fields for logging.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: subjectList
 **/
public class SubjectItemEntity {

    private int subjectId;
    private String subjectName;
    /**
     * The three counters are read with optInt, so a missing key gives 0.
     */
    private int lowestLevelNodeCount;
    private int questionCount;
    private int doneQuestionCount;

    public int getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public int getLowestLevelNodeCount() {
        return lowestLevelNodeCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setDoneQuestionCount(int doneQuestionCount) {
        this.doneQuestionCount = doneQuestionCount;
    }

    public void setLowestLevelNodeCount(int lowestLevelNodeCount) {
        this.lowestLevelNodeCount = lowestLevelNodeCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return "SubjectItemEntity{" +
                "subjectId=" + subjectId +
                ", subjectName='" + subjectName + '\'' +
                ", lowestLevelNodeCount=" + lowestLevelNodeCount +
                ", questionCount=" + questionCount +
                ", doneQuestionCount=" + doneQuestionCount +
                '}';
    }

    /**
     * Null or empty input yields a new empty list. Otherwise there is one entry per array element,
     * in array order, even for elements that are not objects: optJSONObject returns null for them
     * and parseJSONObject turns that into a default entity. Example: [{"subjectId":3},7] gives two
     * entries, the first with id 3, the second with id 0.
     */
    public static List<SubjectItemEntity> parseJSONArray(JSONArray subjectList) {
        List<SubjectItemEntity> subjectItemEntityList = new ArrayList<>();
        if (subjectList == null || subjectList.length() == 0) {
            return subjectItemEntityList;
        }
        for (int i = 0; i < subjectList.length(); i++) {
            JSONObject item = subjectList.optJSONObject(i);
            SubjectItemEntity subjectItemEntity = parseJSONObject(item);
            subjectItemEntityList.add(subjectItemEntity);
        }
        return subjectItemEntityList;
    }

    /**
     * A null item returns an entity whose subjectName is null, while an object lacking
     * "subjectName" gets "" from optString, so the two cases differ in the name they carry.
     */
    private static SubjectItemEntity parseJSONObject(JSONObject item) {
        SubjectItemEntity subjectItemEntity = new SubjectItemEntity();
        if (item == null) {
            return subjectItemEntity;
        }


        subjectItemEntity.setSubjectId(item.optInt("subjectId"));
        subjectItemEntity.setSubjectName(item.optString("subjectName"));
        subjectItemEntity.setLowestLevelNodeCount(item.optInt("lowestLevelNodeCount"));
        subjectItemEntity.setQuestionCount(item.optInt("questionCount"));
        subjectItemEntity.setDoneQuestionCount(item.optInt("doneQuestionCount"));
        return subjectItemEntity;
    }


}
