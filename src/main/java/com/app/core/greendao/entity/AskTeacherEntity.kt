/*
 * Holds an id and seven text fields as an observable, parcelable object. Each setter stores the
 * value and then calls notifyPropertyChanged with the matching generated BR id, so data-bound
 * views refresh. Gson fills id from either JSON key id or topicQuestionId. writeToParcel and the
 * Parcel constructor carry the fields across a Parcel in one fixed order, and CREATOR rebuilds
 * instances on the receiving side.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.core.BR
import com.google.gson.annotations.SerializedName

class AskTeacherEntity : BaseObservable, Parcelable {
    /**
     * A JSON object that carries topicQuestionId instead of id still fills this property.
     */
    @SerializedName(value = "id", alternate = ["topicQuestionId"])
    @Bindable
    var id: Int = 0
        set(id) {
            field = id
            // Notifying after the assignment lets observers read the new value.
            notifyPropertyChanged(BR.id)
        }

    //问题描述
    @Bindable
    var questionContent: String = ""
        set(questionContent) {
            field = questionContent
            notifyPropertyChanged(BR.questionContent)
        }

    //问题发布时间
    @Bindable
    var questionTime: String = ""
        set(questionTime) {
            field = questionTime
            notifyPropertyChanged(BR.questionTime)
        }

    //答案描述
    @Bindable
    var answerContent: String = ""
        set(answerContent) {
            field = answerContent
            notifyPropertyChanged(BR.answerContent)
        }

    //答案回复时间
    @Bindable
    var replyTime: String = ""
        set(replyTime) {
            field = replyTime
            notifyPropertyChanged(BR.replyTime)
        }
    //教师姓名
    @Bindable
    var teacherName: String = ""
        set(teacherName) {
            field = teacherName
            notifyPropertyChanged(BR.teacherName)
        }


    //教师头像地址
    @Bindable
    var teacherImageUrl: String = ""
        set(teacherImageUrl) {
            field = teacherImageUrl
            notifyPropertyChanged(BR.teacherImageUrl)
        }

    //图片地址
    @Bindable
    var imageUrl: String = ""
        set(imageUrl) {
            field = imageUrl
            notifyPropertyChanged(BR.imageUrl)
        }


    /**
     * Starts every field at its default, zero or an empty string; the Parcel constructor runs this
     * first.
     */
    constructor()

    /**
     * Reads must follow the exact order writeToParcel writes: id, then the seven strings.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null read becomes an empty string so the non-null properties stay non-null; each
        // assignment here also fires its change notification.
        questionContent = parcel.readString() ?: ""
        questionTime = parcel.readString() ?: ""
        answerContent = parcel.readString() ?: ""
        replyTime = parcel.readString() ?: ""
        teacherName = parcel.readString() ?: ""
        teacherImageUrl = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
    }

    /**
     * Because every property is non-null, no null string is ever written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(questionContent)
        parcel.writeString(questionTime)
        parcel.writeString(answerContent)
        parcel.writeString(replyTime)
        parcel.writeString(teacherName)
        parcel.writeString(teacherImageUrl)
        parcel.writeString(imageUrl)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskTeacherEntity> {
        override fun createFromParcel(parcel: Parcel): AskTeacherEntity {
            return AskTeacherEntity(parcel)
        }

        override fun newArray(size: Int): Array<AskTeacherEntity?> {
            return arrayOfNulls(size)
        }
    }

}
