/*
 * Built from the server's array by parseJsonArray and handed between screens as a Parcelable.
 * toString returns the shown name, or an empty string for null, so a widget that shows items by
 * their string shows that name.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

/**
 * A kind of identity document a protocol may be signed with: the code sent to the server and the
 * name shown.
 */
class ProtocolLicenseTypeEntity(var certType: String? = null, var certTypeValue: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(certType)
        dest.writeString(certTypeValue)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = certTypeValue ?: ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProtocolLicenseTypeEntity> {
            // Reads certType and then certTypeValue, the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = ProtocolLicenseTypeEntity(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ProtocolLicenseTypeEntity>(size)
        }

        @JvmStatic
        fun parseJsonArray(array: JSONArray?): ArrayList<ProtocolLicenseTypeEntity> {
            val list = ArrayList<ProtocolLicenseTypeEntity>()
            // A null array gives an empty range, so the loop never runs and array!! is reached
            // only when array is non-null. Non-object elements are skipped.
            for (i in 0 until (array?.length() ?: 0)) {
                val json = array!!.optJSONObject(i) ?: continue
                list.add(ProtocolLicenseTypeEntity(json.optString("certType"), json.optString("certTypeValue")))
            }
            return list
        }
    }
}
