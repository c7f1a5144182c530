package com.app.mall.mall

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The majors' pager of MallActivity. MallTabBehavior lets it page by swiping only once the tab bar
 * has slid in (setScrollable(true)); until then touches go to the content.
 */
class MallViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var scrollable = false

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
