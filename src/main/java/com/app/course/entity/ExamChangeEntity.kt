/*
 * Holder for an exam subject's change details: Int optional flag, allotment text, non-null label
 * list.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class ExamChangeEntity(var examArrId: Long, var subjectId: Long, var subjectName: String?, var isOptional: Int, var allotDetail: String?, var labelList: List<LabelEntity>) : IKeepEntity {
}
