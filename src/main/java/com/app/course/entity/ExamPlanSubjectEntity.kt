/*
 * Describes one subject in an exam arrangement, with an Int changeable flag plus reason and title
 * text.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class ExamPlanSubjectEntity(
    var period: String,
    var subjectId: Int,
    var subjectName: String,
    var isChangeable: Int,
    var reason: String,
    var title: String
): IKeepEntity
