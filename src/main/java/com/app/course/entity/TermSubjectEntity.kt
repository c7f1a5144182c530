/*
 * Holds one term's lesson totals, schedule text and nested list of subjects, and can be parceled.
 * The nested list is written with writeTypedList and rebuilt with createTypedArrayList using
 * SubjectListEntity.CREATOR, so each subject goes through its own parcel format.
 */
package com.app.course.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 科目 实体
 */
data class TermSubjectEntity(
    var term: Int,//期数
    var termCode: String,//期号
    var currentTerm: Int,//是否是当前期
    var termTotalLessonCount: Int,//期内包含节课总数
    var termStartedLessonCount: Int,//期内已开始课总数
    var termAttendLessonCount: Int,//期内已出勤课总数
    var studySchedule: String?,//排课
    var subjectDTOList: ArrayList<SubjectListEntity>?//科目列表
) : Parcelable {
    /**
     * Reads in writeToParcel order; a null termCode becomes "", while studySchedule and the
     * subject list stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(SubjectListEntity.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(term)
        parcel.writeString(termCode)
        parcel.writeInt(currentTerm)
        parcel.writeInt(termTotalLessonCount)
        parcel.writeInt(termStartedLessonCount)
        parcel.writeInt(termAttendLessonCount)
        parcel.writeString(studySchedule)
        // Writes the element count, then each subject through its writeToParcel; a null list reads
        // back as null.
        parcel.writeTypedList(subjectDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermSubjectEntity> {
        override fun createFromParcel(parcel: Parcel): TermSubjectEntity {
            return TermSubjectEntity(parcel)
        }

        override fun newArray(size: Int): Array<TermSubjectEntity?> {
            return arrayOfNulls(size)
        }
    }


}
