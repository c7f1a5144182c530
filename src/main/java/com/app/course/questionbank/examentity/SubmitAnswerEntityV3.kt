/*
 * Carries one answer both between Android components, as a Parcelable, and to the server, as JSON.
 * writeToParcel and the Parcel constructor must handle the eleven fields in the same order and
 * with the same types, because a Parcel is read back by position. toJson writes the fields under
 * their own names, and the companion's toJsonList joins many answers into the array text of one
 * request.
 */
package com.app.course.questionbank.examentity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * One answer as the V3 exercise submits it (an item of the "answerList" parameter).
 */
class SubmitAnswerEntityV3() : Parcelable, IKeepEntity {
    var questionId: Int = 0
    var questionSubId: Int = 0
    var sequence: Int = 0
    var subSequence: Int = 0
    var questionType: String? = null
    var answer: String? = null
    var answerTime: Int = 0
    var correct: Int = 0
    var judge: String? = null
    var questionScore: Double = 0.0
    var stuScore: Double = 0.0

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        questionId = parcel.readInt()
        questionSubId = parcel.readInt()
        sequence = parcel.readInt()
        subSequence = parcel.readInt()
        questionType = parcel.readString()
        answer = parcel.readString()
        answerTime = parcel.readInt()
        correct = parcel.readInt()
        judge = parcel.readString()
        questionScore = parcel.readDouble()
        stuScore = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(questionSubId)
        parcel.writeInt(sequence)
        parcel.writeInt(subSequence)
        parcel.writeString(questionType)
        parcel.writeString(answer)
        parcel.writeInt(answerTime)
        parcel.writeInt(correct)
        parcel.writeString(judge)
        parcel.writeDouble(questionScore)
        parcel.writeDouble(stuScore)
    }

    override fun describeContents(): Int = 0

    /**
     * JSONObject.put with a null value removes the key instead of storing null, so a null
     * questionType, answer or judge leaves that key out of the object.
     */
    fun toJson(): JSONObject = JSONObject()
            .put("questionId", questionId).put("questionSubId", questionSubId)
            .put("sequence", sequence).put("subSequence", subSequence)
            .put("questionType", questionType).put("answer", answer)
            .put("answerTime", answerTime).put("correct", correct).put("judge", judge)
            .put("questionScore", questionScore).put("stuScore", stuScore)

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<SubmitAnswerEntityV3> {
        override fun createFromParcel(parcel: Parcel) = SubmitAnswerEntityV3(parcel)

        override fun newArray(size: Int): Array<SubmitAnswerEntityV3?> = arrayOfNulls(size)

        /** The answers as the JSON array text the request carries. */
        fun toJsonList(list: List<SubmitAnswerEntityV3>): String {
            // An empty list yields the text "[]".
            val array = JSONArray()
            for (entity in list) array.put(entity.toJson())
            return array.toString()
        }
    }
}
