package com.app.course.entity

/**
 * 考点标签数据模型
 */
data class ExamPointLabelEntity(
    var studyAnalysisId: Int,
    //是否提交
    var hasSubmit: Int,
    var recordId: Int,
    //是否离线
    var hasOffline: Int
)
