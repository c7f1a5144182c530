/*
 * Groups a series id and name with its teacherMappings and teachers lists.
 */
package com.app.course.entity

data class SeriesCoursesEntity(
    var id: Int,
    var name: String,
    var teacherMappings: List<FreeLearnVideoEntity>,
    var teachers: List<TeacherListEntity>,
)
