/*
 * Connects ViewingHistoryView to ViewingHistoryNetworkSource. page starts at 1 and goes up by one
 * after each successful load; a failed load leaves it unchanged, so a retry asks for the same
 * page. The loading flag drops load calls while a fetch is pending. Every view call goes through
 * view?, so callbacks that arrive after detach do nothing.
 */
package com.app.course.viewinghistory

import android.content.Context
import com.app.core.net.ResultCallback
import com.app.course.entity.ViewingHistoryEntity

class ViewingHistoryPresenterImpl(private var view: ViewingHistoryView?, context: Context): ViewingHistoryPresenter {
    private val pageSize = 20
    private var page = 1
    /**
     * Uses the application context, so the source does not hold onto the caller's context.
     */
    private val repository = ViewingHistoryNetworkSource(context.applicationContext)
    private var loading = false

    /**
     * Fetches the current page, which is 1 only before any success or after refresh.
     */
    override fun loadFirstPage() {
        if (loading) {
            return
        }
        loading = true

        view?.showLoading()
        repository.fetchRecords(page, pageSize, object : ResultCallback<List<ViewingHistoryEntity>> {
            override fun onSuccess(result: List<ViewingHistoryEntity>) {
                view?.hideLoading()
                if (result.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.showHistories(result)
                }
                loading = false
                page++
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                view?.showLoadError()
                loading = false
            }
        })
    }

    override fun refresh() {
        if (loading) {
            return
        }
        loading = true
        // Page 1 also makes the source reset its record cursor.
        page = 1
        repository.fetchRecords(page, pageSize, object : ResultCallback<List<ViewingHistoryEntity>> {
            override fun onSuccess(result: List<ViewingHistoryEntity>) {
                view?.hideLoading()
                if (result.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.showHistories(result)
                }
                loading = false
                page++
            }

            // On failure only the flag is cleared, and the view is not told.
            override fun onFailure(e: Exception) {
                loading = false
            }
        })
    }

    override fun loadNextPage() {
        if (loading) {
            return
        }
        loading = true
        view?.showLoadMoreLoading()
        repository.fetchRecords(page, pageSize, object : ResultCallback<List<ViewingHistoryEntity>> {
            override fun onSuccess(result: List<ViewingHistoryEntity>) {
                if (result.isEmpty()) {
                    view?.onNoMore()
                } else {
                    view?.appendHistories(result)
                    // With pageSize 20, a page of 13 items is shown and then reported as the end.
                    if (result.size < pageSize) {
                        view?.onNoMore()
                    } else {
                        view?.onHasMore()
                    }
                }
                loading = false
                page++
            }

            override fun onFailure(e: Exception) {
                view?.showLoadMoreError()
                loading = false
            }
        })
    }

    /**
     * Not guarded by the loading flag. The loading indicator is hidden after either result.
     */
    override fun deleteHistories(histories: List<ViewingHistoryEntity>) {
        view?.showLoading()
        repository.deleteRecords(histories, object : ResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                view?.onDeleteSucceeded()
                view?.hideLoading()
            }

            override fun onFailure(e: Exception) {
                view?.showDeleteError()
                view?.hideLoading()
            }
        })
    }

    override fun detach() {
        view = null
    }
}
