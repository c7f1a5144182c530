/*
 * Contract the study-analysis presenter drives: getContext supplies account and device info, then
 * result or error display follows.
 */
package com.app.course.newExamlibrary.questionResult

import android.content.Context

import com.app.core.ui.base.MvpView
import com.app.course.entity.IntelliPushResultEntity

interface StudyAnalysisResultView : MvpView {
    fun getContext(): Context

    fun showResult(result: IntelliPushResultEntity?)

    fun showLoadError()

}
