/*
 * Bindable, parcelable wrapper around a list of pay-gift activities and a recommendation record
 * that names one of them by id. Each setter stores the value and then notifies data binding with
 * the matching BindingVariables id, so views bound to either property refresh when it is replaced.
 * pickRecommendGift joins the two by matching the recommendation's payGiftActivity id against each
 * activity's activityId. Parceling writes the list first and the recommendation second, and the
 * Parcel constructor reads them back in that same order.
 */
package com.app.mall.entity.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.IKeepEntity
import com.app.core.utils.CollectionUtils
import com.app.mall.BindingVariables

class ActivityResultEntity() : BaseObservable(), IKeepEntity, Parcelable {

    @get:Bindable
    var payGiftActivity: ArrayList<PayGiftActivityEntity> = arrayListOf()
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.payGiftActivity)
    }

    @get:Bindable
    var recommendActivityIds: RecommendActivityEntity? = null
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.recommendActivityIds)
    }

    /**
     * 从赠品活动中找出推荐的活动
     * @return 推荐的赠品活动，没有时为null
     */
    fun pickRecommendGift(): PayGiftActivityEntity? {
        if (null == recommendActivityIds) return null
        if (CollectionUtils.isEmpty(payGiftActivity)) return null
        val recommendId = recommendActivityIds!!.payGiftActivity
        // Ids of zero or below mean there is no recommendation. For example, recommendId 7 with
        // activities 3, 7, 7 returns the first 7, while 0 returns null without scanning.
        if (recommendId > 0) {
            val iterator = payGiftActivity.iterator()
            while (iterator.hasNext()) {
                val payGiftActivityEntity = iterator.next()
                if (payGiftActivityEntity.activityId == recommendId) {
                    return payGiftActivityEntity
                }
            }
        }
        return null
    }

    constructor(source: Parcel) : this() {
        source.readList(payGiftActivity, PayGiftActivityEntity::class.java.classLoader)
        recommendActivityIds = source.readParcelable(RecommendActivityEntity::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeList(payGiftActivity)
        writeParcelable(recommendActivityIds, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityResultEntity> {
        override fun createFromParcel(source: Parcel): ActivityResultEntity = ActivityResultEntity(source)
        override fun newArray(size: Int): Array<ActivityResultEntity?> = arrayOfNulls(size)
    }
}
