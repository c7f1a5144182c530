/*
 * Holds one study-punch result as six Int fields and carries it between screens as a Parcelable,
 * for example as the "punchResultEntity" argument that StudyPunchDialog reads.
 */
package com.app.course.studypunch

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class PunchResultEntity(
    // 完成状态
    var completeStatus: Int,
    // 目标时间
    var targetTime: Int,
    // 当前学习时间
    var currentStudyTime: Int,
    // 连续打卡天数
    var continueDays: Int,
    // 总共打卡天数
    var totalDays: Int,
    // 赶超百分比
    var beyondPercent: Int
) : Parcelable, IKeepEntity {

    /**
     * Reads the six ints by position, so their order must match writeToParcel exactly or values
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completeStatus)
        parcel.writeInt(targetTime)
        parcel.writeInt(currentStudyTime)
        parcel.writeInt(continueDays)
        parcel.writeInt(totalDays)
        parcel.writeInt(beyondPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable framework finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PunchResultEntity> {
        override fun createFromParcel(parcel: Parcel): PunchResultEntity {
            return PunchResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<PunchResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
