/*
 * Holds one study-time row and travels between components as a Parcelable, which is how the dialog
 * receives its list.
 */
package com.app.ucapp.ui.main.studyDialog

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

data class StudyTimeEntity  (
    var name: String?,
    var lessonType0: Long?,//直播课时时长
    var lessonType1: Long?,//录播课时时长
    var hideDivider:Boolean = false
): IKeepEntity, Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them: name, live duration,
     * recorded duration, then the divider flag as a byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue is used so that null durations survive the round trip.
        parcel.writeValue(lessonType0)
        parcel.writeValue(lessonType1)
        parcel.writeByte(if (hideDivider) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyTimeEntity> {
        override fun createFromParcel(parcel: Parcel): StudyTimeEntity {
            return StudyTimeEntity(parcel)
        }

        override fun newArray(size: Int): Array<StudyTimeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
