/*
 * Declares the presenter contract for loading a student's mistake or collection packages and term
 * subjects.
 */
package com.app.course.newquestionlibrary.mistakencollection

import com.app.core.ui.base.Presenter

interface MistakeCollectionPresenter : Presenter<MistakeCollectionView> {
    fun loadAllPackages()

    fun loadAllTermSubjects(type: String, ordDetailId: Int)

    fun loadCurrentTermSubjects(type: String)
}
