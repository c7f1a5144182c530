/*
 * Holds one calendar day's punch-in data and passes it between components as a Parcelable.
 */
package com.app.course.studypunch.calendar

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

// status 1: 已完成
data class CalendarEntity(
  var status: Int = -1,
  var targetTime: Int,
  var studyTime: Int,
  var date: String,
  var day: Int,
  var selected: Boolean,
  var firstSetDay: String
) : IKeepEntity, Parcelable {
  /**
   * Fields are read in exactly the order writeToParcel writes them, and a null string comes back
   * as empty.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString() ?: "",
    parcel.readInt(),
    parcel.readByte() != 0.toByte(),
    parcel.readString() ?: ""
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(status)
    parcel.writeInt(targetTime)
    parcel.writeInt(studyTime)
    parcel.writeString(date)
    parcel.writeInt(day)
    // The flag is sent as a byte (1 means selected) and reads back as true for any nonzero byte.
    parcel.writeByte(if (selected) 1 else 0)
    parcel.writeString(firstSetDay)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR, as Parcelable requires, so the platform can rebuild instances and arrays.
   */
  companion object CREATOR : Parcelable.Creator<CalendarEntity> {
    override fun createFromParcel(parcel: Parcel): CalendarEntity {
      return CalendarEntity(parcel)
    }

    override fun newArray(size: Int): Array<CalendarEntity?> {
      return arrayOfNulls(size)
    }
  }
}
