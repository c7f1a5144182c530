/*
 * Models one comment as an observable, parcelable record. Every setter stores the value and then
 * calls notifyPropertyChanged with its BR id, so data-binding layouts bound to the instance
 * refresh. writeToParcel and the Parcel constructor handle the same ten values in one fixed order,
 * and CREATOR rebuilds instances from that stream.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BR

class CommentEntity() : BaseObservable(), Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later read onto the wrong value.
     */
    constructor(source: Parcel) : this() {
        id = source.readInt()
        uid = source.readInt()
        nickname = source.readString().orEmpty()
        imageUrl = source.readString().orEmpty()
        topicQuestionId = source.readInt()
        content = source.readString().orEmpty()
        likeCount = source.readInt()
        // The flag travels as an int: 1 reads as true, while 0 or any other value reads as false.
        likeIt = 1 == source.readInt()
        addTime = source.readString().orEmpty()
        // readList appends into the existing list in place, so no setter runs and no change
        // notification is sent for this field.
        source.readList(replyAnswerList, ReplyEntity.javaClass.classLoader)
    }

    /**
     * 回复id
     */
    @Bindable
    var id: Int = 0
        set(value) {
            // The field is assigned before notifying, so listeners that read the getter see the
            // new value. The other setters follow the same order.
            field = value
            notifyPropertyChanged(BR.id)
        }

    /**
     * 点赞数
     */
    @Bindable
    var likeCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeCount)
        }

    /**
     * 是否点赞过
     */
    @Bindable
    var likeIt: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeIt)
        }

    /**
     * 问题主键
     */
    @Bindable
    var topicQuestionId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.topicQuestionId)
        }

    /**
     * 回复人主键
     */
    @Bindable
    var uid: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.uid)
        }

    /**
     * 回复人昵称
     */
    @Bindable
    var nickname: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.nickname)
        }

    /**
     * 头像
     */
    @Bindable
    var imageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    /**
     * 回复内容
     */
    @Bindable
    var content: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }

    /**
     * 回复时间
     */
    @Bindable
    var addTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addTime)
        }

    /**
     * Only replacing the whole list notifies. Adding to or removing from the current ArrayList
     * does not.
     */
    @Bindable
    var replyAnswerList: ArrayList<ReplyEntity> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.replyAnswerList)
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(uid)
        writeString(nickname)
        writeString(imageUrl)
        writeInt(topicQuestionId)
        writeString(content)
        writeInt(likeCount)
        // Written as 1 or 0 to match the read in the Parcel constructor.
        writeInt(if (likeIt) 1 else 0)
        writeString(addTime)
        writeList(replyAnswerList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentEntity> = object : Parcelable.Creator<CommentEntity> {
            override fun createFromParcel(source: Parcel): CommentEntity = CommentEntity(source)
            override fun newArray(size: Int): Array<CommentEntity?> = arrayOfNulls(size)
        }
    }
}
