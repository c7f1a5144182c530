/*
 * Holds one group of exam courses with the group's id and shared note.
 */
package com.app.course.ui.vip.examplan.introducedialog

import com.app.core.IKeepEntity

data class CourseEntity(
    var groupId: Long?,
    var groupExamCourseList: List<ExamCourseEntity>?,
    var note: String?
):IKeepEntity
