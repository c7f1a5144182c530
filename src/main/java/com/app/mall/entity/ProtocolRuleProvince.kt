/*
 * Carries one province's service rule as a Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable

class ProtocolRuleProvince() : Parcelable {
	var provinceName: String = ""
	var serviceEndDate: String = ""
	var provinceId: Int = 0
	var baseServicePeriod: Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The write order is name, id, end date, then period, which is not the declaration order.
		// The Parcel constructor reads in this same sequence, so any change must be made in both
		// places.
		parcel.writeString(this.provinceName)
		parcel.writeInt(this.provinceId)
		parcel.writeString(this.serviceEndDate)
		parcel.writeInt(this.baseServicePeriod)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	constructor(parcel: Parcel) : this() {
		// A null string from the parcel becomes empty, so the field stays non-null.
		this.provinceName = parcel.readString() ?: ""
		this.provinceId = parcel.readInt()
		this.serviceEndDate = parcel.readString() ?: ""
		this.baseServicePeriod = parcel.readInt()
	}
	
	/**
	 * Naming the companion CREATOR lets Android find it as the creator; newArray only returns an
	 * array filled with nulls.
	 */
	companion object CREATOR : Parcelable.Creator<ProtocolRuleProvince> {
		override fun createFromParcel(parcel: Parcel): ProtocolRuleProvince {
			return ProtocolRuleProvince(parcel)
		}
		
		override fun newArray(size: Int): Array<ProtocolRuleProvince?> {
			return arrayOfNulls(size)
		}
	}
}
