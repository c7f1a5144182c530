/*
 * Course record. Only courseId and teacherName lack defaults and must be passed.
 */
package com.app.mall.entity

data class CourseEntity(
    var courseId: Int,
    var courseName: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var teacherName: String?
)
