/*
 * One exam course: id, name, credit, label, a pass flag read as passed only at 1, and a note that
 * binding may overwrite.
 */
package com.app.course.ui.vip.examplan.introducedialog

import com.app.core.IKeepEntity

data class ExamCourseEntity(
    var examCourseId: Long?,
    var examCourseName: String?,
    var credit: Int?,
    var labelType: String?,
    var hasPassed: Int?,
    var note: String?
):IKeepEntity
