/*
 * Parses a JSON array of packages, each with its current-term subjects, into CurrentTermEntity
 * objects. getCurrentTermSubjectAndExerceise walks the array and hands each element to
 * getCurrentTermSubjectEntityAndExercise. That method reads the package fields and passes the
 * "currentSubjectList" array to CurrentTermItemEntity.getCurrentTermSubject.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrentTermEntity {

    private String packageName;
    private int packageId;
    private int ordDetailId;
    private List<CurrentTermItemEntity> subjectListEntity;

    public CurrentTermEntity() {
    }

    /**
     * Returns null for a null array and an empty list for an empty one. Otherwise the result has
     * one entry per element: optJSONObject gives null for a non-object element, and that element
     * becomes an empty entity instead of being skipped.
     */
    public static List<CurrentTermEntity> getCurrentTermSubjectAndExerceise(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<CurrentTermEntity> currentTermEntities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            currentTermEntities.add(getCurrentTermSubjectEntityAndExercise(array.optJSONObject(i)));
        }

        return currentTermEntities;


    }

    /**
     * A null object gives an entity with a null name, zero ids and a null subject list.
     */
    private static CurrentTermEntity getCurrentTermSubjectEntityAndExercise(JSONObject object) {

        CurrentTermEntity bean = new CurrentTermEntity();
        if (object == null) {
            return bean;
        }
        bean.setPackageName(object.optString("packageName"));
        bean.setPackageId(object.optInt("packageId"));
        bean.setOrdDetailId(object.optInt("ordDetailId"));

        // Null when the key is missing or not an array, since getCurrentTermSubject returns null
        // for a null array.
        bean.setSubjectListEntity(CurrentTermItemEntity.getCurrentTermSubject(object.optJSONArray("currentSubjectList")));


        return bean;
    }

    public int getOrdDetailId() {
        return ordDetailId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<CurrentTermItemEntity> getSubjectListEntity() {
        return subjectListEntity;
    }

    public void setOrdDetailId(int ordDetailId) {
        this.ordDetailId = ordDetailId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSubjectListEntity(List<CurrentTermItemEntity> subjectListEntity) {
        this.subjectListEntity = subjectListEntity;
    }

    @Override
    public String toString() {
        return "CurrentTermEntity{" +
                "packageName='" + packageName + '\'' +
                ", packageId=" + packageId +
                ", ordDetailId=" + ordDetailId +
                ", subjectListEntity=" + subjectListEntity +
                '}';
    }

}
