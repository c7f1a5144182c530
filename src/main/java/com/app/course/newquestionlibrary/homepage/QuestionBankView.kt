/*
 * Screen callbacks the presenter drives: a list of terms, and error and empty states shown either
 * full screen or inline below the list.
 */
package com.app.course.newquestionlibrary.homepage

import com.app.core.ui.base.MvpView
import com.app.course.entity.CurrentTermEntity

interface QuestionBankView : MvpView {

    fun showTerms(terms: List<CurrentTermEntity>)
    fun showError(inline: Boolean, noNetwork: Boolean)
    fun showEmpty(belowList: Boolean)
}
