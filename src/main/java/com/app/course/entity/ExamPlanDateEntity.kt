/*
 * Groups the subject arrangements scheduled under one exam arrangement id and time.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class ExamPlanDateEntity(
    var examArrId: Int,
    var examTime: String,
    var subjectArrangeDTOs: List<ExamPlanSubjectEntity>
): IKeepEntity
