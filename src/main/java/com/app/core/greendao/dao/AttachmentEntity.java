/*
 * Holds the descriptive fields of a file attachment and passes them between Android components as
 * a Parcelable. Values arrive through the constructors or setters. writeToParcel and the Parcel
 * constructor must handle the nine fields in the same order, pairing each write with the matching
 * read. CREATOR is the entry point the platform uses to rebuild an instance or an array of them.
 */
package com.app.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachmentEntity implements Parcelable {
    /**
     * Boxed so it can be null before an id is assigned. It is parceled with writeValue, so null
     * survives the round trip.
     */
    private Long coursePdfId;
    private String coursePdfName;
    private String coursePdfUrL;
    private String fileSize;
    private String coursePdfUrlPrefix;
    /**
     * Stays 0 when the no-argument or one-argument constructor is used.
     */
    private int teachUnitId = 0;
    private String fileSource;
    private String createTime;
    /**
     * Primitive, so an unset order parcels and reads back as 0.
     */
    private int order;

    public Long getCoursePdfId() {
        return coursePdfId;
    }

    public String getCoursePdfName() {
        return coursePdfName;
    }

    public String getCoursePdfUrL() {
        return coursePdfUrL;
    }

    public String getCoursePdfUrlPrefix() {
        return coursePdfUrlPrefix;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileSource() {
        return fileSource;
    }

    public int getOrder() {
        return order;
    }

    public int getTeachUnitId() {
        return teachUnitId;
    }

    public void setCoursePdfId(Long coursePdfId) {
        this.coursePdfId = coursePdfId;
    }

    public void setCoursePdfName(String coursePdfName) {
        this.coursePdfName = coursePdfName;
    }

    public void setCoursePdfUrL(String coursePdfUrL) {
        this.coursePdfUrL = coursePdfUrL;
    }

    public void setCoursePdfUrlPrefix(String coursePdfUrlPrefix) {
        this.coursePdfUrlPrefix = coursePdfUrlPrefix;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTeachUnitId(int teachUnitId) {
        this.teachUnitId = teachUnitId;
    }

    public AttachmentEntity() {
    }

    @Override
    public String toString() {
        return "AttachmentEntity{" +
                "coursePdfId=" + coursePdfId +
                ", coursePdfName='" + coursePdfName + '\'' +
                ", coursePdfUrL='" + coursePdfUrL + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", coursePdfUrlPrefix='" + coursePdfUrlPrefix + '\'' +
                ", teachUnitId=" + teachUnitId +
                ", fileSource='" + fileSource + '\'' +
                ", order=" + order +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    public AttachmentEntity(Long coursePdfId) {
        this.coursePdfId = coursePdfId;
    }

    /**
     * Leaves fileSource and createTime null and order at 0.
     */
    public AttachmentEntity(Long coursePdfId, String coursePdfName, String coursePdfUrL, String fileSize, String coursePdfUrlPrefix, int teachUnitId) {
        this.coursePdfId = coursePdfId;
        this.coursePdfName = coursePdfName;
        this.coursePdfUrL = coursePdfUrL;
        this.fileSize = fileSize;
        this.coursePdfUrlPrefix = coursePdfUrlPrefix;
        this.teachUnitId = teachUnitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is restored as null; writeInt
        // could not carry a null.
        dest.writeValue(this.coursePdfId);
        dest.writeString(this.coursePdfName);
        dest.writeString(this.coursePdfUrL);
        dest.writeString(this.fileSize);
        dest.writeString(this.coursePdfUrlPrefix);
        // Ints are written raw, and this write order is the read order in the Parcel constructor.
        // For example, swapping the name and url writes would silently swap those two fields on
        // the receiving side.
        dest.writeInt(this.teachUnitId);
        dest.writeString(this.fileSource);
        dest.writeString(this.createTime);
        dest.writeInt(this.order);
    }

    protected AttachmentEntity(Parcel in) {
        // Each read mirrors one write above, in the same order. readValue with Long's class loader
        // yields the boxed Long, or null if null was written.
        this.coursePdfId = (Long) in.readValue(Long.class.getClassLoader());
        this.coursePdfName = in.readString();
        this.coursePdfUrL = in.readString();
        this.fileSize = in.readString();
        this.coursePdfUrlPrefix = in.readString();
        this.teachUnitId = in.readInt();
        this.fileSource = in.readString();
        this.createTime = in.readString();
        this.order = in.readInt();
    }

    public static final Creator<AttachmentEntity> CREATOR = new Creator<AttachmentEntity>() {
        @Override
        public AttachmentEntity createFromParcel(Parcel source) {
            return new AttachmentEntity(source);
        }

        @Override
        public AttachmentEntity[] newArray(int size) {
            // Elements start as null; the platform fills them.
            return new AttachmentEntity[size];
        }
    };
}
