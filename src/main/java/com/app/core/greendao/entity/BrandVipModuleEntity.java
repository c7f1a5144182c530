/*
 * Holds one module record and builds lists of them from org.json arrays. parseFromJsonArray walks
 * the array in index order and hands each element to parseFromJsonObject. That method reads every
 * field under its own try block, so a missing or mistyped key leaves only that field at its
 * default (0 or null) while the others still load. The setters and the all-fields constructor also
 * let callers build records directly.
 */
package com.app.core.greendao.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandVipModuleEntity {

    private int categoryId;
    private String imageSrc;
    private int moduleId;
    private String moduleName;
    private String moduleQuality;
    private String position;
    private int postMasterId;

    public BrandVipModuleEntity() {
    }

    /**
     * Returns an empty, non-null list for a null or empty array, and otherwise one entry per
     * index, in order. A JSONException from getJSONObject, for example when an element is a number
     * rather than an object, propagates out and the partly built list is lost.
     */
    public static List<BrandVipModuleEntity> parseFromJsonArray(JSONArray array) throws JSONException {
        List<BrandVipModuleEntity> list = new ArrayList<>();
        if (array != null && array.length() >= 1) {
            for (int i = 0; i < array.length(); i++) {
                list.add(parseFromJsonObject(array.getJSONObject(i)));
            }
        }
        return list;
    }

    /**
     * Returns null only for a null object. Any other input yields an instance, even one with none
     * of the keys present.
     */
    private static BrandVipModuleEntity parseFromJsonObject(JSONObject object) {
        if(object == null) return null;
        BrandVipModuleEntity instance = new BrandVipModuleEntity();
        try {
            // categoryId is filled from the key courseId, not from a key named categoryId. An
            // absent or non-numeric value leaves it 0 and prints the stack trace.
            instance.setCategoryId(object.getInt("courseId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setImageSrc(object.getString("imageSrc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setModuleId(object.getInt("moduleId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setModuleName(object.getString("moduleName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setModuleQuality(object.getString("moduleQuality"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setPosition(object.getString("position"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setPostMasterId(object.getInt("postMasterId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return instance;
    }


    public int getCategoryId() {
        return categoryId;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleQuality() {
        return moduleQuality;
    }

    public String getPosition() {
        return position;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleQuality(String moduleQuality) {
        this.moduleQuality = moduleQuality;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostMasterId(int postMasterId) {
        this.postMasterId = postMasterId;
    }

    /**
     * Stores each argument as given, with no checks.
     */
    public BrandVipModuleEntity(int categoryId, String imageSrc, int moduleId, String moduleName, String moduleQuality,
            String position, int postMasterId) {
        this.categoryId = categoryId;
        this.imageSrc = imageSrc;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleQuality = moduleQuality;
        this.position = position;
        this.postMasterId = postMasterId;
    }
}
