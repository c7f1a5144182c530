/*
 * Bindable, parcelable description of one pay-gift activity: ids, names, type codes, a display
 * time range, threshold rules and gift-selection settings. Each setter stores the value and
 * notifies data binding with the BindingVariables id of the same name, so bound views update on
 * assignment. The startTime and endTime getters rewrite hyphens as dots on every read, so callers
 * never see the stored form. The Parcel constructor and writeToParcel share one fixed field order
 * that differs from the declaration order and ends with thresholdInfo, so a new field must be
 * inserted at the same position in both.
 */
package com.app.mall.entity.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.IKeepEntity
import com.app.mall.BindingVariables

class PayGiftActivityEntity() : BaseObservable(), IKeepEntity, Parcelable {

    @get:Bindable
    var activityId = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityId)
    }
    @get:Bindable
    var activityName: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityName)
    }
    @get:Bindable
    var activityDesc: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityDesc)
    }
    @get:Bindable
    var activityGuidelineUrl: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityGuidelineUrl)
    }
    @get:Bindable
    var activityType = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityType)
    }
    @get:Bindable
    var startTime: String = ""
    get() {
        // Returns the stored text with every "-" turned into "."; for example, "a-b-c" becomes
        // "a.b.c", and an empty value stays empty.
        return (if(TextUtils.isEmpty(field)) "" else field).replace("-", ".")
    }
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.startTime)
    }
    @get:Bindable
    var endTime: String = ""
    get() {
        // Same rewrite as startTime; it runs on every read, including the read that writeToParcel
        // makes.
        return (if(TextUtils.isEmpty(field)) "" else field).replace("-", ".")
    }
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.endTime)
    }
    @get:Bindable
    var thresholdType = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.thresholdType)
    }
    /**
     * 阈值信息
     */
    @get:Bindable
    var thresholdInfo: ArrayList<ThresholdEntity> = arrayListOf()
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.thresholdInfo)
    }
    /**
     * 活动标签
     */
    @get:Bindable
    var activityLabel: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.activityLabel)
    }
    //关联关系
    @get:Bindable
    var salesRelationship = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.salesRelationship)
    }
    //赠送类型
    @get:Bindable
    var presentType = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.presentType)
    }
    //随机可选数量
    @get:Bindable
    var presentRandomSelectNum = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.presentRandomSelectNum)
    }
    //随机加载可选赠品数
    @get:Bindable
    var loadSelectPersentSegment = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.loadSelectPersentSegment)
    }
    //关联关系
    @get:Bindable
    var salesRelationShip = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.salesRelationShip)
    }
    //赠品类型描述
    @get:Bindable
    var presentTypeLabel = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.presentTypeLabel)
    }

    //排序号
    @get:Bindable
    var sort = 0
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.sort)
    }

    //选中赠品
    fun pickThreshold() {

    }

    /**
     * Reads must follow writeToParcel exactly. For instance, presentTypeLabel comes right after
     * thresholdType here, although it is declared near the end.
     */
    constructor(parcel: Parcel) : this() {
        activityId = parcel.readInt()
        activityName = parcel.readString() ?: ""
        activityDesc = parcel.readString() ?: ""
        activityGuidelineUrl = parcel.readString() ?: ""
        activityType = parcel.readInt()
        // The setter stores whatever the parcel held, which is the dotted form the getter produced
        // when writing.
        startTime = parcel.readString() ?: ""
        endTime = parcel.readString() ?: ""
        thresholdType = parcel.readInt()
        presentTypeLabel = parcel.readString() ?: ""
        salesRelationship = parcel.readInt()
        presentType = parcel.readInt()
        presentRandomSelectNum = parcel.readInt()
        loadSelectPersentSegment = parcel.readInt()
        salesRelationShip = parcel.readInt()
        sort = parcel.readInt()
        // Read last because it was written last; elements are resolved with the class loader taken
        // from the ThresholdEntity companion's class.
        parcel.readList(thresholdInfo, ThresholdEntity.CREATOR::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activityId)
        parcel.writeString(activityName)
        parcel.writeString(activityDesc)
        parcel.writeString(activityGuidelineUrl)
        parcel.writeInt(activityType)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(thresholdType)
        parcel.writeString(presentTypeLabel)
        parcel.writeInt(salesRelationship)
        parcel.writeInt(presentType)
        parcel.writeInt(presentRandomSelectNum)
        parcel.writeInt(loadSelectPersentSegment)
        parcel.writeInt(salesRelationShip)
        parcel.writeInt(sort)
        parcel.writeList(thresholdInfo)
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray returns a null-filled array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PayGiftActivityEntity> {
        override fun createFromParcel(parcel: Parcel): PayGiftActivityEntity {
            return PayGiftActivityEntity(parcel)
        }

        override fun newArray(size: Int): Array<PayGiftActivityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
