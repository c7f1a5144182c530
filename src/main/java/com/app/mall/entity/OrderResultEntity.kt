/*
 * Carries the result of placing an order, such as the success flag, error message, order and
 * payment numbers, payment URL and amount. It travels between Android components as a Parcelable,
 * writing and reading fields in one fixed order, so both methods must change together.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable

class OrderResultEntity() : Parcelable {
    var channelCode: String = ""

    var isSuccess: Boolean = false

    var errorMsg: String = ""

    var orderNumber: String = ""

    var orderType: String = ""//支付方式

    var payDirectUrl: String = ""

    var payNumber: String = ""

    var stuId: Int = 0

    var totalAmount: Double? = null//实际支付的钱

    var userNumber: String = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a mismatch would shift
     * every later value. Null strings become empty.
     */
    constructor(parcel: Parcel) : this() {
        channelCode = parcel.readString() ?: ""
        isSuccess = parcel.readByte() != 0.toByte()
        errorMsg = parcel.readString() ?: ""
        orderNumber = parcel.readString() ?: ""
        orderType = parcel.readString() ?: ""
        payDirectUrl = parcel.readString() ?: ""
        payNumber = parcel.readString() ?: ""
        stuId = parcel.readInt()
        // A null amount was written as 0.0, so it returns as 0.0, not null.
        totalAmount = parcel.readDouble()
        userNumber = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelCode)
        // Boolean stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (isSuccess) 1 else 0)
        parcel.writeString(errorMsg)
        parcel.writeString(orderNumber)
        parcel.writeString(orderType)
        parcel.writeString(payDirectUrl)
        parcel.writeString(payNumber)
        parcel.writeInt(stuId)
        parcel.writeDouble(totalAmount?:0.0)
        parcel.writeString(userNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<OrderResultEntity> {
        override fun createFromParcel(parcel: Parcel): OrderResultEntity {
            return OrderResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
