/*
 * Parcelable carrier for an activity type, an image URL and a parameter object. writeToParcel and
 * the Parcel constructor handle the two strings in the same order.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

class MockOrTikuEntity() : Parcelable,IKeepEntity {
    var activityType: String? = null
    var imgUrl: String? = null
    var params: MockOrTikuParamEntity? = null

    /**
     * Reads values in exactly the order writeToParcel writes them, because parcel values carry no
     * names; swapping the two reads would put the image URL into activityType.
     */
    constructor(parcel: Parcel) : this() {
        activityType = parcel.readString()
        imgUrl = parcel.readString()
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityType)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<MockOrTikuEntity> {
        override fun createFromParcel(parcel: Parcel): MockOrTikuEntity {
            return MockOrTikuEntity(parcel)
        }

        override fun newArray(size: Int): Array<MockOrTikuEntity?> {
            return arrayOfNulls(size)
        }
    }
}
