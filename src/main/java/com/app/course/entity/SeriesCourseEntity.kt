/*
 * Describes a course series; its nullable string fields default to empty, while freeCourses and id
 * have no default.
 */
package com.app.course.entity

data class SeriesCourseEntity(
    var courseEndTime: String? = "",
    var courseStartTime: String? = "",
    var freeCourses: ArrayList<FreeCourseEntity>?,
    var id: Int,
    var name: String? = ""
)
