/*
 * Observable, parcelable model of a question with its answer, counters, like flag and comment
 * list. Each setter stores the value and then calls notifyPropertyChanged with the matching BR id,
 * so data-bound views re-read that property. writeToParcel and the Parcel constructor form a pair
 * that must keep the same field order, because the parcel carries values without names. The
 * constructor assigns through the same notifying setters while unpacking.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.BR
import com.app.mall.entity.CommentEntity

class QuestionEntity : BaseObservable, Parcelable {
    @get:Bindable
    var id: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }
    @get:Bindable
    var categoryId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.categoryId)
        }
    @get:Bindable
    var questionContent: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionContent)
        }
    @get:Bindable
    var answerContent: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.answerContent)
        }
    @get:Bindable
    var replyCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.replyCount)
        }
    @get:Bindable
    var likeCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeCount)
        }
    @get:Bindable
    var likeIt = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeIt)
        }
    @get:Bindable
    var commentsAnswerList: List<CommentEntity> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentsAnswerList)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(categoryId)
        dest.writeString(questionContent)
        dest.writeString(answerContent)
        dest.writeInt(replyCount)
        dest.writeInt(likeCount)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0, and the reader
        // treats only 1 as true.
        dest.writeInt(if (likeIt) 1 else 0)
        // Parcel.writeList writes the list element by element, so each CommentEntity must be a
        // type that writeList can write.
        dest.writeList(commentsAnswerList)
    }

    constructor()
    constructor(source: Parcel) {
        id = source.readInt()
        categoryId = source.readInt()
        // Falls back to an empty string when a null string is read, which keeps the property
        // non-null.
        questionContent = source.readString() ?: ""
        answerContent = source.readString() ?: ""
        replyCount = source.readInt()
        likeCount = source.readInt()
        likeIt = source.readInt() == 1
        // the default list is immutable, so the parcelled comments are read into a new one
        val comments = ArrayList<CommentEntity>()
        // Passing CommentEntity's class loader lets readList rebuild the comment objects.
        source.readList(comments, CommentEntity::class.java.classLoader)
        commentsAnswerList = comments
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android's Parcelable
         * machinery looks for.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionEntity> =
            object : Parcelable.Creator<QuestionEntity> {
                override fun createFromParcel(source: Parcel): QuestionEntity {
                    return QuestionEntity(source)
                }

                override fun newArray(size: Int): Array<QuestionEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
