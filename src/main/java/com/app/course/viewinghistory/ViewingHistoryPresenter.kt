/*
 * Operations the view layer calls: loading pages, refreshing, deleting, and releasing the view.
 */
package com.app.course.viewinghistory

import com.app.course.entity.ViewingHistoryEntity

interface ViewingHistoryPresenter {
    fun loadFirstPage()
    fun refresh()
    fun loadNextPage()
    fun deleteHistories(histories: List<ViewingHistoryEntity>)
    fun detach()
}
