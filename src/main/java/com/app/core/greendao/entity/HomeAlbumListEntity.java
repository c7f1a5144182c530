/*
 * Carries one album picture's id, owner, link, creation time and praise state, and moves between
 * Android components through a Parcel. Only the praise count and praise flag are mutable, so a
 * screen can change them in place after a like without rebuilding the object.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture of a user's album, as the album screens list it and the album detail opens it (handed
 * over as a Parcelable, as the album detail's route and its pages read it).
 */
public class HomeAlbumListEntity implements Serializable, Parcelable {
    private int id;
    private int userId;
    private String pictureUrl;
    private String createTime;
    private int praiseCount;
    private int isPraise;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Changes only the count; isPraise is a separate field, so a caller toggling a praise sets
     * both to keep them consistent.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public HomeAlbumListEntity() {
    }

    /**
     * Reads the six fields in exactly the order writeToParcel writes them: int, int, string,
     * string, int, int. Adding or reordering a field in one method but not the other shifts every
     * later read.
     */
    protected HomeAlbumListEntity(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        pictureUrl = in.readString();
        createTime = in.readString();
        praiseCount = in.readInt();
        isPraise = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(pictureUrl);
        dest.writeString(createTime);
        dest.writeInt(praiseCount);
        dest.writeInt(isPraise);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<HomeAlbumListEntity> CREATOR = new Creator<HomeAlbumListEntity>() {
        @Override
        public HomeAlbumListEntity createFromParcel(Parcel in) {
            return new HomeAlbumListEntity(in);
        }

        @Override
        public HomeAlbumListEntity[] newArray(int size) {
            return new HomeAlbumListEntity[size];
        }
    };
}
