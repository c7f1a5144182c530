/*
 * Forwards each scroll-offset change of a ScrollView to one optional listener. The listener
 * receives the view itself with the new and old x and y. Setting a listener replaces the earlier
 * one, and null removes it.
 */
package com.app.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 监听滚动 ScrollView
 */
class ObservableScrollView : ScrollView {

    private var scrollListener: OnScrollChangedListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    interface OnScrollChangedListener {
        fun onScrollChanged2(who: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // With no listener set, the change is handled only by ScrollView itself.
        if (scrollListener != null) {
            scrollListener!!.onScrollChanged2(this, x, y, oldX, oldY)
        }
    }

    fun setScrollViewListener(scrollListener: OnScrollChangedListener?) {
        this.scrollListener = scrollListener
    }
}
