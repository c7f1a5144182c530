/*
 * Callback contract for reporting an exam time change or an arrangement swap, flagged when it is a
 * lesson time change.
 */
package com.app.course.ui.vip.examplan

interface ExamChangeListener {
    fun onExamTimeChanged(ordDetailId: Long?, examTime: String?, period: String?)

    fun onExamArrayChanged(ordDetailId: Long?, examTime: String?, period: String?,
                           replaceExamArrId: Long?, chooseExamArrId: Long?,
                           isLessonTimeChange: Boolean)
}
