/*
 * Contract for paged user lookup: search starts a query, loadMore fetches its next page, and
 * results come back through Callback2.
 */
package com.app.bbs.send

import com.app.core.span.at.AtUserEntity

interface AtUserDataSource {
    interface Callback2 {
        fun onResult(result: List<AtUserEntity>, last: Boolean)
        fun onError(e: Exception?)
    }

    fun search(searchKey: String, callback: Callback2)
    fun loadMore(callback: Callback2)
    fun cancelAll()
}
