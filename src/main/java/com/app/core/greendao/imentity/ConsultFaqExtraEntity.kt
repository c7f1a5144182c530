/*
 * Bundles optional message ids and three lists for a consult message and makes them Parcelable.
 * writeToParcel and the parcel constructor use the same field order. The static CREATOR field
 * hands Android a ConsultFaqExtraCreator that calls that constructor.
 */
package com.app.core.greendao.imentity

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

//扩展字段
data class ConsultFaqExtraEntity (
        var questionId: Int? = null, //问答的questionId
        var msgId: Int? = null,
        var enterType: Int? = null, //请求来源
        var showList: List<String>? = null,
        var relationQuestions: List<GuessQuestionsEntity>? = null,
        var dialogRelationQuestions: List<GuessQuestionsEntity>? = null
) : IKeepEntity, Parcelable {

    /**
     * Null lists are allowed here; Parcel writes a marker for them, so createStringArrayList and
     * createTypedArrayList in the constructor return null rather than an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(questionId)
        parcel.writeValue(msgId)
        parcel.writeValue(enterType)
        parcel.writeStringList(showList)
        parcel.writeTypedList(relationQuestions)
        parcel.writeTypedList(dialogRelationQuestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ConsultFaqExtraCreator : Parcelable.Creator<ConsultFaqExtraEntity> {
        override fun createFromParcel(parcel: Parcel): ConsultFaqExtraEntity {
            return ConsultFaqExtraEntity(parcel)
        }

        override fun newArray(size: Int): Array<ConsultFaqExtraEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * GuessQuestionsEntity here names that class's companion object, which serves as the
     * Parcelable.Creator for each list element.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createStringArrayList(),
            parcel.createTypedArrayList(GuessQuestionsEntity),
            parcel.createTypedArrayList(GuessQuestionsEntity)
    )

    companion object{
        @JvmField
        val CREATOR = ConsultFaqExtraCreator()
    }
}
