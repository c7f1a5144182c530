/*
 * Holds one card type, its labels and a paged list of guess questions, and lets that bundle be
 * passed between Android components through a Parcel. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them, so both must change together or every later field
 * is read from the wrong slot. Nullable Ints go through writeValue and readValue so that a null
 * comes back as null rather than zero. The question list is rebuilt through
 * GuessQuestionsEntity.CREATOR.
 */
package com.app.message.entity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity
import com.app.core.greendao.imentity.GuessQuestionsEntity

data class CardQuestionDtosEntity(var cardType: String? = "",
                                  var cardTypeId: String? = "",
                                  var cardTypeEn: String? = "",
                                  var cardTypeDefault: Int? = 0,
                                  var guessQuestions: MutableList<GuessQuestionsEntity>? = arrayListOf(),
                                  var total: Int? = 0,
                                  var pageNo: Int? = 0,
                                  var pageSize: Int? = 0,
                                  var totalNo: Int? = 0
) : IKeepEntity, Parcelable {
    /**
     * Each readValue result is cast to Int? because writeValue marks its type in the stream, so a
     * stored null reads back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(GuessQuestionsEntity.CREATOR),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardType)
        dest.writeString(cardTypeId)
        dest.writeString(cardTypeEn)
        dest.writeValue(cardTypeDefault)
        // A null list is written with a negative length and read back by createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(guessQuestions)
        dest.writeValue(total)
        dest.writeValue(pageNo)
        dest.writeValue(pageSize)
        dest.writeValue(totalNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardQuestionDtosEntity> = object : Parcelable.Creator<CardQuestionDtosEntity> {
            override fun createFromParcel(source: Parcel): CardQuestionDtosEntity {
                return CardQuestionDtosEntity(source)
            }

            override fun newArray(size: Int): Array<CardQuestionDtosEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
