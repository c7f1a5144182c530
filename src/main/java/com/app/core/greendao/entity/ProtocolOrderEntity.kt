package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

/**
 * One order whose protocol the student still signs (or has signed): the order detail, its package
 * and the student's protocol record.
 */
class ProtocolOrderEntity(
    var orderDetailId: Int = 0,
    var packageId: Int = 0,
    var stuProtocolId: Int = 0,
    var packageName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderDetailId)
        dest.writeInt(packageId)
        dest.writeInt(stuProtocolId)
        dest.writeString(packageName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProtocolOrderEntity> {
            override fun createFromParcel(source: Parcel) =
                ProtocolOrderEntity(source.readInt(), source.readInt(), source.readInt(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ProtocolOrderEntity>(size)
        }

        /** The orders of the array's objects, in order; null or empty gives an empty list. */
        @JvmStatic
        fun parseJsonArray(array: JSONArray?): ArrayList<ProtocolOrderEntity> {
            val list = ArrayList<ProtocolOrderEntity>()
            for (i in 0 until (array?.length() ?: 0)) {
                val json = array!!.optJSONObject(i) ?: continue
                list.add(ProtocolOrderEntity(json.optInt("orderDetailId"), json.optInt("packageId"),
                    json.optInt("stuProtocolId"), json.optString("packageName")))
            }
            return list
        }
    }
}
