/*
 * Holds four integer activity fields that data-binding layouts observe and that can travel between
 * Android components in a Parcel. Each setter stores the value and then notifies its generated BR
 * id so bound views refresh. The parcel constructor fills the object through those same setters.
 */
package com.app.mall.entity.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.IKeepEntity
import com.app.mall.BR

class RecommendActivityEntity constructor() : BaseObservable(), IKeepEntity, Parcelable {
    /**
     * 充值送
     */
    @get:Bindable
    var payGiftActivity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.payGiftActivity)
        }

    /**
     * 套装
     */
    @get:Bindable
    var suitActivity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.suitActivity)
        }
    /**
     * 满减
     */
    @get:Bindable
    var reductionActivity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.reductionActivity)
        }
    /**
     * 时间折扣
     */
    @get:Bindable
    var timeDiscountActivity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeDiscountActivity)
        }


    /**
     * Parcel keeps no field names, so this write order must match the read order in the parcel
     * constructor exactly. Swapping two lines on one side only would silently swap the values of
     * those fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payGiftActivity)
        parcel.writeInt(suitActivity)
        parcel.writeInt(reductionActivity)
        parcel.writeInt(timeDiscountActivity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances. newArray returns an array
     * of nulls that the framework fills itself.
     */
    companion object CREATOR : Parcelable.Creator<RecommendActivityEntity> {
        override fun createFromParcel(parcel: Parcel): RecommendActivityEntity {
            return RecommendActivityEntity(parcel)
        }

        override fun newArray(size: Int): Array<RecommendActivityEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read goes through a setter and fires notifyPropertyChanged. On a fresh object no
     * callbacks are attached yet, so nothing is refreshed.
     */
    constructor(parcel: Parcel) : this() {
        payGiftActivity = parcel.readInt()
        suitActivity = parcel.readInt()
        reductionActivity = parcel.readInt()
        timeDiscountActivity = parcel.readInt()
    }
}
