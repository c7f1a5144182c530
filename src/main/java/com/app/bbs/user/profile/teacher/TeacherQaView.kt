/*
 * Screen callbacks driven by TeacherQaPresenter: empty, error and question-list states, load-more
 * toggling, and the user id sent with requests.
 */
package com.app.bbs.user.profile.teacher

import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.base.MvpView

interface TeacherQaView : MvpView {
    fun showEmptyView()
    fun showErrorView()
    fun showToast(msg: String)
    fun showQuestions(questions: List<QuestionEntity>)

    fun enableLoadMore()
    fun disableLoadMore()
    fun onLoadMoreFailed()

    fun getUid(): String?
}
