/*
 * Declares the screen calls a presenter can make: empty and progress states, showing a paper,
 * dismissing a dialog, and a Context.
 */
package com.app.course.questionbank

import android.content.Context
import com.app.core.ui.base.MvpView
import com.app.course.exam.ExamPaper

/**
 * 考试作业页面的View接口
 */
interface ExamWorkView:MvpView {



    fun showEmptyView(show:Boolean)

    fun showExam(examPaper: ExamPaper?)

    fun showProgress(show: Boolean)

    val context:Context

    fun dismissDialog()
}
