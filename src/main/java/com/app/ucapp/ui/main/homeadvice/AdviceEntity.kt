/*
 * Holds one advice option, which may nest child options of the same type, and lets it pass through
 * a Parcel. writeToParcel and the Parcel constructor must keep the same field order: id, the three
 * strings, the children list, then isChoose.
 */
package com.app.ucapp.ui.main.homeadvice

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class AdviceEntity (
    var id: Long?,
    var name:String,
    var imgActive:String,
    var imgSilence: String,
    var children: List<AdviceEntity>?,
    var isChoose: Boolean? = false
): Parcelable, IKeepEntity {
    /**
     * Null strings read back as empty strings. The id and isChoose are read as boxed values, so
     * null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(CREATOR),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(imgActive)
        parcel.writeString(imgSilence)
        parcel.writeTypedList(children)
        parcel.writeValue(isChoose)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable lookup finds it, and the constructor also uses it to rebuild the
     * children list.
     */
    companion object CREATOR : Parcelable.Creator<AdviceEntity> {
        override fun createFromParcel(parcel: Parcel): AdviceEntity {
            return AdviceEntity(parcel)
        }

        override fun newArray(size: Int): Array<AdviceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
