/*
 * Mutable data holder for one teacher comment with its author fields and text.
 */
package com.app.bbs.entity.teacherprofile

data class TeacherCommentEntity(
    var addTime: String?,
    var level: Int,
    var sunlandUserId: Int,
    var userNickName: String?,
    var userImageUrl: String?,
    var content: String?
)
