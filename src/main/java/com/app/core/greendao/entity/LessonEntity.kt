/*
 * Carries one lesson's schedule, teacher, live-stream, homework, attachment and package fields
 * between Android components by flattening them into a Parcel and rebuilding them. writeToParcel
 * writes every constructor property in a fixed sequence. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence, so adding, removing or
 * reordering a field on one side shifts every later read. Nullable Int and Long fields go through
 * writeValue and readValue, which keep a null distinct from a number. Non-null Int fields use the
 * plain writeInt and readInt pair.
 */
package com.app.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity
import com.app.core.greendao.dao.AttachmentEntity

/**
 * Lesson record passed between Android components as a Parcelable. As a data class, equals and
 * hashCode cover every constructor property.
 */
data class LessonEntity(
        var teachUnitId: Int? = 0,// 这个是教学单元id
        var teachUnitName: String? = null,
        var isTraining : Int? = 0,
        var attendClassDate: String? = null,
        var attendClassTime: String? = null,
        var classDateDesc: String? = null,
        var attendClassTeacher: String? = null,
        var audioURL: String? = null,
        var courseLiveStatus: Int? = 0,
        var courseOnShowId: String? = null, // 课程ID
        var homeworkId: String? = null, // 作业Id
        var isWorkFinished: Int? = 0, // 作业是否完成
        var isAttend: Int? = 0, // 课程是否出勤
        var hasAttachment: Int? = 0, // 是否有附件
        var leftTime: Long = 0L, // 本期课程倒计时还有多长时间
        var isTodayLive : Int = 0, // 0:表示不是当天课程，非0表示当天课程
        var attachmentList: List<AttachmentEntity>? = null, // 附件列表
        var liveProvider: String? = null, // 直播中间商
        var playWebcastId: String? = null, // 播放的直播
        var preparePostUrl: String? = null,
        var isQuizzesFinished: Int? = 0, // 测试是否完成
        var quizzesGroupId: String? = null,
        var teacherAvatar: String? = null,
        var liveAvatar: String? = null, // 直播间老师照片
        var playWebCastIdForMakeUp: String? = null, // 补课点播ID
        var liveProviderMakeUp : String? = null, // 补课点播供应商
        var teacherEmail: String? = null, // 任课老师的email
        var teacherId: Int? = 0, // 课程老师的ID
        var replayState: Int? = 0,
        var attachmentForMakeUp : AttachmentForMakeUpEntity? = null,
        var totalNumber: Int = 0, // 总数
        var isExpired: Int = 0, // 是否过期
        var packageName: String? = null,
        var id: Int = 0,
        var isFreezed: Int = 0, // 是否被冻结
        var secondProjName: String = "", // 二级项目
        var packageId: Int = 0, // 课程ID
        var todayHasLive: Boolean = false, // 是否有今日的课
        var orderDetailId: Long = 0L,  // 购买详情ID
        var order: Int = 0,
        var createTime: String? = "" ,
        var videoTimeForReplay : Int? = 0, // 回放的时间
        var videoTimeForMakeup : Int? = 0, // 补课视频的时间
        var hasFragment : Int? = 0 // 是否有章节
): Parcelable, IKeepEntity {

        // Reads fields in exactly the order writeToParcel writes them, so any change must be made
        // in both places.
        constructor(parcel: Parcel) : this() {
                // The no-argument this() call has already set every default, and each line here
                // overwrites one property. writeValue(null) comes back as null and writeValue(5)
                // comes back as the Int 5, and the as? cast keeps both cases.
                teachUnitId = parcel.readValue(Int::class.java.classLoader) as? Int
                teachUnitName = parcel.readString()
                isTraining = parcel.readValue(Int::class.java.classLoader) as? Int
                attendClassDate = parcel.readString()
                attendClassTime = parcel.readString()
                classDateDesc = parcel.readString()
                attendClassTeacher = parcel.readString()
                audioURL = parcel.readString()
                courseLiveStatus = parcel.readValue(Int::class.java.classLoader) as? Int
                courseOnShowId = parcel.readString()
                homeworkId = parcel.readString()
                isWorkFinished = parcel.readValue(Int::class.java.classLoader) as? Int
                isAttend = parcel.readValue(Int::class.java.classLoader) as? Int
                hasAttachment = parcel.readValue(Int::class.java.classLoader) as? Int
                // leftTime and isTodayLive are non-null, so writeValue always stored a boxed
                // number. The forced unwrap only fails when the stream does not match what
                // writeToParcel wrote.
                leftTime = (parcel.readValue(Long::class.java.classLoader) as? Long)!!
                isTodayLive = (parcel.readValue(Int::class.java.classLoader) as? Int)!!
                liveProvider = parcel.readString()
                playWebcastId = parcel.readString()
                preparePostUrl = parcel.readString()
                isQuizzesFinished = parcel.readValue(Int::class.java.classLoader) as? Int
                quizzesGroupId = parcel.readString()
                teacherAvatar = parcel.readString()
                liveAvatar = parcel.readString()
                playWebCastIdForMakeUp = parcel.readString()
                liveProviderMakeUp = parcel.readString()
                teacherEmail = parcel.readString()
                teacherId = parcel.readValue(Int::class.java.classLoader) as? Int
                replayState = parcel.readValue(Int::class.java.classLoader) as? Int
                // A plain cast is used here, so a value that is not an Int, including null, raises
                // an exception instead of becoming null.
                order = parcel.readValue(Int::class.java.classLoader) as Int
                createTime = parcel.readString()
                videoTimeForReplay = parcel.readValue(Int::class.java.classLoader) as? Int
                videoTimeForMakeup = parcel.readValue(Int::class.java.classLoader) as? Int
                hasFragment = parcel.readValue(Int::class.java.classLoader) as? Int
                // For a null list, writeTypedList writes a length of -1 and createTypedArrayList
                // turns that back into null, so a null attachmentList survives the round trip.
                // Each element is rebuilt by AttachmentEntity.CREATOR.
                attachmentList = parcel.createTypedArrayList(AttachmentEntity.CREATOR)
                // This field uses Java serialization rather than Parcelable, so
                // AttachmentForMakeUpEntity and everything it holds must be Serializable. A null
                // written value reads back as null.
                attachmentForMakeUp = parcel.readSerializable() as? AttachmentForMakeUpEntity
                totalNumber = parcel.readInt()
                isExpired = parcel.readInt()
                packageName = parcel.readString()
                id = parcel.readInt()
                isFreezed = parcel.readInt()
                // readString returns null for a string written as null, and because secondProjName
                // is non-null, an empty string takes its place.
                secondProjName = parcel.readString() ?: ""
                packageId = parcel.readInt()
                // The Boolean is stored as an Int: true is written as 1 and read back as 1 != 0,
                // giving true, while false travels as 0.
                todayHasLive = parcel.readInt() != 0
                orderDetailId = parcel.readLong()
        }

        // This must mirror the Parcel constructor position for position. flags is never consulted,
        // so every field is written the same way for any caller.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(teachUnitId)
                parcel.writeString(teachUnitName)
                parcel.writeValue(isTraining)
                parcel.writeString(attendClassDate)
                parcel.writeString(attendClassTime)
                parcel.writeString(classDateDesc)
                parcel.writeString(attendClassTeacher)
                parcel.writeString(audioURL)
                parcel.writeValue(courseLiveStatus)
                parcel.writeString(courseOnShowId)
                parcel.writeString(homeworkId)
                parcel.writeValue(isWorkFinished)
                parcel.writeValue(isAttend)
                parcel.writeValue(hasAttachment)
                // writeValue tags a Long or Int with its type, and the matching readValue in the
                // constructor relies on that tag to return a boxed Long or Int.
                parcel.writeValue(leftTime)
                parcel.writeValue(isTodayLive)
                parcel.writeString(liveProvider)
                parcel.writeString(playWebcastId)
                parcel.writeString(preparePostUrl)
                parcel.writeValue(isQuizzesFinished)
                parcel.writeString(quizzesGroupId)
                parcel.writeString(teacherAvatar)
                parcel.writeString(liveAvatar)
                parcel.writeString(playWebCastIdForMakeUp)
                parcel.writeString(liveProviderMakeUp)
                parcel.writeString(teacherEmail)
                parcel.writeValue(teacherId)
                parcel.writeValue(replayState)
                parcel.writeValue(order)
                parcel.writeString(createTime)
                parcel.writeValue(videoTimeForReplay)
                parcel.writeValue(videoTimeForMakeup)
                parcel.writeValue(hasFragment)
                // Writes the list size followed by each AttachmentEntity through its own
                // writeToParcel, or -1 when the list is null.
                parcel.writeTypedList(attachmentList)
                parcel.writeSerializable(attachmentForMakeUp)
                parcel.writeInt(totalNumber)
                parcel.writeInt(isExpired)
                parcel.writeString(packageName)
                parcel.writeInt(id)
                parcel.writeInt(isFreezed)
                parcel.writeString(secondProjName)
                parcel.writeInt(packageId)
                parcel.writeInt(if (todayHasLive) 1 else 0)
                parcel.writeLong(orderDetailId)
        }

        // Returns 0, declaring that the flattened data carries no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // Naming the companion object CREATOR makes it the static CREATOR field that Android looks
        // up when unparceling a LessonEntity.
        companion object CREATOR : Parcelable.Creator<LessonEntity> {
                override fun createFromParcel(parcel: Parcel): LessonEntity {
                        return LessonEntity(parcel)
                }

                /**
                 * Creates an array of the requested size filled with nulls, for when a Parcel
                 * holds an array of LessonEntity.
                 */
                override fun newArray(size: Int): Array<LessonEntity?> {
                        return arrayOfNulls(size)
                }
        }
}
