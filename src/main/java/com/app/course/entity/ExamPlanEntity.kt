package com.app.course.entity

import com.app.core.IKeepEntity

/**
 * 学生查询考试安排
 */
data class ExamPlanEntity(
    var provinceId: Int,
    var provinceName: String,
    /**修改次数*/
    var provinceModifiableNumber: Int,
    var courseModifiableNumber: Int,
    var examSubjectArrangeDTOs: List<ExamPlanDateEntity>

): IKeepEntity
