package com.app.course.entity

/**
 * Each video is linked to both its series course and its teacher.
 */
data class FreeLearnVideoEntity(
    //视频id
    var id: Int,
    //点赞次数
    var likeCount: Int,
    //系列课id
    var seriesCourseId: Int,
    //老师id
    var teacherId: Int,
    //视频的地址
    var videoUrl: String
)
