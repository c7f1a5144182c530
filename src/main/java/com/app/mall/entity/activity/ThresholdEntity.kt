/*
 * Holds one threshold level of an activity: a price value, a type label and a list of GiftEntity
 * gifts, each observable by data binding. It is written to and rebuilt from a Parcel in a fixed
 * order: double, then list, then string.
 */
package com.app.mall.entity.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.IKeepEntity
import com.app.mall.BR

import java.util.ArrayList

/**
 * 活动实体信息
 */
class ThresholdEntity() : BaseObservable(), IKeepEntity, Parcelable {
    /**
     * 门槛层级价格
     */
    @get:Bindable
    var levelVal = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.levelVal)
        }

    @get:Bindable
    var thresholdTypeLabel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.thresholdTypeLabel)
        }

    /**
     * 礼品列表
     */
    @get:Bindable
    var giftList = ArrayList<GiftEntity>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.giftList)
        }


    /**
     * The label is written after the list even though it is declared before it. The parcel
     * constructor reads in this same order, and any change has to be made on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(levelVal)
        parcel.writeList(giftList)
        parcel.writeString(thresholdTypeLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThresholdEntity> {
        override fun createFromParcel(parcel: Parcel): ThresholdEntity {
            return ThresholdEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThresholdEntity?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        levelVal = parcel.readDouble()
        // readList appends into the existing empty giftList directly, not through the setter, so
        // BR.giftList is not notified. The class loader comes from the class of
        // GiftEntity.CREATOR.
        parcel.readList(giftList, GiftEntity.CREATOR.javaClass.classLoader)
        // A null string in the parcel becomes an empty label, so thresholdTypeLabel is never null.
        thresholdTypeLabel = parcel.readString() ?: ""
    }
}
