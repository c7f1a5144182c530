/*
 * Plain data holder for one schedule entry. Every constructor parameter has a default, so callers
 * may pass only the fields they know, by name or by position. Each property starts from its
 * matching parameter, sometimes under a new name. Nothing is validated, so a null passed in stays
 * null. The fields after teacherEmail are outside the constructor and start at fixed values, to be
 * set afterwards.
 */
package com.app.core.greendao.dao

import com.app.core.IKeepEntity
import com.app.core.greendao.entity.CoursewareMakeUpEntity
import com.app.core.nodestudy.ShortVideoEntity

/**
 * One lesson (teach unit) of a course package, or a mock exam in the same list (type "exam"):
 * what the schedule, the course detail, the courseware dialog and the player read. The
 * constructor takes the lesson fields by the names the learn holders give (teachUnitId is the
 * course id, packageName the production name, teachUnitName the course name ...), in their order;
 * the properties carry the names the rest of the code reads.
 */
class CourseEntity(
        teachUnitId: Int? = null,
        attendClassDate: String? = null,
        attendClassTime: String? = null,
        lastCheckTime: String? = null,
        courseLiveStatus: Int? = null,
        packageName: String? = null,
        teachUnitName: String? = null,
        courseOnShowId: String? = null,
        attendClassTeacherId: Int? = null,
        attendClassTeacher: String? = null,
        liveProvider: String? = null,
        playWebcastId: String? = null,
        quizzesGroupId: String? = null,
        isLiveInteract: Boolean = false,
        isAttend: Boolean = false,
        isYanshou: Int? = null,
        attachmentList: List<AttachmentEntity>? = null,
        expiredLessonName: String? = null,
        liveAppToken: String? = null,
        audioURL: String? = null,
        homeworkId: String? = null,
        compositionName: String? = null,
        pdfReadTimeForMakeup: String? = null,
        coursewareMakeUpEntity: CoursewareMakeUpEntity? = null,
        isExpired: Int? = 0,
        playWebCastIdForMakeUp: String? = null,
        preparePostUrl: String? = null,
        teacherAvatar: String? = null,
        comeFrom: String? = null,
        hasAttachment: Int = 0,
        waitDays: Int = 0,
        occurTimeTypeName: String? = null,
        statusCode: String? = null,
        scheduleTxt: String? = null,
        exerciseExamId: Int = 0,
        exercisePaperId: Int = 0,
        mockExamName: String? = null,
        ordDetailId: Int = 0,
        startTime: Long = 0,
        score: String? = null,
        endTime: Long = 0,
        leftTime: Long = 0L,
        showDetailUrl: String? = null,
        examUrl: String? = null,
        teacherId: Int = 0,
        isFinish: Boolean = false,
        paperIdSource: String? = null,
        replayState: Int = 0,
        liveProviderMakeUp: String? = null,
        videoTimeForReplay: Int = 0,
        videoTimeForMakeup: Int = 0,
        hasFragment: Int = 0,
        teacherEmail: String? = null
) : IKeepEntity {
    // Positional callers must follow the parameter order, not the property order. The two differ,
    // and attendClassTeacher, for example, lands in courseTeacherName.
    var courseId: Int? = teachUnitId
    var attendClassDate: String? = attendClassDate
    var attendClassTime: String? = attendClassTime
    var courseLiveStatus: Int? = courseLiveStatus
    var productionName: String? = packageName
    var courseName: String? = teachUnitName
    var courseOnShowId: String? = courseOnShowId
    var courseTeacherName: String? = attendClassTeacher
    var liveProvider: String? = liveProvider
    var playWebcastId: String? = playWebcastId
    var quizzesGroupId: String? = quizzesGroupId
    // Without these names, the setter would compile to setAttend and clash with the setter of
    // attend below. Java therefore sees getIsAttend and setIsAttend here, and getAttend and
    // setAttend for the same value.
    @get:JvmName("getIsAttend") @set:JvmName("setIsAttend")
    var isAttend: Boolean = isAttend
    // This is a second name for isAttend with no storage of its own, so writing either one changes
    // both.
    var attend: Boolean
        get() = isAttend
        set(value) {
            isAttend = value
        }
    // isYanshou is stored here under a new name. The JvmName makes Java call getIsTraining and
    // setIsTraining instead of isTraining and setTraining.
    @get:JvmName("getIsTraining") @set:JvmName("setIsTraining")
    var isTraining: Int? = isYanshou
    var attachments: List<AttachmentEntity>? = attachmentList
    var expiredLessonName: String? = expiredLessonName
    var audioURL: String? = audioURL
    var homeWorkId: String? = homeworkId
    var pdfReadTimeForMakeUp: String? = pdfReadTimeForMakeup
    var pdfUrlForMakeUp: CoursewareMakeUpEntity? = coursewareMakeUpEntity
    // The JvmName keeps the Java accessors as getIsExpired and setIsExpired. The parameter
    // defaults to 0 rather than null, so only an explicit null leaves it empty.
    @get:JvmName("getIsExpired") @set:JvmName("setIsExpired")
    var isExpired: Int? = isExpired
    var playWebcastIdForMakeUp: String? = playWebCastIdForMakeUp
    var preparePostUrl: String? = preparePostUrl
    var teacherAvatar: String? = teacherAvatar
    var hasAttachment: Int = hasAttachment
    var waitDays: Int = waitDays
    // type is filled from occurTimeTypeName; no constructor parameter is named type.
    var type: String? = occurTimeTypeName
    var statusCode: String? = statusCode
    var exerciseExamId: Int = exerciseExamId
    var exercisePaperId: Int = exercisePaperId
    var mockExamName: String? = mockExamName
    var ordDetailId: Int = ordDetailId
    var startTime: Long = startTime
    var score: String? = score
    var endTime: Long = endTime
    var leftTime: Long = leftTime
    var showDetailUrl: String? = showDetailUrl
    var examUrl: String? = examUrl
    var teacherId: Int = teacherId
    // isFinish is stored as isWorkFinished, and Java reaches it through getIsWorkFinished and
    // setIsWorkFinished.
    @get:JvmName("getIsWorkFinished") @set:JvmName("setIsWorkFinished")
    var isWorkFinished: Boolean = isFinish
    var paperIdSource: String? = paperIdSource
    var replayState: Int = replayState
    var liveProviderMakeUp: String? = liveProviderMakeUp
    var videoTimeForReplay: Int = videoTimeForReplay
    var videoTimeForMakeup: Int = videoTimeForMakeup
    var hasFragment: Int = hasFragment
    var teacherEmail: String? = teacherEmail
    // This and the properties below are not constructor parameters. They start at false, -1 or
    // null and are only ever set after construction.
    var quizzesFinished: Boolean = false
    // Both course times start at -1, which sets them apart from the constructor's startTime and
    // endTime, whose default is 0.
    var courseStartTime: Long = -1
    var courseEndTime: Long = -1
    var videoType: String? = null
    // Stays null unless a caller attaches a short video after construction.
    var shortVideoEntity: ShortVideoEntity? = null
}
