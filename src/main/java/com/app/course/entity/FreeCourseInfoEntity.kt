/*
 * Pairs an optional trial course with its series course id.
 */
package com.app.course.entity

data class FreeCourseInfoEntity(
    //试听课程
    var freeSeriesCourse: SeriesCourseEntity?,
    //系列课id
    var seriesCourseId: Int
)
