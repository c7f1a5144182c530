/*
 * Calls the overridable lazyLoad hook whenever the fragment has been resumed and is flagged
 * visible, so subclasses can defer loading until the page is shown.
 */
package com.app.core.ui.base

/**
 * 支持懒加载的BaseFragment
 */
open class BaseLazyLoadFragment : BaseFragment() {
    private var isResumed: Boolean = false
    private var isVisibleToUser: Boolean = false
    protected open fun lazyLoad() {

    }

    /**
     * isResumed is set but never cleared in this class, so after the first resume only the
     * visibility hint decides each call.
     */
    private fun checkLazyLoad() {
        if (isVisibleToUser && isResumed) {
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        checkLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        checkLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
