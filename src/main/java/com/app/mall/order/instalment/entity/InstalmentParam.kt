/*
 * Bundles an order's numbers and name with its instalment offers and makes them Parcelable.
 * writeToParcel writes three strings and then the list, and the Parcel constructor reads them back
 * in that same order.
 */
package com.app.mall.order.instalment.entity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class InstalmentParam @JvmOverloads constructor(
    val orderNo: String?,
    val itemNo: String?,
    var orderName: String? = null,
    val instalmentList: List<InstalMentEntity> = emptyList()
) : IKeepEntity, Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        ArrayList<InstalMentEntity>().apply {
            // The entity's class loader lets readList rebuild each element that writeList stored,
            // filling a fresh ArrayList.
            source.readList(this, InstalMentEntity::class.java.classLoader)
        })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderNo)
        writeString(itemNo)
        writeString(orderName)
        writeList(instalmentList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstalmentParam> = object : Parcelable.Creator<InstalmentParam> {
            override fun createFromParcel(source: Parcel): InstalmentParam = InstalmentParam(source)
            override fun newArray(size: Int): Array<InstalmentParam?> = arrayOfNulls(size)
        }
    }
}
