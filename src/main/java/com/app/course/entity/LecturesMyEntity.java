/*
 * Base lecture record holding the date, begin and end times, name, status, provider, webcast id
 * and two numeric ids of a lecture. It also exposes some of these through the LectureLessonInfo
 * interface. For Parcel it writes its nine fields without calling any superclass writer, and the
 * live and history subclasses append theirs after it. getCourseType reports 1 here, and the
 * subclasses override it with 2 and 3.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.course.ui.free.lectures.LectureLessonInfo;

public class LecturesMyEntity extends LecturesCourseEntity implements Parcelable, LectureLessonInfo {

    /**
     * 直播课程日期
     */
    private String lessonDate;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 直播课程名字
     */
    private String lessonName;
    /**
     * 直播课程状态
     */
    private int lessonStatus;
    /**
     * 讲座供应商
     */
    private String liveProvider;
    /**
     * 讲座id
     */
    private String liveWebcastid;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * liveId and id are separate ints. Both are parceled, and neither is derived from the other
     * here.
     */
    private int liveId;
    private int id;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonName() {
        return lessonName;
    }

    @Override
    public int getLessonStatus() {
        return lessonStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getLiveWebcastid() {
        return liveWebcastid;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setLiveWebcastid(String liveWebcastid) {
        this.liveWebcastid = liveWebcastid;
    }

    /**
     * There is no separate start-time field. This returns beginTime, so setBeginTime also changes
     * what it reports.
     */
    @Override
    public String getStartTime() {
        return beginTime;
    }

    @Override
    public int getCourseType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back, and subclasses write
        // directly after this block. Changing it here without changing the constructor shifts
        // their data too.
        dest.writeString(this.lessonDate);
        dest.writeString(this.beginTime);
        dest.writeString(this.lessonName);
        dest.writeInt(this.lessonStatus);
        dest.writeString(this.liveProvider);
        dest.writeString(this.liveWebcastid);
        dest.writeString(this.endTime);
        dest.writeInt(this.liveId);
        dest.writeInt(this.id);
    }

    public LecturesMyEntity() {
    }

    /**
     * Reads no superclass state and must stay in lockstep with writeToParcel, field for field.
     */
    protected LecturesMyEntity(Parcel in) {
        this.lessonDate = in.readString();
        this.beginTime = in.readString();
        this.lessonName = in.readString();
        this.lessonStatus = in.readInt();
        this.liveProvider = in.readString();
        this.liveWebcastid = in.readString();
        this.endTime = in.readString();
        this.liveId = in.readInt();
        this.id = in.readInt();
    }

    /**
     * Lets Parcel rebuild plain instances of this base type. Each subclass declares its own
     * creator so that it comes back as itself.
     */
    public static final Parcelable.Creator<LecturesMyEntity> CREATOR = new Parcelable.Creator<LecturesMyEntity>() {
        @Override
        public LecturesMyEntity createFromParcel(Parcel source) {
            return new LecturesMyEntity(source);
        }

        @Override
        public LecturesMyEntity[] newArray(int size) {
            return new LecturesMyEntity[size];
        }
    };
}
