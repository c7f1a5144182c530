/*
 * Holds one subject's summary with lesson counts, status, score and two optional arrays, and lets
 * Android pass it between components as a Parcelable. The parcel constructor reads fields in the
 * same order writeToParcel writes them, and CREATOR routes unparceling through that constructor.
 * equals and hashCode are overridden because data-class defaults compare the IntArray and
 * Array<String> by reference; both compare them by content, so equal instances hash alike.
 */
package com.app.course.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 科目列表 实体
 */
data class SubjectListEntity(
    var subjectId: Int,
    var subjectName: String,
    var roundIds: IntArray?,
    var beginDate: String,
    var endDate: String,
    var totalLessonCountOfStarted: Int,
    var totalLessonCountOfAll: Int,
    var absenceLessonCount: Int,
    var subjectStatus: Int,
    var score: Double,
    var labelList: Array<String>?
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly, or every later field is misread; a null string
     * reads back as "" because those properties are non-null, while createIntArray and
     * createStringArray return null for a null array.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createIntArray(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.createStringArray()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubjectListEntity

        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        // Two null roundIds count as equal, and one null against one non-null is unequal, so the
        // content check below runs only when both exist.
        if (other.roundIds != null && roundIds == null) return false
        if (other.roundIds == null && roundIds != null) return false
        if (other.roundIds != null && roundIds != null) {
            // arrays are compared by content
            if (!roundIds!!.contentEquals(other.roundIds!!)) return false
        }
        if (beginDate != other.beginDate) return false
        if (endDate != other.endDate) return false
        if (totalLessonCountOfStarted != other.totalLessonCountOfStarted) return false
        if (totalLessonCountOfAll != other.totalLessonCountOfAll) return false
        if (absenceLessonCount != other.absenceLessonCount) return false
        if (subjectStatus != other.subjectStatus) return false
        if (score != other.score) return false
        // Same null rule as roundIds: both null passes, exactly one null fails.
        if (labelList != null) {
            if (other.labelList == null) return false
            if (!labelList!!.contentEquals(other.labelList!!)) return false
        } else if (other.labelList != null) return false

        return true
    }

    /**
     * Uses the same fields as equals, each folded in as result * 31 + next; a null array adds 0,
     * so equal objects always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = subjectId
        result = 31 * result + subjectName.hashCode()
        result = 31 * result + (roundIds?.contentHashCode() ?: 0)
        result = 31 * result + beginDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + totalLessonCountOfStarted
        result = 31 * result + totalLessonCountOfAll
        result = 31 * result + absenceLessonCount
        result = 31 * result + subjectStatus
        result = 31 * result + score.hashCode()
        result = 31 * result + (labelList?.contentHashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        // writeIntArray and writeStringArray record a null array so it can be read back as null.
        parcel.writeIntArray(roundIds)
        parcel.writeString(beginDate)
        parcel.writeString(endDate)
        parcel.writeInt(totalLessonCountOfStarted)
        parcel.writeInt(totalLessonCountOfAll)
        parcel.writeInt(absenceLessonCount)
        parcel.writeInt(subjectStatus)
        parcel.writeDouble(score)
        parcel.writeStringArray(labelList)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectListEntity> {
        override fun createFromParcel(parcel: Parcel): SubjectListEntity {
            return SubjectListEntity(parcel)
        }

        /**
         * Lets the framework allocate typed arrays of this class.
         */
        override fun newArray(size: Int): Array<SubjectListEntity?> {
            return arrayOfNulls(size)
        }
    }


}
