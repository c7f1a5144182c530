/*
 * Mutable data holder for one question-and-answer item with its counts and like flag.
 */
package com.app.bbs.entity.teacherprofile

data class TeacherQaEntity(
    var id: Int,
    var questionContent: String?,
    var categoryId: Int,
    var answerContent: String?,
    var replyCount: Int,
    var likeCount: Int,
    var likeIt: Boolean
)
