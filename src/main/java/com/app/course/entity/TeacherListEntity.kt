package com.app.course.entity

/**
 * 老师列表 实体
 */
data class TeacherListEntity(
    var id: Int,
    var avatar: String,
    var introduction: String,
    var moduleType: Int,
    var name: String,
    var bodyPicUrl: String,
    var picUrl: String
)
