/*
 * Holds one subject entry (ids, name, date range, live and mock flags, order detail id, default
 * marker) and makes it Parcelable. The parcel constructor reads fields in the same order
 * writeToParcel writes them, and the companion CREATOR rebuilds instances through that
 * constructor. Nullable Ints go through writeValue and readValue so a null survives the round
 * trip.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

class SubjectEntityNew() : Parcelable, IKeepEntity {

    var subjectId: Int? = 0 // 科目code

    var knowledgeTreeId: Int? = 0 // 系绪code

    //科目的名称
    var subjectName: String? = null

    var beginDate: String? = null//开始时间

    var endDate: String? = null//结束时间

    var hasLive: Int? = 0

    var hasMock: Int? = 0

    var activityList: ArrayList<MockOrTikuEntity>? = null

    /**
     * orderDetailId is a non-null Long, so writeToParcel always writes a boxed Long for it, which
     * the parcel constructor can cast back with !!.
     */
    var orderDetailId: Long = 0

    var defaultSubject: Int? = 0


    /**
     * Each read must match writeToParcel's order slot by slot; swapping two reads would hand one
     * field's value to another.
     */
    constructor(parcel: Parcel) : this() {
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        knowledgeTreeId = parcel.readValue(Int::class.java.classLoader) as? Int
        beginDate = parcel.readString()
        endDate = parcel.readString()
        hasLive = parcel.readValue(Int::class.java.classLoader) as? Int
        hasMock = parcel.readValue(Int::class.java.classLoader) as? Int
        orderDetailId = (parcel.readValue(Long::class.java.classLoader) as? Long)!!
        defaultSubject = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * With a null parcel every call is skipped and nothing is written.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeValue(subjectId)
        parcel?.writeString(subjectName)
        parcel?.writeValue(knowledgeTreeId)
        parcel?.writeString(beginDate)
        parcel?.writeString(endDate)
        parcel?.writeValue(hasLive)
        parcel?.writeValue(hasMock)
        parcel?.writeValue(orderDetailId)
        parcel?.writeValue(defaultSubject)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<SubjectEntityNew> {
        override fun createFromParcel(parcel: Parcel): SubjectEntityNew {
            return SubjectEntityNew(parcel)
        }

        override fun newArray(size: Int): Array<SubjectEntityNew?> {
            return arrayOfNulls(size)
        }
    }


}
