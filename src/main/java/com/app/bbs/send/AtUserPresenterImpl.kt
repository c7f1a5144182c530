/*
 * Presents pages of users. It keeps an accumulated users list, fills it from a
 * RemoteAtUserDataSource and tells an AtUserView what to show and whether more pages can load.
 * loadInitial appends the data source's next page, while search replaces the list. detach cancels
 * requests, drops the view and empties the list.
 */
package com.app.bbs.send

import android.content.Context
import com.app.core.span.at.AtUserEntity

class AtUserPresenterImpl(context: Context, private var view: AtUserView?) : AtUserPresenter {
    private var dataSource: AtUserDataSource? = null
    private val users: MutableList<AtUserEntity> = mutableListOf()

    init {
        dataSource = RemoteAtUserDataSource(context)
    }

    fun getView() = view

    fun getUsers() = users

    /**
     * Uses loadMore, so it follows the data source's current keyword and page number; on a fresh
     * source that is an empty keyword and page 1.
     */
    override fun loadInitial() {
        view?.showLoadingMore()
        dataSource?.loadMore(object :AtUserDataSource.Callback2 {
            override fun onResult(result: List<AtUserEntity>, last: Boolean) {
                getUsers().addAll(result)
                getView()?.showUsers(getUsers())
                if (last) {
                    getView()?.disableLoadMore()
                } else {
                    getView()?.enableLoadMore()
                }
            }

            override fun onError(e: Exception?) {
                getView()?.showLoadFailure()
            }

        })
    }

    override fun detach() {
        dataSource?.cancelAll()
        view = null
        users.clear()
    }

    override fun search(searchKey: String) {
        dataSource?.search(searchKey, object : AtUserDataSource.Callback2 {
            override fun onResult(result: List<AtUserEntity>, last: Boolean) {
                // An empty search result leaves the stored users and the load-more state as they
                // were.
                if (result.isEmpty()) {
                    getView()?.showEmpty()
                    return
                }

                getView()?.showUsers(result)
                getUsers().clear()
                getUsers().addAll(result)
                if (last) {
                    getView()?.disableLoadMore()
                } else {
                    getView()?.enableLoadMore()
                }
            }

            override fun onError(e: Exception?) {
                getView()?.showError()
            }

        })
    }
}
