/*
 * Describes a suggested question by its ids, texts, type and uuid, with Parcel transport and value
 * equality. writeToParcel and the Parcel constructor must match field by field in order and in
 * read/write kind. equals, hashCode and toString all cover the eleven fields, so instances with
 * the same values compare equal and hash alike.
 */
package com.app.core.greendao.imentity

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class rather than a data class, so equals, hashCode and toString are written by hand
 * below; any added constructor field must also go into them and into both Parcel paths.
 */
class GuessQuestionsEntity(var question: String? = "",
                           var parentId: Int? = 0,
                           var questionId: Int? = 0,
                           var relationQuestion: String? = "",
                           var simplifyQuestion: String? = "",
                           var questionTypeId: Int = 0,
                           var questionType: String? = "",
                           var standardQuestionId: Int = 0,
                           var creatorId: Int? = 0,
                           var knowledgeId: Int = 0,
                           var uuid: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        // Nullable Int fields go through writeValue so that null survives the round trip; non-null
        // Ints use writeInt.
        dest.writeValue(parentId)
        dest.writeValue(questionId)
        dest.writeString(relationQuestion)
        dest.writeString(simplifyQuestion)
        dest.writeInt(questionTypeId)
        dest.writeString(questionType)
        dest.writeInt(standardQuestionId)
        dest.writeValue(creatorId)
        dest.writeInt(knowledgeId)
        dest.writeString(uuid)
    }

    /**
     * Each readValue result is cast to Int?, which gives back null wherever writeValue stored
     * null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is GuessQuestionsEntity) {
            // Compares every field; nullable fields use Kotlin ==, so two nulls count as equal.
            question == other.question && parentId == other.parentId && questionId == other.questionId && relationQuestion == other.relationQuestion
                    && simplifyQuestion == other.simplifyQuestion && questionTypeId == other.questionTypeId && questionType == other.questionType
                    && standardQuestionId == other.standardQuestionId && creatorId == other.creatorId
                    && knowledgeId == other.knowledgeId && uuid == other.uuid
        } else false
    }

    override fun hashCode(): Int {
        // Folds the fields together with the multiplier 31, mapping null to 0; with question null
        // and every other field null, zero or empty, each step stays 0, so the result is 0.
        var result = question?.hashCode() ?: 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + (relationQuestion?.hashCode() ?: 0)
        result = 31 * result + (simplifyQuestion?.hashCode() ?: 0)
        result = 31 * result + questionTypeId
        result = 31 * result + (questionType?.hashCode() ?: 0)
        result = 31 * result + standardQuestionId
        result = 31 * result + (creatorId?.hashCode() ?: 0)
        result = 31 * result + knowledgeId
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GuessQuestionsEntity(question=$question, parentId=$parentId, questionId=$questionId, relationQuestion=$relationQuestion, simplifyQuestion=$simplifyQuestion, questionTypeId=$questionTypeId, questionType=$questionType, standardQuestionId=$standardQuestionId, creatorId=$creatorId, knowledgeId=$knowledgeId, uuid=$uuid)"
    }

    companion object CREATOR : Parcelable.Creator<GuessQuestionsEntity> {
        /**
         * Delegates to the secondary constructor, which reads the fields in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): GuessQuestionsEntity {
            return GuessQuestionsEntity(source)
        }

        override fun newArray(size: Int): Array<GuessQuestionsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
