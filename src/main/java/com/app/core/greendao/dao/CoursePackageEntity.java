/*
 * Holds one course package record (ids, name, completion counts and two int status values) as a
 * mutable bean that can be passed between Android components in a Parcel. Data comes in through
 * one of three constructors or the setters. writeToParcel and the Parcel constructor then carry
 * all ten fields out and back in one fixed order, and CREATOR is the hook the platform calls to
 * rebuild an instance.
 */
package com.app.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePackageEntity implements Parcelable {

    /**
     * Boxed, so it can be null; the parcel code uses writeValue and readValue, so a null id comes
     * back as null, not 0.
     */
    private Long id;

    private int packageId;

    private int orderDetailId;

    /**
     * Has three states, true, false or null, and the null state also survives parcelling.
     */
    private Boolean hasDatum;

    private String packageName;

    private int totalCount;

    private int teafinishedCount;

    private int stuFinishedCount;

    /**
     * Kept as an int, not a boolean; nothing here checks its value, so whatever is set is stored
     * and parcelled unchanged, and isExpired below is handled the same way.
     */
    private int isOld;

    private int isExpired;

    public CoursePackageEntity() {
    }

    public Boolean getHasDatum() {
        return this.hasDatum;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsExpired() {
        return this.isExpired;
    }

    public int getIsOld() {
        return this.isOld;
    }

    public int getOrderDetailId() {
        return this.orderDetailId;
    }

    public int getPackageId() {
        return this.packageId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getStuFinishedCount() {
        return this.stuFinishedCount;
    }

    public int getTeafinishedCount() {
        return this.teafinishedCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setHasDatum(Boolean hasDatum) {
        this.hasDatum = hasDatum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStuFinishedCount(int stuFinishedCount) {
        this.stuFinishedCount = stuFinishedCount;
    }

    public void setTeafinishedCount(int teafinishedCount) {
        this.teafinishedCount = teafinishedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * For logging only; a null packageName prints inside the quotes as packageName='null'.
     */
    @Override
    public String toString() {
        return "CoursePackageEntity{" +
                "id=" + id +
                ", packageId=" + packageId +
                ", orderDetailId=" + orderDetailId +
                ", hasDatum=" + hasDatum +
                ", packageName='" + packageName + '\'' +
                ", totalCount=" + totalCount +
                ", teafinishedCount=" + teafinishedCount +
                ", stuFinishedCount=" + stuFinishedCount +
                ", isOld=" + isOld +
                ", isExpired=" + isExpired +
                '}';
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor: adding, removing or moving a line
     * here without the same change there shifts every later read onto the wrong field. flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.packageId);
        dest.writeInt(this.orderDetailId);
        dest.writeValue(this.hasDatum);
        dest.writeString(this.packageName);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.teafinishedCount);
        dest.writeInt(this.stuFinishedCount);
        dest.writeInt(this.isOld);
        dest.writeInt(this.isExpired);
    }

    /**
     * Sets only id; the int fields stay 0, and hasDatum and packageName stay null.
     */
    public CoursePackageEntity(Long id) {
        this.id = id;
    }

    public CoursePackageEntity(Long id, int packageId, int orderDetailId,
                               Boolean hasDatum, String packageName, int totalCount, int teafinishedCount,
                               int stuFinishedCount, int isOld, int isExpired) {
        this.id = id;
        this.packageId = packageId;
        this.orderDetailId = orderDetailId;
        this.hasDatum = hasDatum;
        this.packageName = packageName;
        this.totalCount = totalCount;
        this.teafinishedCount = teafinishedCount;
        this.stuFinishedCount = stuFinishedCount;
        this.isOld = isOld;
        this.isExpired = isExpired;
    }

    /**
     * Reads in exactly the order writeToParcel writes; each cast expects readValue to return the
     * boxed type that was written, or null.
     */
    protected CoursePackageEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.packageId = in.readInt();
        this.orderDetailId = in.readInt();
        this.hasDatum = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.packageName = in.readString();
        this.totalCount = in.readInt();
        this.teafinishedCount = in.readInt();
        this.stuFinishedCount = in.readInt();
        this.isOld = in.readInt();
        this.isExpired = in.readInt();
    }

    /**
     * The platform finds this field by its name when unparcelling, so it must stay public static
     * and be called CREATOR.
     */
    public static final Parcelable.Creator<CoursePackageEntity> CREATOR = new Parcelable.Creator<CoursePackageEntity>() {
        @Override
        public CoursePackageEntity createFromParcel(Parcel source) {
            return new CoursePackageEntity(source);
        }

        @Override
        public CoursePackageEntity[] newArray(int size) {
            return new CoursePackageEntity[size];
        }
    };
}
