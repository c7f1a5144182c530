/*
 * Carries one course item's detail as an observable bean that can also travel through an Android
 * Parcel. Every setter stores its value and then notifies its own binding id. A Parcel has no
 * keys, so the parcel constructor and writeToParcel must handle the same fields in exactly the
 * same order and with the same types. The CREATOR companion lets the framework rebuild an instance
 * by calling the parcel constructor.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables

class ClassDetailEntity : BaseObservable, Parcelable {

    @Bindable
    open var categoryId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.categoryId)
        }

    @Bindable
    open var channelAppids: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.channelAppids)
        }

    @Bindable
    open var defaultSales = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.defaultSales)
        }

    @Bindable
    open var isSupportInsurance = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.isSupportInsurance)
        }

    @Bindable
    open var isSupportLoan = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.isSupportLoan)
        }

    @Bindable
    open var itemName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemName)
        }

    @Bindable
    open var itemNo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemNo)
        }

    /**
     * Stored as a Long, so it is written with writeLong and read with readLong; changing its type
     * means changing both sides.
     */
    @Bindable
    open var lastOperateTime: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.lastOperateTime)
        }

    @Bindable
    open var mobilePicUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.mobilePicUrl)
        }

    @Bindable
    open var packageId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.packageId)
        }

    @Bindable
    open var pcPicUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.pcPicUrl)
        }

    @Bindable
    open var premium = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.premium)
        }

    /**
     * A Double, paired with writeDouble and readDouble; if the type changes here but not in the
     * parcel code, every field after it is read wrongly.
     */
    @Bindable
    open var price = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.price)
        }

    @Bindable
    open var productNo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.productNo)
        }

    @Bindable
    open var regionIds: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.regionIds)
        }

    @Bindable
    open var sales = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.sales)
        }

    @Bindable
    open var status = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.status)
        }

    @Bindable
    open var videoUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.videoUrl)
        }

    constructor()

    /**
     * Reads fields in the order writeToParcel writes them, from itemNo through packageId. Each
     * assignment goes through its setter, so it also calls notifyPropertyChanged. A null string
     * that was written with writeString comes back as null from readString.
     */
    constructor(parcel: Parcel) : this() {
        itemNo = parcel.readString()
        itemName = parcel.readString()
        price = parcel.readDouble()
        status = parcel.readInt()
        channelAppids = parcel.readString()
        regionIds = parcel.readString()
        categoryId = parcel.readInt()
        isSupportLoan = parcel.readInt()
        lastOperateTime = parcel.readLong()
        premium = parcel.readInt()
        productNo = parcel.readString()
        isSupportInsurance = parcel.readInt()
        defaultSales = parcel.readInt()
        sales = parcel.readInt()
        pcPicUrl = parcel.readString()
        mobilePicUrl = parcel.readString()
        videoUrl = parcel.readString()
        packageId = parcel.readInt()
    }

    /**
     * If the parcel is null, every write is skipped through the safe calls and nothing is written.
     * A new field needs a write here and a read at the same position in the parcel constructor;
     * otherwise every later field shifts and is read as the wrong type.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(itemNo)
        parcel?.writeString(itemName)
        parcel?.writeDouble(price)
        parcel?.writeInt(status)
        parcel?.writeString(channelAppids)
        parcel?.writeString(regionIds)
        parcel?.writeInt(categoryId)
        parcel?.writeInt(isSupportLoan)
        parcel?.writeLong(lastOperateTime)
        parcel?.writeInt(premium)
        parcel?.writeString(productNo)
        parcel?.writeInt(isSupportInsurance)
        parcel?.writeInt(defaultSales)
        parcel?.writeInt(sales)
        parcel?.writeString(pcPicUrl)
        parcel?.writeString(mobilePicUrl)
        parcel?.writeString(videoUrl)
        parcel?.writeInt(packageId)
    }

    /**
     * 0 tells the framework that the written contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<ClassDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ClassDetailEntity {
            return ClassDetailEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ClassDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
