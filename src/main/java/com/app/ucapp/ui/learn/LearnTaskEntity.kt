/*
 * Mutable holder for one study task, with a public property per task field. Int properties start
 * at 0, predictScore starts at 0.0 and the other values start at null, so an empty instance can be
 * made and then filled one field at a time.
 */
package com.app.ucapp.ui.learn

import com.app.core.IKeepEntity

class LearnTaskEntity :IKeepEntity{
    var attendClassDate: String? = null
    var attendClassTeacher: String? = null
    var attendClassTime: String? = null
    var audioURL: String? = null
    var beginTime: String? = null
    var completeTime: String? = null
    /**
     * Plain Int code with no checks here; its values are read by the code that uses it.
     */
    var courseLiveStatus: Int = 0
    var courseOnShowId: String? = null
    var endTime: String? = null
    var examUrl: String? = null
    var exerciseExamId: Int = 0
    var exercisePaperId: Int = 0
    var exerciseRecordId: Int = 0
    var finishTaskTip: String? = null
    var groupId: Int = 0
    var hasAttachment: Int = 0
    var homeworkId: String? = null
    var id: Int = 0
    var isAttend: Int = 0
    var isExpired: Int = 0
    var isQuizzesFinished: Int = 0
    var isTraining: Int = 0
    var isWorkFinished: Int = 0
    var liveProvider: String? = null
    var liveProviderMakeUp: String? = null
    var mockCalendarDate: String? = null
    var mockExamId: Int = 0
    var mockExamName: String? = null
    var ordDetailId: Int = 0
    var packageName: String? = null
    var paperCode: Int = 0
    var paperIdSource: String? = null
    var paperName: String? = null
    var playWebcastId: String? = null
    var predictScore: Double = 0.toDouble()
    var preparePostUrl: String? = null
    var quizzesGroupId: String? = null
    var recordId: Int = 0
    var replayState: Int = 0
    /**
     * Unlike predictScore, this score is kept as a nullable string.
     */
    var score: String? = null
    var sendTeacherName: String? = null
    var showDetailUrl: String? = null
    var startTime: String? = null
    var status: Int = 0
    var statusCode: String? = null
    var subjectId: Int = 0
    var taskId: Int = 0
    var taskName: String? = null
    var teachUnitName: String? = null
    var teacherAvatar: String? = null
    var teacherEmail: String? = null
    var teacherId: Int = 0
    var type: String? = null
    var unFinishTaskNum: Int = 0
    var knowledgeTreeId: Int = 0
    var roundId: Int = 0
    var hasDone: Int = 0
    var waitDays: Int = 0
    /**
     * Typed Any?, so it can hold any shape of value; readers must check or cast it before use.
     */
    var attachmentForMakeUp: Any? = null
    var leftTime: Int = 0
    /**
     * Kept as a raw Int with no logic attached in this class.
     */
    var __isset_bitfield: Int = 0
}
