/*
 * Holds one course's class date and time, live and replay identifiers, make-up courseware and
 * attachment list. It implements Parcelable so it can travel between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, and
 * CREATOR uses that constructor to rebuild instances. CourseAllAttachmentEntityUtil does not set
 * isTraining, playWebCastIdForMakeUp or courseTeacherName; those get values only through their
 * setters or from a parcel.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.greendao.dao.AttachmentEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;

import java.util.List;

public class CourseAllAttachmentsEntity implements Parcelable {

    private String attendClassDate;
    private String attendClassTime;
    private String audioURL;
    private String playWebcastId;
    private String teachUnitName;
    private int courseLiveStatus;
    private String liveProvider;
    private int courseId;
    private int isTraining;
    private String courseOnShowId;
    private String playWebCastIdForMakeUp;
    private String courseTeacherName;
    /**
     * Stored in a parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isCheckout;
    private CoursewareMakeUpEntity attachmentForMakeUp;
    private List<AttachmentEntity> attachmentList;
    private String liveProviderMakeUp;

    private int replayState;

    public CourseAllAttachmentsEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Reading one field out of place
     * shifts every later read. For example, swapping the replayState and liveProviderMakeUp reads
     * would try to read an int where a string was written.
     */
    protected CourseAllAttachmentsEntity(Parcel in) {
        attendClassDate = in.readString();
        attendClassTime = in.readString();
        audioURL = in.readString();
        playWebcastId = in.readString();
        teachUnitName = in.readString();
        courseLiveStatus = in.readInt();
        liveProvider = in.readString();
        courseId = in.readInt();
        isTraining = in.readInt();
        courseOnShowId = in.readString();
        playWebCastIdForMakeUp = in.readString();
        courseTeacherName = in.readString();
        isCheckout = in.readByte() != 0;
        // The class loader lets the Parcel find CoursewareMakeUpEntity's CREATOR. A null written
        // by writeParcelable reads back as null.
        attachmentForMakeUp = in.readParcelable(CoursewareMakeUpEntity.class.getClassLoader());
        // Pairs with writeTypedList. A null list is written as length -1 and reads back as null
        // rather than as an empty list.
        attachmentList = in.createTypedArrayList(AttachmentEntity.CREATOR);
        replayState = in.readInt();
        liveProviderMakeUp = in.readString();
    }

    /**
     * Android's Parcelable mechanism requires this static field to create instances and arrays
     * when unparceling.
     */
    public static final Creator<CourseAllAttachmentsEntity> CREATOR = new Creator<CourseAllAttachmentsEntity>() {
        @Override
        public CourseAllAttachmentsEntity createFromParcel(Parcel in) {
            return new CourseAllAttachmentsEntity(in);
        }

        @Override
        public CourseAllAttachmentsEntity[] newArray(int size) {
            return new CourseAllAttachmentsEntity[size];
        }
    };

    public CoursewareMakeUpEntity getAttachmentForMakeUp() {
        return attachmentForMakeUp;
    }

    public List<AttachmentEntity> getAttachmentList() {
        return attachmentList;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public String getCourseTeacherName() {
        return courseTeacherName;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getLiveProviderMakeUp() {
        return liveProviderMakeUp;
    }

    public String getPlayWebCastIdForMakeUp() {
        return playWebCastIdForMakeUp;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public int getReplayState() {
        return replayState;
    }

    public String getTeachUnitName() {
        return teachUnitName;
    }

    public boolean isCheckout() {
        return isCheckout;
    }

    public void setAttachmentForMakeUp(CoursewareMakeUpEntity attachmentForMakeUp) {
        this.attachmentForMakeUp = attachmentForMakeUp;
    }

    public void setAttachmentList(List<AttachmentEntity> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAttendClassDate(String attendClassDate) {
        this.attendClassDate = attendClassDate;
    }

    public void setAttendClassTime(String attendClassTime) {
        this.attendClassTime = attendClassTime;
    }

    public void setAudioURL(String audioURL) {
        this.audioURL = audioURL;
    }

    public void setCheckout(boolean checkout) {
        isCheckout = checkout;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseLiveStatus(int courseLiveStatus) {
        this.courseLiveStatus = courseLiveStatus;
    }

    public void setCourseOnShowId(String courseOnShowId) {
        this.courseOnShowId = courseOnShowId;
    }

    public void setCourseTeacherName(String courseTeacherName) {
        this.courseTeacherName = courseTeacherName;
    }

    public void setIsTraining(int isTraining) {
        this.isTraining = isTraining;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setLiveProviderMakeUp(String liveProviderMakeUp) {
        this.liveProviderMakeUp = liveProviderMakeUp;
    }

    public void setPlayWebCastIdForMakeUp(String playWebCastIdForMakeUp) {
        this.playWebCastIdForMakeUp = playWebCastIdForMakeUp;
    }

    public void setPlayWebcastId(String playWebcastId) {
        this.playWebcastId = playWebcastId;
    }

    public void setReplayState(int replayState) {
        this.replayState = replayState;
    }

    public void setTeachUnitName(String teachUnitName) {
        this.teachUnitName = teachUnitName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the right flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendClassDate);
        dest.writeString(attendClassTime);
        dest.writeString(audioURL);
        dest.writeString(playWebcastId);
        dest.writeString(teachUnitName);
        dest.writeInt(courseLiveStatus);
        dest.writeString(liveProvider);
        dest.writeInt(courseId);
        dest.writeInt(isTraining);
        dest.writeString(courseOnShowId);
        dest.writeString(playWebCastIdForMakeUp);
        dest.writeString(courseTeacherName);
        dest.writeByte((byte) (isCheckout ? 1 : 0));
        // The flags are passed through so the nested courseware object is written under the same
        // conditions as this one.
        dest.writeParcelable(attachmentForMakeUp, flags);
        dest.writeTypedList(attachmentList);
        // same order as the Parcel constructor reads them
        dest.writeInt(replayState);
        dest.writeString(liveProviderMakeUp);
    }
}
