/*
 * Describes one teacher record as six strings and an int status, and passes it between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order. CREATOR rebuilds
 * an object by handing the Parcel to the private constructor, which reads the fields back in that
 * same order. That constructor is the only one declared, so code outside this class can only
 * create objects through CREATOR.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachersOnDutyEntity implements Parcelable {

    private String teacherName;
    private String familyName;
    private String schoolName;
    private String professional;
    private String teacherAccount;
    private String imgUrl;
    private int status;
    /**
     * Reads six strings and then one int in exactly the sequence writeToParcel writes them.
     * Adding, removing or reordering a field on one side and not the other shifts every later
     * value; for example, swapping schoolName and professional in only one method makes those two
     * values come back exchanged.
     */
    private TeachersOnDutyEntity(Parcel in){
        teacherName=in.readString();
        familyName=in.readString();
        schoolName=in.readString();
        professional=in.readString();
        teacherAccount=in.readString();
        imgUrl=in.readString();
        status=in.readInt();
    }
    public String getFamilyName() {
        return familyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProfessional() {
        return professional;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherAccount() {
        return teacherAccount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherAccount(String teacherAccount) {
        this.teacherAccount = teacherAccount;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String toString() {
        return "TeachersOnDutyEntity{" +
                "teacherName='" + teacherName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", professional='" + professional + '\'' +
                ", teacherAccount='" + teacherAccount + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherName);
        dest.writeString(familyName);
        dest.writeString(schoolName);
        dest.writeString(professional);
        dest.writeString(teacherAccount);
        dest.writeString(imgUrl);
        dest.writeInt(status);
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild one
     * object and newArray to allocate typed arrays of a given size.
     */
    public static final Parcelable.Creator<TeachersOnDutyEntity> CREATOR=new Creator<TeachersOnDutyEntity>() {
        @Override
        public TeachersOnDutyEntity createFromParcel(Parcel source) {
            return new TeachersOnDutyEntity(source);
        }

        @Override
        public TeachersOnDutyEntity[] newArray(int size) {
            return new TeachersOnDutyEntity[size];
        }
    };
}
