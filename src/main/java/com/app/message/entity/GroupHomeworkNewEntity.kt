/*
 * Describes one homework entry in the class group list: its completion status, paper code and
 * name, round, send date and record id. Instances cross component boundaries as Parcelables, with
 * the reading constructor mirroring the field order of writeToParcel. Through ItemMarker, each
 * entry tells the sticky list to show a header. equals and hashCode both cover the same six
 * fields, so equal entries always hash alike.
 */
package com.app.message.entity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity
import com.app.message.widget.stickylist.ItemMarker

/**
 * com.app.message.entity
 * 班群作业列表数据信息
 * entity
 */

data class GroupHomeworkNewEntity(var completeStatus: Int?,
                                  val paperCode: String?,
                                  val paperName: String?,
                                  val roundId: Int?,
                                  val sendDate: String?,
                                  var recordId: Int?
) : Parcelable, IKeepEntity, ItemMarker {
    /**
     * Returns true for every instance, so no entry is ever excluded from sticky header display.
     */
    override fun isShowStickyHeader(): Boolean {
        return true
    }

    // Equality requires the exact same runtime class, not just an instance of this type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already ruled out null and
        // other classes.
        other as GroupHomeworkNewEntity

        if (completeStatus != other.completeStatus) return false
        if (paperCode != other.paperCode) return false
        if (paperName != other.paperName) return false
        if (roundId != other.roundId) return false
        if (sendDate != other.sendDate) return false
        if (recordId != other.recordId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null Ints and null strings count as 0. For example, completeStatus 1 with all other
        // fields null gives 1 × 31^5 = 28629151.
        var result = completeStatus ?: 0
        result = 31 * result + (paperCode?.hashCode() ?: 0)
        result = 31 * result + (paperName?.hashCode() ?: 0)
        result = 31 * result + (roundId ?: 0)
        result = 31 * result + (sendDate?.hashCode() ?: 0)
        result = 31 * result + (recordId ?: 0)
        return result
    }

    /**
     * The read order here (status, code, name, round, date, record) must match writeToParcel
     * exactly, because Parcel fields have no names.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(completeStatus)
        dest.writeString(paperCode)
        dest.writeString(paperName)
        dest.writeValue(roundId)
        dest.writeString(sendDate)
        dest.writeValue(recordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupHomeworkNewEntity> = object : Parcelable.Creator<GroupHomeworkNewEntity> {
            override fun createFromParcel(source: Parcel): GroupHomeworkNewEntity {
                return GroupHomeworkNewEntity(source)
            }

            override fun newArray(size: Int): Array<GroupHomeworkNewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
