/*
 * Presenter contract for study analysis, bound to StudyAnalysisResultView, adding no members.
 */
package com.app.course.newExamlibrary.questionResult

import com.app.core.ui.base.Presenter

interface StudyAnalysisPresenter : Presenter<StudyAnalysisResultView> {

}
