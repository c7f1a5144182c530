/*
 * A BannerV that keeps a BannerKoIndicator in step with its pages. bindIndicator adds page
 * listeners that move the indicator while pages scroll, and it installs a callback that sets the
 * indicator's count. setAdapter registers a DataSetObserver that pushes adapter.getRealCount() to
 * that callback on every data change. Calling bindIndicator before setAdapter makes the count
 * arrive at once; in the other order it arrives only after the next data change.
 */
package com.app.core.ui

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

/***
 * 自定制的 BannnerVIndicator
 *
 */
class BannerVWithIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BannerV(context, attrs, defStyleAttr) {

    private var pageChangedListener: BannerVWithIndicator.OnPageChangedListener? = null
    private var indicatorPageListener: BannerVWithIndicator.IndicatorPageListener? = null
    private var scrollStateTracker: BannerVWithIndicator.ScrollStateTracker? = null
    private var dataSetObserver: DataSetObserver? = null

    override fun setAdapter(adapter: BaseBannerAdapter<*>) {
        super.setAdapter(adapter)
        if (dataSetObserver != null) {
            adapter.unregisterDataSetObserver(dataSetObserver!!)
        }

        // The observer captures this adapter, so counts always come from the most recently set
        // one.
        dataSetObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                val pageChangedListener = this@BannerVWithIndicator.pageChangedListener
                if (pageChangedListener != null) {
                    pageChangedListener.onPageChanged(adapter.getRealCount())
                }

            }

            override fun onInvalidated() {
                super.onInvalidated()
            }
        }

        adapter.registerDataSetObserver(dataSetObserver!!)
        // Pushes the current count at once when an indicator is already bound.
        if (pageChangedListener != null) {
            pageChangedListener?.onPageChanged(adapter.getRealCount())
        }

    }

    /**
     * Both listener objects are created only on the first call, so scroll movement keeps going to
     * the first indicator, while the count callback is replaced on every call and follows the
     * latest one.
     */
    fun bindIndicator(indicator: BannerKoIndicator) {
        if (scrollStateTracker == null) {
            scrollStateTracker = BannerVWithIndicator.ScrollStateTracker(context)
        }

        if (indicatorPageListener == null) {
            indicatorPageListener = BannerVWithIndicator.IndicatorPageListener(indicator)
        }

        addPageListener(scrollStateTracker)
        addPageListener(indicatorPageListener)

        pageChangedListener = object : OnPageChangedListener {
            override fun onPageChanged(counts: Int) {
                indicator.setCount(counts)
            }
        }
    }

    private class ScrollStateTracker internal constructor(context: Context) : BannerV.EmptyPageListener() {
        private var dragging: Boolean = false

        init {
            WeakReference(context)
        }

        /**
         * DRAGGING sets the flag and IDLE clears it; SETTLING leaves it as it was.
         */
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> this.dragging = true
                ViewPager.SCROLL_STATE_IDLE -> if (dragging) {
                    this.dragging = false
                }
            }
        }
    }

    private class IndicatorPageListener internal constructor(indicator: BannerKoIndicator) : BannerV.EmptyPageListener() {
        /**
         * A weak reference keeps this listener from holding the indicator alive.
         */
        private val indicatorRef: WeakReference<BannerKoIndicator>

        init {
            indicatorRef = WeakReference(indicator)
        }

        override fun onPageSelected(position: Int) {

        }

        /**
         * ViewPager's position and fractional offset are passed straight through; for example,
         * position 2 with offset 0.5 is halfway from page 2 to page 3. If the indicator has been
         * collected, nothing happens.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (indicatorRef != null) {
                val indicator = indicatorRef.get()
                indicator?.moveIndicator(position, positionOffset)
            }

        }
    }

    interface OnPageChangedListener {
        fun onPageChanged(counts: Int)
    }


}
