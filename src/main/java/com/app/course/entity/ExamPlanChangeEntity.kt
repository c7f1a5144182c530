/*
 * Pairs an order detail and exam plan with its exam time, period, an optional allotted arrangement
 * and an optional list of change entries.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class ExamPlanChangeEntity(
    var ordDetailId: Long,
    var examPlanId: Int,
    var examTime: String,
    var period: String,
    var hasAllotExamArr: AllotExamEntity?,
    var examArrList: List<ExamChangeEntity>?
): IKeepEntity
