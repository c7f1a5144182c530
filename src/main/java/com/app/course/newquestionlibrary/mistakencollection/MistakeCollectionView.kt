/*
 * Defines the screen contract the presenter drives: a context for reading the user id, three
 * display states, and package or subject lists to render.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import com.app.core.ui.base.MvpView
import com.app.course.entity.MistakeClassifyByTeam
import com.app.course.entity.MistakeCourseUIInterface

interface MistakeCollectionView : MvpView {
    fun getActivityContext(): Context?

    fun showContent()
    fun showEmpty()
    fun showError()
    fun showPackages(packages: List<MistakeClassifyByTeam>)
    fun showSubjects(subjects: List<MistakeCourseUIInterface>)
}
