/*
 * Bundles a first-set day string with an optional list of CalendarEntity days so both can pass
 * through a Parcel. writeToParcel writes the string and then the typed list, and the Parcel
 * constructor reads them back in that same order.
 */
package com.app.course.studypunch.calendar

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

data class CalendarFirstEntity(
    var firstSetDay: String,
    var calendarDays: MutableList<CalendarEntity>?
) : Parcelable, IKeepEntity {

    /**
     * A null string reads back as "", while a list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.createTypedArrayList(CalendarEntity.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstSetDay)
        parcel.writeTypedList(calendarDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarFirstEntity> {
        override fun createFromParcel(parcel: Parcel): CalendarFirstEntity {
            return CalendarFirstEntity(parcel)
        }

        override fun newArray(size: Int): Array<CalendarFirstEntity?> {
            return arrayOfNulls(size)
        }
    }
}
