/*
 * Holds a group sign-in card's image URL, order, location and award count, and flattens it into a
 * Parcel and back so it can pass between Android components.
 */
package com.app.core.greendao.imentity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class GroupSignInCardEntity(
    var signInImgUrl: String? = null,
    var signInOrder: Int = 0,
    var signInLocation: String? = null,
    var signInAwards: Int = 0
) : IKeepEntity, Parcelable{

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing only one of the
     * two orders would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signInImgUrl)
        parcel.writeInt(signInOrder)
        parcel.writeString(signInLocation)
        parcel.writeInt(signInAwards)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupSignInCardEntity> {
        override fun createFromParcel(parcel: Parcel): GroupSignInCardEntity {
            return GroupSignInCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<GroupSignInCardEntity?> {
            return arrayOfNulls<GroupSignInCardEntity>(size)
        }
    }

}
