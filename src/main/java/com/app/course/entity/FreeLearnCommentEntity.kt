package com.app.course.entity

/**
 * One comment on free learning content, linked to a teacher through teacherId.
 */
data class FreeLearnCommentEntity(
    //头像
    var avatar: String,
    //评论内容
    var content: String,
    //评论id
    var id: Int,
    //评论人
    var nickname: String,
    //评论老师的id
    var teacherId: Int
)
