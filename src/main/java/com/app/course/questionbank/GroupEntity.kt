/*
 * Holds one question group, its type and its card list, and makes it Parcelable. It writes the
 * type and then the typed list, and reads them back in the same order.
 */
package com.app.course.questionbank

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class GroupEntity(
        // 当前题组的类型
        var questionType: String,
        var groupList: List<ExamCardEntity>?
) : Parcelable, IKeepEntity {
    /**
     * A null type read from the parcel becomes an empty string, and a list written as null is read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createTypedArrayList(ExamCardEntity.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionType)
        parcel.writeTypedList(groupList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupEntity> {
        override fun createFromParcel(parcel: Parcel): GroupEntity {
            return GroupEntity(parcel)
        }

        override fun newArray(size: Int): Array<GroupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
