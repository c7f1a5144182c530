/*
 * Holds one instalment loan offer and makes it Parcelable. writeToParcel writes the six fields in
 * a fixed order, the Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor when unparcelling.
 */
package com.app.mall.order.instalment.entity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class InstalMentEntity(
    val channelCode: String?,
    val channelName: String?,
    var loanAmount: Float?,
    val loanCode: String?,
    val loanValidityEndTime: String?,
    val loanValidityStartTime: String?,
) : IKeepEntity, Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Float::class.java.classLoader) as Float?,
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * The write order here must match the Parcel constructor, because reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(channelCode)
        writeString(channelName)
        writeValue(loanAmount)
        writeString(loanCode)
        writeString(loanValidityEndTime)
        writeString(loanValidityStartTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstalMentEntity> = object : Parcelable.Creator<InstalMentEntity> {
            override fun createFromParcel(source: Parcel): InstalMentEntity = InstalMentEntity(source)
            override fun newArray(size: Int): Array<InstalMentEntity?> = arrayOfNulls(size)
        }
    }
}
