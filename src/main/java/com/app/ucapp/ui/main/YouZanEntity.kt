/*
 * Carries five nullable strings between components as a Parcelable: a state, an access token, a
 * cookie key and value, and a url. The parcel constructor reads the strings in the same order
 * writeToParcel writes them. Changing one order without the other shifts every field.
 */
package com.app.ucapp.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class YouZanEntity(
    var state: String?,
    var access_token: String?,
    var cookie_key: String?,
    var cookie_value: String?,
    var url: String?

) : IKeepEntity, Parcelable {


    /**
     * readString returns null wherever null was written, which matches the nullable properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state)
        dest.writeString(access_token)
        dest.writeString(cookie_key)
        dest.writeString(cookie_value)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YouZanEntity> = object : Parcelable.Creator<YouZanEntity> {
            override fun createFromParcel(source: Parcel): YouZanEntity {
                return YouZanEntity(source)
            }

            override fun newArray(size: Int): Array<YouZanEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
