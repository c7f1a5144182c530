/*
 * Bundles a teaching unit id, a live id and an optional list of short videos so they can pass
 * through a Parcel. writeToParcel and the Parcel constructor walk the fields in the same order.
 * The JvmField CREATOR is exposed as the static field that Android looks up when unparceling.
 */
package com.app.course.questionbank.examentity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity
import com.app.core.nodestudy.ShortVideoEntity

/**
 * 视频查看结果保存的类
 */
data class VideoResultEntity(
    var teachUnitId: Long, var liveId: Long,
    var shortVideoList: List<ShortVideoEntity>?
) :
    Parcelable, IKeepEntity {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.createTypedArrayList(ShortVideoEntity.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(teachUnitId)
        dest.writeLong(liveId)
        // A null list is written as a null marker, and createTypedArrayList reads that marker back
        // as null, so a null list stays null after unparceling.
        dest.writeTypedList(shortVideoList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoResultEntity> =
            object : Parcelable.Creator<VideoResultEntity> {
                override fun createFromParcel(source: Parcel): VideoResultEntity {
                    return VideoResultEntity(source)
                }

                override fun newArray(size: Int): Array<VideoResultEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
