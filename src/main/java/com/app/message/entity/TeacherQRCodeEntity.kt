/*
 * Holds a teacher QR-code record that can be passed between components as a Parcelable, and can
 * reduce it to a smaller record that keeps only the bind status. Both records fill `data` with the
 * formatted current time when no value is given. The parcel constructor must read the fields in
 * the same order that writeToParcel writes them: one int, then three strings.
 */
package com.app.message.entity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity
import com.app.core.utils.TimeUtils

/**
 * 辅导服务老师二维码
 */
data class TeacherQRCodeEntity(
    val bindStatus: Int,
    val qrCodeUrl: String?,
    val weChatId: String?,
    val data: String? = TimeUtils.formatDate(System.currentTimeMillis()),
    ) : IKeepEntity, Parcelable {
    /**
     * Read order must match writeToParcel exactly; any change on one side shifts values into the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The converted copy drops the URL and ID and gets a fresh timestamp from its own default, not
     * this entity's `data`.
     */
    fun converEntity(): TeacherQRCodeConv {
        return TeacherQRCodeConv(bindStatus)
    }

    /**
     * 保存开启时间
     */
    data class TeacherQRCodeConv(
        val bindStatus : Int,
        val data : String? = TimeUtils.formatDate(System.currentTimeMillis())
    ) : IKeepEntity

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bindStatus)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(weChatId)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherQRCodeEntity> = object : Parcelable.Creator<TeacherQRCodeEntity> {
            override fun createFromParcel(parcel: Parcel): TeacherQRCodeEntity {
                return TeacherQRCodeEntity(parcel)
            }

            override fun newArray(size: Int): Array<TeacherQRCodeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
