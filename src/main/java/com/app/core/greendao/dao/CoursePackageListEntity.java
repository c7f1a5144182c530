/*
 * Holds one entry of a course package list: its ids, status values, begin and end dates as
 * strings, name and info text. It carries that entry across Android components as a Parcel. Every
 * numeric field is boxed, so any of them can be null, and all are parcelled with writeValue so
 * that null is kept. The write method and the Parcel constructor must list fields in the same
 * order, which CREATOR relies on when the platform rebuilds an instance.
 */
package com.app.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePackageListEntity implements Parcelable {

    /**
     * With the no-argument constructor, every Long and Integer field starts null and stays null
     * until a setter or the full constructor fills it.
     */
    private Long id;

    private Long orderDetailId;

    private Long packageId;

    private Integer isExpired;

    private Integer isFreezed;

    private Integer canChangeExamPlan;

    /**
     * Dates are kept as plain strings; nothing in this class parses or checks their format.
     */
    private String endDate;

    private String beginDate;

    private String packageName;

    private String packageInfo;

    private Integer hasExamPlan;

    public CoursePackageListEntity() {
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public Integer getCanChangeExamPlan() {
        return this.canChangeExamPlan;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Integer getHasExamPlan() {
        return this.hasExamPlan;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIsExpired() {
        return this.isExpired;
    }

    public Integer getIsFreezed() {
        return this.isFreezed;
    }

    public Long getOrderDetailId() {
        return this.orderDetailId;
    }

    public Long getPackageId() {
        return this.packageId;
    }

    public String getPackageInfo() {
        return this.packageInfo;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCanChangeExamPlan(Integer canChangeExamPlan) {
        this.canChangeExamPlan = canChangeExamPlan;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHasExamPlan(Integer hasExamPlan) {
        this.hasExamPlan = hasExamPlan;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsFreezed(Integer isFreezed) {
        this.isFreezed = isFreezed;
    }

    public void setOrderDetailId(Long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is three Longs, three Integers, four Strings, then hasExamPlan last rather
     * than beside the other Integers. The Parcel constructor must match this sequence exactly, or
     * values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed number, so null is written as a null
        // marker and read back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.orderDetailId);
        dest.writeValue(this.packageId);
        dest.writeValue(this.isExpired);
        dest.writeValue(this.isFreezed);
        dest.writeValue(this.canChangeExamPlan);
        // writeString accepts null, and readString returns null for it.
        dest.writeString(this.endDate);
        dest.writeString(this.beginDate);
        dest.writeString(this.packageName);
        dest.writeString(this.packageInfo);
        dest.writeValue(this.hasExamPlan);
    }

    /**
     * Takes every field in the same order as the parcel layout, with hasExamPlan last; nothing is
     * checked, so null arguments are stored as null.
     */
    public CoursePackageListEntity(Long id, Long orderDetailId, Long packageId, Integer isExpired, Integer isFreezed, Integer canChangeExamPlan, String endDate, String beginDate,
            String packageName, String packageInfo, Integer hasExamPlan) {
        this.id = id;
        this.orderDetailId = orderDetailId;
        this.packageId = packageId;
        this.isExpired = isExpired;
        this.isFreezed = isFreezed;
        this.canChangeExamPlan = canChangeExamPlan;
        this.endDate = endDate;
        this.beginDate = beginDate;
        this.packageName = packageName;
        this.packageInfo = packageInfo;
        this.hasExamPlan = hasExamPlan;
    }

    /**
     * Mirrors writeToParcel step by step; the casts expect readValue to return the boxed type
     * written for each slot, or null.
     */
    protected CoursePackageListEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderDetailId = (Long) in.readValue(Long.class.getClassLoader());
        this.packageId = (Long) in.readValue(Long.class.getClassLoader());
        this.isExpired = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFreezed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canChangeExamPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endDate = in.readString();
        this.beginDate = in.readString();
        this.packageName = in.readString();
        this.packageInfo = in.readString();
        this.hasExamPlan = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform looks this field up by name when unparcelling, so it must stay public static
     * and be named CREATOR.
     */
    public static final Parcelable.Creator<CoursePackageListEntity> CREATOR = new Parcelable.Creator<CoursePackageListEntity>() {
        @Override
        public CoursePackageListEntity createFromParcel(Parcel source) {
            return new CoursePackageListEntity(source);
        }

        @Override
        public CoursePackageListEntity[] newArray(int size) {
            return new CoursePackageListEntity[size];
        }
    };
}
