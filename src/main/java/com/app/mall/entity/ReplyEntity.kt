/*
 * Models a reply as a data-binding observable that can also be parcelled. Each property setter
 * writes the field and then fires notifyPropertyChanged with its BR id, so bound views update
 * whenever a value is set. That includes the moment the Parcel constructor fills the object.
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.mall.BR

class ReplyEntity() : BaseObservable(), Parcelable {
	@Bindable
	var commentAnswerId: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.commentAnswerId)
		}

	@Bindable
	var id: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.id)
		}

	@Bindable
	var replyAnswerId: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.replyAnswerId)
		}

	@Bindable
	var toUid: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.toUid)
		}

	@Bindable
	var uid: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.uid)
		}

	@Bindable
	var replyType: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.replyType)
		}
	@Bindable
	var content: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.content)
		}
	@Bindable
	var nickname: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.nickname)
		}

	@Bindable
	var toNickName: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.toNickName)
		}

	@Bindable
	var addTime: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.addTime)
		}

	/**
	 * The write order is id, commentAnswerId, replyAnswerId, replyType, content, uid, nickname,
	 * toUid, toNickName and addTime, which differs from the declaration order. Parcel data carries
	 * no field names, so the constructor must read back in exactly this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(this.id)
		dest.writeInt(this.commentAnswerId)
		dest.writeInt(this.replyAnswerId)
		dest.writeString(this.replyType)
		dest.writeString(this.content)
		dest.writeInt(this.uid)
		dest.writeString(this.nickname)
		dest.writeInt(this.toUid)
		dest.writeString(this.toNickName)
		dest.writeString(this.addTime)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Assignment goes through the setters, so each read also calls notifyPropertyChanged. A newly
	 * built object has no callbacks added yet, so these notifications reach nothing.
	 */
	constructor(source: Parcel) : this() {
		id = source.readInt()
		commentAnswerId = source.readInt()
		replyAnswerId = source.readInt()
		// A null string becomes empty, which keeps the non-null String fields valid.
		replyType = source.readString() ?: ""
		content = source.readString() ?: ""
		uid = source.readInt()
		nickname = source.readString() ?: ""
		toUid = source.readInt()
		toNickName = source.readString() ?: ""
		addTime = source.readString() ?: ""
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is the form Android's Parcelable
		 * lookup requires.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ReplyEntity> = object : Parcelable.Creator<ReplyEntity> {
			override fun createFromParcel(source: Parcel): ReplyEntity = ReplyEntity(source)
			override fun newArray(size: Int): Array<ReplyEntity?> = arrayOfNulls(size)
		}
	}
}
