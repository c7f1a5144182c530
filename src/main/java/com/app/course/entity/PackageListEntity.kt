/*
 * Describes one package entry: its begin and end date strings, status flags held as Int values,
 * order, package and project ids, study days, and a Boolean isSelect.
 */
package com.app.course.entity

data class PackageListEntity(
    var beginDate: String,
    var endDate: String,
    var isExpired: Int,
    var isFreezed: Int,
    var hasExamPlan: Int,
    var orderDetailId: Long,
    var packageId: Int,
    var packageName: String,
    var secondProjName: String,
    var secondProjId: Int,
    var canChangeExamPlan: Int,
    var studyDays: Int,
    var isSelect: Boolean
)
