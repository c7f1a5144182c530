/*
 * Holds one subject's practice progress within the current term and builds these objects from
 * JSON. getCurrentTermSubject maps an array element by element through
 * getCurrentTermSubjectEntity, which is also public for use on single objects. CurrentTermEntity
 * uses the array form to build each package's subject list.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrentTermItemEntity {

    private String subjectName;
    private int subjectId;
    private int knowledgeNodeNum;
    /**
     * hasDoneQuestionNum and totalQuestionNum are stored as received. Nothing keeps
     * hasDoneQuestionNum within totalQuestionNum, so a caller computing a ratio must handle a
     * total of 0.
     */
    private int hasDoneQuestionNum;
    private int questionCollectionCount;
    private int totalQuestionNum;

    public CurrentTermItemEntity() {
    }

    /**
     * A null array gives null and an empty array gives an empty list. Non-object elements still
     * produce an entry with default values, so the list length equals array.length().
     */
    public static List<CurrentTermItemEntity> getCurrentTermSubject(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<CurrentTermItemEntity> currentTermEntities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            currentTermEntities.add(getCurrentTermSubjectEntity(array.optJSONObject(i)));
        }

        return currentTermEntities;


    }

    /**
     * A null object returns a new entity with subjectName null and all counts 0. For a non-null
     * object, missing keys read as 0 or the empty string.
     */
    public static CurrentTermItemEntity getCurrentTermSubjectEntity(JSONObject object) {

        CurrentTermItemEntity bean = new CurrentTermItemEntity();
        if (object == null) {
            return bean;
        }
        bean.setSubjectName(object.optString("subjectName"));
        bean.setSubjectId(object.optInt("subjectId"));
        bean.setKnowledgeNodeNum(object.optInt("knowledgeNodeNum"));
        bean.setHasDoneQuestionNum(object.optInt("hasDoneQuestionNum"));
        // questionCollectionCount is not read from the JSON, so parsed entities keep it at 0 until
        // setQuestionCollectionCount is called.
        bean.setTotalQuestionNum(object.optInt("totalQuestionNum"));


        return bean;
    }

    public int getHasDoneQuestionNum() {
        return hasDoneQuestionNum;
    }

    public int getKnowledgeNodeNum() {
        return knowledgeNodeNum;
    }

    public int getQuestionCollectionCount() {
        return questionCollectionCount;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setHasDoneQuestionNum(int hasDoneQuestionNum) {
        this.hasDoneQuestionNum = hasDoneQuestionNum;
    }

    public void setKnowledgeNodeNum(int knowledgeNodeNum) {
        this.knowledgeNodeNum = knowledgeNodeNum;
    }

    public void setQuestionCollectionCount(int questionCollectionCount) {
        this.questionCollectionCount = questionCollectionCount;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    @Override
    public String toString() {
        return "CurrentTermItemEntity{" +
                "subjectName='" + subjectName + '\'' +
                ", subjectId=" + subjectId +
                ", knowledgeNodeNum=" + knowledgeNodeNum +
                ", hasDoneQuestionNum=" + hasDoneQuestionNum +
                ", questionCollectionCount=" + questionCollectionCount +
                ", totalQuestionNum=" + totalQuestionNum +
                '}';
    }
}
