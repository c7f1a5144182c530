/*
 * Pairs two name strings with two lists of course groups, the list shape ExamIntroduceItemAdapter
 * accepts.
 */
package com.app.course.ui.vip.examplan.introducedialog

import com.app.core.IKeepEntity

data class CourseIntroduceEntity(
    var projectSecondName: String?,
    var areaName: String?,
    var examCourseGroupList: List<CourseEntity>?,
    var addedExamCourseGroup: List<CourseEntity>?
): IKeepEntity
