/*
 * Bindable, parcelable gift item holding a SKU id, a name, two image urls, two prices and a
 * selection flag. Every setter stores its value and then notifies data binding through the BR id
 * of the same name. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and that order differs from the declaration order: the prices come before the
 * images.
 */
package com.app.mall.entity.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.BR
import com.app.core.IKeepEntity

class GiftEntity() : BaseObservable(), IKeepEntity, Parcelable {

    @get:Bindable
    var skuId: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BR.skuId)
    }
    @get:Bindable
    var giftName: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BR.giftName)
    }
    @get:Bindable
    var mobileImg: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BR.mobileImg)
    }
    @get:Bindable
    var pcImg: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BR.pcImg)
    }
    @get:Bindable
    var salePrice: Double = 0.0
    set(value) {
        field = value
        notifyPropertyChanged(BR.salePrice)
    }
    @get:Bindable
    var lowPrice: Double = 0.0
    set(value) {
        field = value
        notifyPropertyChanged(BR.lowPrice)
    }

    // 活动勾选
    @get:Bindable
    var selected = false
    set(value) {
        field = value
        notifyPropertyChanged(BR.selected)
    }


    constructor(parcel: Parcel) : this() {
        // A null string in the parcel becomes "", so the non-null properties never hold null.
        skuId = parcel.readString() ?: ""
        giftName = parcel.readString() ?: ""
        salePrice = parcel.readDouble()
        lowPrice = parcel.readDouble()
        pcImg = parcel.readString() ?: ""
        mobileImg = parcel.readString() ?: ""
        // selected travels as an Int, 1 for true and 0 for false; any value other than 1 reads
        // back as false.
        selected = parcel.readInt() == 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(giftName)
        parcel.writeDouble(salePrice)
        parcel.writeDouble(lowPrice)
        parcel.writeString(pcImg)
        parcel.writeString(mobileImg)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GiftEntity> {
        override fun createFromParcel(parcel: Parcel): GiftEntity {
            return GiftEntity(parcel)
        }

        override fun newArray(size: Int): Array<GiftEntity?> {
            return arrayOfNulls(size)
        }
    }
}
