/*
 * One selectable error option whose selected flag is toggled in place.
 */
package com.app.course.questionbank.examdialogs

import com.app.core.IKeepEntity

data class ExamErrorItemEntity(
    var title: String,
    var titleType: String,
    var selected: Boolean
) : IKeepEntity
