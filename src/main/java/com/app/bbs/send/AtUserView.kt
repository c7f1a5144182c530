/*
 * Adds load-more controls and a load-failure state to the user-list view.
 */
package com.app.bbs.send

interface AtUserView: AtUserListView {
    fun showLoadingMore()
    fun disableLoadMore()
    fun enableLoadMore()
    fun showLoadFailure()
}
