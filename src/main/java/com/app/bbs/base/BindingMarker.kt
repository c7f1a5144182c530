package com.app.bbs.base

/**
 * The states of a bound post list: empty, a page loaded, a page failed, no more pages.
 */
interface BindingMarker {
    fun showEmpty()
    fun hideFooter()
    fun showRetryFooter()
    fun showNoMore()
}
