/*
 * Carries one video's id and a start and end sequence through an Android Parcel. The Parcel
 * constructor reads three longs in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.app.course.questionbank.examentity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

/**
 * 储存视频查看记录的类
 */
data class VideoItemEntity(
    var videoId: Long,
    var startSequence: Long,
    var endSequence: Long
) :
    Parcelable, IKeepEntity {

    /**
     * This order must match writeToParcel exactly, because Parcel values are read back by position
     * and not by name.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(videoId)
        parcel.writeLong(startSequence)
        parcel.writeLong(endSequence)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoItemEntity> {
        override fun createFromParcel(parcel: Parcel): VideoItemEntity {
            return VideoItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<VideoItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
