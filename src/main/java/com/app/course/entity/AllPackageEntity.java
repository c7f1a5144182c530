/*
 * Holds one course package as a plain bean and builds lists of them from a JSON array.
 * parseJSONArray is the only entry point, since parseJSONObject is private; it maps each element
 * to an entity, reading ids with optInt and text with optString so missing keys become 0 or an
 * empty string. The selection flag is view state that parsing never touches.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllPackageEntity {

    private int packageId;
    private String packageName;
    /**
     * Kept as the raw text from the JSON; nothing here interprets it.
     */
    private String stuPackageStatus;
    private int provinceId;
    private int ordDetailId;
    /**
     * view业务字段，是否选中
     */
    private boolean isSelect;
    /**
     * 套餐的二级分类
     */
    private String projectSecondName;


    /**
     * Returns an empty list for null or empty input; null elements are kept as default entities
     * with null strings and zero ids, so the output has one entry per array slot.
     */
    public static List<AllPackageEntity> parseJSONArray(JSONArray arr){
        List<AllPackageEntity> list = new ArrayList<>();

        if (arr == null || arr.length() == 0) {
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            list.add(parseJSONObject(arr.optJSONObject(i)));
        }

        return list;
    }

    /**
     * Returns a default entity for null, so callers never receive a null element.
     */
    private static AllPackageEntity parseJSONObject(JSONObject obj){
        AllPackageEntity entity = new AllPackageEntity();

        if(obj == null){
            return entity;
        }

        entity.setPackageId(obj.optInt("packageId"));
        entity.setPackageName(obj.optString("packageName"));
        entity.setStuPackageStatus(obj.optString("stuPackageStatus"));
        entity.setProvinceId(obj.optInt("provinceId"));
        entity.setOrdDetailId(obj.optInt("ordDetailId"));
        entity.setProjectSecondName(obj.optString("projectSecondName"));
        return entity;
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

    public String getProjectSecondName() {
        return projectSecondName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getStuPackageStatus() {
        return stuPackageStatus;
    }

    public boolean isSelect() {
        return isSelect;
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

    public void setProjectSecondName(String projectSecondName) {
        this.projectSecondName = projectSecondName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * The only way to change isSelect, as the field is private; parsing leaves it false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStuPackageStatus(String stuPackageStatus) {
        this.stuPackageStatus = stuPackageStatus;
    }

    /**
     * Prints every field, including isSelect, which does not come from JSON.
     */
    @Override
    public String toString() {
        return "AllPackageEntity{" +
                "packageId=" + packageId +
                ", packageName='" + packageName + '\'' +
                ", stuPackageStatus='" + stuPackageStatus + '\'' +
                ", provinceId=" + provinceId +
                ", ordDetailId=" + ordDetailId +
                ", isSelect=" + isSelect +
                ", projectSecondName='" + projectSecondName + '\'' +
                '}';
    }
}
