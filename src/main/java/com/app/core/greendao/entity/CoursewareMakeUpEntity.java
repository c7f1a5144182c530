/*
 * Carries one make-up handout between Android components as a Parcelable. writeToParcel flattens
 * the seven fields in a fixed order, and CREATOR rebuilds an entry by reading them back in that
 * same order through the Parcel constructor. Apart from parcelling it is a plain bean with setters
 * for most fields; the read time and the teaching unit id are set only through the full
 * constructor or a parcel.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The make-up ("essence") version's handout of a lesson: the PDF's name, reading time, id, url
 * with its prefix, size and the lesson it belongs to. Parcelled in field order.
 */
public class CoursewareMakeUpEntity implements Parcelable {
    private String pdfNameForMakeUp;
    private long pdfReadTimeForMakeUp;
    private String pdfIdForMakeUp;
    private String pdfUrlForMakeUp;
    private String pdfSizeForMakeUp;
    private int teachUnitId;
    private String pdfUrlForMakeUpPrefix;

    public CoursewareMakeUpEntity() {
    }

    public CoursewareMakeUpEntity(String pdfNameForMakeUp, long pdfReadTimeForMakeUp, String pdfIdForMakeUp,
                                  String pdfUrlForMakeUp, String pdfSizeForMakeUp, int teachUnitId,
                                  String pdfUrlForMakeUpPrefix) {
        this.pdfNameForMakeUp = pdfNameForMakeUp;
        this.pdfReadTimeForMakeUp = pdfReadTimeForMakeUp;
        this.pdfIdForMakeUp = pdfIdForMakeUp;
        this.pdfUrlForMakeUp = pdfUrlForMakeUp;
        this.pdfSizeForMakeUp = pdfSizeForMakeUp;
        this.teachUnitId = teachUnitId;
        this.pdfUrlForMakeUpPrefix = pdfUrlForMakeUpPrefix;
    }

    /**
     * Java evaluates the arguments left to right, so the reads happen in exactly the order
     * writeToParcel writes: string, long, three strings, int, string. Adding, removing or
     * reordering a field must change both places the same way, or each later value is read as the
     * wrong type.
     */
    protected CoursewareMakeUpEntity(Parcel in) {
        this(in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readInt(),
                in.readString());
    }

    public String getPdfNameForMakeUp() {
        return pdfNameForMakeUp;
    }

    public void setPdfNameForMakeUp(String pdfNameForMakeUp) {
        this.pdfNameForMakeUp = pdfNameForMakeUp;
    }

    public long getPdfReadTimeForMakeUp() {
        return pdfReadTimeForMakeUp;
    }

    public String getPdfIdForMakeUp() {
        return pdfIdForMakeUp;
    }

    public void setPdfIdForMakeUp(String pdfIdForMakeUp) {
        this.pdfIdForMakeUp = pdfIdForMakeUp;
    }

    public String getPdfUrlForMakeUp() {
        return pdfUrlForMakeUp;
    }

    public void setPdfUrlForMakeUp(String pdfUrlForMakeUp) {
        this.pdfUrlForMakeUp = pdfUrlForMakeUp;
    }

    public String getPdfSizeForMakeUp() {
        return pdfSizeForMakeUp;
    }

    public void setPdfSizeForMakeUp(String pdfSizeForMakeUp) {
        this.pdfSizeForMakeUp = pdfSizeForMakeUp;
    }

    public String getPdfUrlForMakeUpPrefix() {
        return pdfUrlForMakeUpPrefix;
    }

    public void setPdfUrlForMakeUpPrefix(String pdfUrlForMakeUpPrefix) {
        this.pdfUrlForMakeUpPrefix = pdfUrlForMakeUpPrefix;
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so a null field survives the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pdfNameForMakeUp);
        dest.writeLong(pdfReadTimeForMakeUp);
        dest.writeString(pdfIdForMakeUp);
        dest.writeString(pdfUrlForMakeUp);
        dest.writeString(pdfSizeForMakeUp);
        dest.writeInt(teachUnitId);
        dest.writeString(pdfUrlForMakeUpPrefix);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name when it unparcels the class, so it must
     * stay named CREATOR.
     */
    public static final Creator<CoursewareMakeUpEntity> CREATOR = new Creator<CoursewareMakeUpEntity>() {
        @Override
        public CoursewareMakeUpEntity createFromParcel(Parcel in) {
            return new CoursewareMakeUpEntity(in);
        }

        @Override
        public CoursewareMakeUpEntity[] newArray(int size) {
            return new CoursewareMakeUpEntity[size];
        }
    };
}
