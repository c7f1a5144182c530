/*
 * MVP view contract for the exam plan change screen: it shows plan data, arrangement time slots
 * and errors, and hides loading in two distinct ways.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import com.app.core.ui.base.MvpView
import com.app.course.entity.ExamPlanChangeEntity

interface ExamPlanChangeView : MvpView {
    fun showPlanChange(examPlanChangeEntity: ExamPlanChangeEntity?)

    fun showExamArray(ordDetailId: Long?, examArrayTime: ExamArrayTimeEntity?, lessonTimeChange: Boolean)

    override fun hideLoading()

    /** Hides the loading dialog; hideLoading shows the retry view. */
    fun hideLoading7()

    fun showError(message: String?)

    fun getContext(): Context

}
