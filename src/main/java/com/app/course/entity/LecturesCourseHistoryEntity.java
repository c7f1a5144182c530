/*
 * Adds a replay webcast id and a replay count to the live-lecture entity. It carries both through
 * Parcel by writing them after all of the parent's fields and reading them back in the same
 * position. getCourseType reports 3 for this subclass.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LecturesCourseHistoryEntity extends LecturesCourseLiveEntity {


    /**
     * 回播预告回放id
     */
    private String playWebcastid;
    /**
     * 回播次数
     */
    private int broadcastCount;

    public int getBroadcastCount() {
        // Negative stored values read as 0, so -1 gives 0 and 4 gives 4. The setter and
        // writeToParcel still keep the raw value.
        return broadcastCount <= -1 ? 0 : broadcastCount;
    }

    public String getPlayWebcastid() {
        return playWebcastid;
    }

    public void setBroadcastCount(int broadcastCount) {
        this.broadcastCount = broadcastCount;
    }

    public void setPlayWebcastid(String playWebcastid) {
        this.playWebcastid = playWebcastid;
    }

    @Override
    public int getCourseType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data is written first and the two extra fields after it, matching the order the
        // Parcel constructor reads them. Reordering either side would shift every value that
        // follows.
        super.writeToParcel(dest, flags);
        dest.writeString(this.playWebcastid);
        dest.writeInt(this.broadcastCount);
    }

    public LecturesCourseHistoryEntity() {
    }

    protected LecturesCourseHistoryEntity(Parcel in) {
        super(in);
        this.playWebcastid = in.readString();
        this.broadcastCount = in.readInt();
    }

    /**
     * Declared on this subclass so that unparceling builds this type and runs the constructor that
     * reads the two replay fields.
     */
    public static final Parcelable.Creator<LecturesCourseHistoryEntity> CREATOR = new Parcelable.Creator<LecturesCourseHistoryEntity>() {
        @Override
        public LecturesCourseHistoryEntity createFromParcel(Parcel source) {
            return new LecturesCourseHistoryEntity(source);
        }

        @Override
        public LecturesCourseHistoryEntity[] newArray(int size) {
            return new LecturesCourseHistoryEntity[size];
        }
    };
}
