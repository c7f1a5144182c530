/*
 * Wraps a RecyclerView inside a SmartRefreshLayout pull-to-refresh container, both inflated from
 * one layout. On each scroll it records the first visible child's height and top under the first
 * visible adapter position. It then turns those records into a pixel offset with getScrollOffset
 * and hands that offset, with the visible-range counts, to the ScrollCallback. Scroll state
 * changes go to scrollStateListener when one is set.
 */
package com.app.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.AppIds
import com.app.core.LayoutRes
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PullRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * When null, onScrolled returns before recording anything, so itemMetrics only fills while a
     * callback is registered.
     */
    private var scrollCallback: ScrollCallback? = null

    /**
     * Keyed by adapter position; holds the height and top of a position's view, taken when that
     * position was last the first visible one.
     */
    private val itemMetrics = SparseArray<ItemMetrics>(0)

    private var scrollStateListener: ScrollStateListener? = null

    init {
        // Attaches the inflated layout to this view, so the later findViewById calls for the
        // RecyclerView and SmartRefreshLayout find them; each method repeats the lookup rather
        // than caching it.
        LayoutInflater.from(context).inflate(LayoutRes.pull_recyclerview, this, true)
        findViewById<RecyclerView>(AppIds.rv).layoutManager = LinearLayoutManager(context)
        findViewById<SmartRefreshLayout>(AppIds.pull_view).setRefreshHeader(PullHeaderView(context))
        findViewById<RecyclerView>(AppIds.rv).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollCallback = scrollCallback ?: return
                recyclerView.layoutManager.let {
                    // Tracking runs only for a LinearLayoutManager; after setLayoutManager
                    // installs another kind, the callback is no longer called.
                    if (it is LinearLayoutManager) {
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = it.findLastVisibleItemPosition()
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount

                        // Child 0 is taken as the view of the first visible position; with no
                        // children it is null and 0 is stored for height and top. On an empty list
                        // the first position is RecyclerView.NO_POSITION (-1), so the record goes
                        // under -1 and getScrollOffset returns 0.
                        val itemCount = recyclerView.getChildAt(0)
                        // The record for a position is replaced on every scroll, so the offset
                        // follows the current height and top.
                        val itemMetrics = ItemMetrics(itemCount?.height ?: 0, itemCount?.top ?: 0)
                        this@PullRecyclerView.itemMetrics.append(firstVisibleItemPosition, itemMetrics)
                        val scrollOffset = getScrollOffset(firstVisibleItemPosition)

                        scrollCallback.onScrolled(this@PullRecyclerView, firstVisibleItemPosition, lastVisibleItemPosition, visibleItemCount, totalItemCount, scrollOffset)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollStateListener?.onScrollStateChanged(this@PullRecyclerView, newState)
            }
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        findViewById<RecyclerView>(AppIds.rv).adapter = adapter
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager?) {
        findViewById<RecyclerView>(AppIds.rv).layoutManager = manager
    }

    fun setRefreshListener(listener: OnRefreshListener) {
        findViewById<SmartRefreshLayout>(AppIds.pull_view).setOnRefreshListener(listener)
    }

    fun finishRefresh() {
        findViewById<SmartRefreshLayout>(AppIds.pull_view).finishRefresh()
    }

    fun setScrollCallback(callback: ScrollCallback?) {
        scrollCallback = callback
    }

    /**
     * Pixel height and top of one item view; top is relative to the RecyclerView and turns
     * negative once the view is partly scrolled out above.
     */
    class ItemMetrics(val height: Int, val top: Int)

    // Sum of the recorded heights of the items above the position, minus that item's recorded top.
    fun getScrollOffset(firstVisibleItemPosition: Int): Int {
        var offset = 0

        /**
         * Example: positions 0 and 1 recorded with heights 200 and 150, and position 2 with top
         * -40, give 200 + 150 - (-40) = 390. A position with no record adds 0.
         */
        for (position in 0 until firstVisibleItemPosition) {
            val itemMetrics = itemMetrics[position]
            offset += itemMetrics?.height ?: 0
        }

        val itemMetrics = itemMetrics[firstVisibleItemPosition]
        offset -= itemMetrics?.top ?: 0
        return offset
    }

    /**
     * newState is RecyclerView's scroll state, passed on unchanged.
     */
    interface ScrollStateListener {
        fun onScrollStateChanged(recyclerView: PullRecyclerView, newState: Int)
    }

    interface ScrollCallback{
        fun onScrolled(recyclerView: PullRecyclerView, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, visibleItemCount: Int, totalItemCount: Int, scrollOffset: Int)
    }
}
