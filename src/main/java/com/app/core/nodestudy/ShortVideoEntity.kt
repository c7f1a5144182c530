/*
 * A data entity with ids, a start and end sequence, a duration, optional extra JSON and a boolean
 * flag, which can be passed through an Android Parcel. writeToParcel writes the seven fields in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * static entry Android uses to rebuild instances.
 */
package com.app.core.nodestudy

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class ShortVideoEntity(var videoId: Int,
                            var startSequence: Long,
                            var endSequence: Long, var duration: Int,
                            var extraJson: String? = "",
                            var knowledgeId: Int,
                            var finishWork: Boolean) : IKeepEntity,
        Parcelable {
    /**
     * The reads must match writeToParcel's order and types one for one; reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoId)
        dest.writeLong(startSequence)
        dest.writeLong(endSequence)
        dest.writeInt(duration)
        // extraJson is nullable, and a null written here comes back as null from readString in the
        // constructor.
        dest.writeString(extraJson)
        dest.writeInt(knowledgeId)
        // true is written as 1 and false as 0; the constructor maps any nonzero value back to
        // true.
        dest.writeInt(if (finishWork) 1 else 0)
    }

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortVideoEntity> = object : Parcelable.Creator<ShortVideoEntity> {
            override fun createFromParcel(source: Parcel): ShortVideoEntity {
                return ShortVideoEntity(source)
            }

            // The framework fills the returned all-null array itself.
            override fun newArray(size: Int): Array<ShortVideoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
