/*
 * Data record of a paper id, name, completion status and record id that can travel through an
 * Android Parcel.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class CourseHomeWorkEntity(

    var paperId: Int,

    var paperName: String?,

    var completeStatus: Int,

    var recordId: Int,

    ) : Parcelable, IKeepEntity {


    /**
     * Reads int, string, int, int in the order writeToParcel writes them; a null paperName comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paperId)
        parcel.writeString(paperName)
        parcel.writeInt(completeStatus)
        parcel.writeInt(recordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseHomeWorkEntity> {
        override fun createFromParcel(parcel: Parcel): CourseHomeWorkEntity {
            return CourseHomeWorkEntity(parcel)
        }

        override fun newArray(size: Int): Array<CourseHomeWorkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
