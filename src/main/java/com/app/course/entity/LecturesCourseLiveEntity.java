/*
 * Extends the base lecture entity with live-lecture display data: teacher, remarks, label, image,
 * reservation status and count, countdown text and a link. It joins the Parcel chain by writing
 * its nine fields after the parent's and reading them back in the same order, and the history
 * subclass appends its own fields after these. getCourseType reports 2 here.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LecturesCourseLiveEntity extends LecturesMyEntity {


    /**
     * Named values for applyStatus, 0 and 1, matching the two states described on that field.
     */
    public static final int NO_SIGN_UP = 0;

    public static final int ALREADY_SIGNED_UP = 1;


    /**
     * 明示老师名字
     */
    private String teacherName;
    /**
     * 老师一言评语
     */
    private String teacherOneRemark;
    /**
     * 预约直播次数
     */
    private int subscribeCount;
    /**
     * 标签名字
     */
    private String labelName;
    /**
     * 课程一言描述
     */
    private String lessonOneRemark;
    /**
     * 讲座图片url
     */
    private String imgUrl;
    /**
     * 直播预约状态 0：未预约 1:已预约
     */
    private int applyStatus;
    /**
     * 直播icon距离直播时间
     */
    private String distanceTime;
    /**
     * 链接地址
     */
    private String mlinkUrl;

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getDistanceTime() {
        return distanceTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLessonOneRemark() {
        return lessonOneRemark;
    }

    public String getMlinkUrl() {
        return mlinkUrl;
    }

    public int getSubscribeCount() {
        // A negative stored count reads as 0, so -1 becomes 0, while the setter and the parcel
        // keep the raw value.
        return subscribeCount <= -1 ? 0 : subscribeCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherOneRemark() {
        return teacherOneRemark;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setDistanceTime(String distanceTime) {
        this.distanceTime = distanceTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLessonOneRemark(String lessonOneRemark) {
        this.lessonOneRemark = lessonOneRemark;
    }

    public void setMlinkUrl(String mlinkUrl) {
        this.mlinkUrl = mlinkUrl;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherOneRemark(String teacherOneRemark) {
        this.teacherOneRemark = teacherOneRemark;
    }

    @Override
    public int getCourseType() {
        // Returns 2, which sets live entries apart from the base entity's 1 and from the history
        // subclass, which overrides this again with 3.
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data comes first, then these nine fields, in exactly the sequence the Parcel
        // constructor reads them. The history subclass writes after this block, so adding a field
        // here requires the same change in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherOneRemark);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.labelName);
        dest.writeString(this.lessonOneRemark);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.applyStatus);
        dest.writeString(this.distanceTime);
        dest.writeString(this.mlinkUrl);
    }

    public LecturesCourseLiveEntity() {
    }

    protected LecturesCourseLiveEntity(Parcel in) {
        // This must mirror writeToParcel one for one. Reading a string where an int was written
        // would corrupt every value after it, including the subclass's fields.
        super(in);
        this.teacherName = in.readString();
        this.teacherOneRemark = in.readString();
        this.subscribeCount = in.readInt();
        this.labelName = in.readString();
        this.lessonOneRemark = in.readString();
        this.imgUrl = in.readString();
        this.applyStatus = in.readInt();
        this.distanceTime = in.readString();
        this.mlinkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A creator on this class makes unparceling yield this type, with its nine extra fields,
     * rather than the base entity.
     */
    public static final Parcelable.Creator<LecturesCourseLiveEntity> CREATOR = new Parcelable.Creator<LecturesCourseLiveEntity>() {

        @Override
        public LecturesCourseLiveEntity createFromParcel(Parcel source) {
            return new LecturesCourseLiveEntity(source);
        }

        @Override
        public LecturesCourseLiveEntity[] newArray(int size) {
            return new LecturesCourseLiveEntity[size];
        }
    };
}
