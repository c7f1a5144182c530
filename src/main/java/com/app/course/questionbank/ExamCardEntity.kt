/*
 * Parcelable record of one answer-card entry: question id, sequence, correct value and question
 * type. Fields are written and read in the same order, and a null type string read from a parcel
 * becomes an empty string.
 */
package com.app.course.questionbank

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class ExamCardEntity(
        var questionId: Int,
        var sequence: Int,
        var correct: Int,
        var questionType: String): Parcelable, IKeepEntity {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(sequence)
        parcel.writeInt(correct)
        parcel.writeString(questionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild entries from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExamCardEntity> {
        override fun createFromParcel(parcel: Parcel): ExamCardEntity {
            return ExamCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<ExamCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
