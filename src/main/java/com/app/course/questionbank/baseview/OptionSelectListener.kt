/*
 * A callback that reports which option was chosen and at which position.
 */
package com.app.course.questionbank.baseview

import com.app.course.exam.ExamOptionEntity

interface OptionSelectListener{
    fun onOptionSelected(option: ExamOptionEntity,position:Int);
}
