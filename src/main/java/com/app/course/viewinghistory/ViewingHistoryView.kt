/*
 * Callbacks the presenter uses to show lists, paging states, empty and delete results; showLoading
 * and hideLoading come from MvpView.
 */
package com.app.course.viewinghistory

import com.app.core.ui.base.MvpView
import com.app.course.entity.ViewingHistoryEntity

interface ViewingHistoryView: MvpView {
    fun showHistories(histories: List<ViewingHistoryEntity>)
    fun showLoadError()
    fun appendHistories(histories: List<ViewingHistoryEntity>)
    fun showLoadMoreLoading()
    fun showLoadMoreError()
    fun onNoMore()
    fun onHasMore()
    fun showEmpty()
    fun onDeleteSucceeded()
    fun showDeleteError()
}
