/*
 * Turns vertical scrolling through a band into animation progress and snaps to an end of the band
 * when a drag stops midway. The scroll listener maps the position inside the band (beforeAnimY to
 * beforeAnimY plus animRangeY) to an offset from 0 to 1, a scaled margin and a state, and sends
 * them to onAnimationListener. On ACTION_UP, scrollY goes to ScrollStateHandler, which samples the
 * position until it repeats and then calls setScrollStopped(true). If the state is still
 * ANIMATING, settleScroll starts a Scroller that computeScroll drives frame by frame.
 */
package com.app.ucapp.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.widget.NestedScrollView
import com.app.core.ktx.log
import com.app.core.ktx.weakRef
import kotlin.math.abs

class AnimationTabLayoutScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * With the default Float.MAX_VALUE the offset stays near 0, so state remains BEFORE until a
     * real range is set.
     */
    var animRangeY = Float.MAX_VALUE
    /**
     * Reported scaled by the remaining fraction: with margin 40, range 200 and 50 px into the
     * band, remaining is 0.75, offset 0.25 and the value 30.
     */
    var marginFlyAnim = 0f
    var beforeAnimY = 0f

    /**
     * Changes only in the scroll listener while scrollY is at or past beforeAnimY; above the band
     * it keeps its last value.
     */
    var state = ScrollState.BEFORE
        private set
    private var animOffset = 0f
    /**
     * An offset of exactly 0.01 or 0.99 matches no branch below and leaves state unchanged.
     */
    private val edgeThreshold = 0.01f
    private var touchStartY = 0f
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val scroller by lazy { Scroller(context) }
    /**
     * Holds the view weakly; its pending samples are cleared in onDetachedFromWindow.
     */
    private val scrollHandler = ScrollStateHandler(this.weakRef())
    var onAnimationListener: OnAnimationListener? = null

    init {
        addScrollListener()
    }

    /**
     * Each frame of a snap moves the view with scrollTo, which also fires the scroll listener, and
     * postInvalidate asks for the next frame.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        } else {
            super.computeScroll()
        }
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val intercepted = super.onInterceptTouchEvent(event)
        if (event == null) return intercepted
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                intercepted
            }
            // Takes the gesture once vertical travel from the down point passes the touch slop,
            // whatever the superclass decided.
            MotionEvent.ACTION_MOVE -> {
                val diff = abs(touchStartY - event.y)
                diff > touchSlop
            }
            else -> intercepted
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // First sample of the polling chain; the handler compares it with its previous
                // sample.
                val msg = scrollHandler.obtainMessage(ScrollStateHandler.MESSAGE_SCROLL_STATE, scrollY)
                scrollHandler.sendMessage(msg)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called by ScrollStateHandler; false is ignored, so only a stopped scroll can trigger a snap.
     */
    internal fun setScrollStopped(isScrollStopped: Boolean) {
        if (isScrollStopped) {
            settleScroll()
        }
    }

    private fun addScrollListener() {
        setOnScrollChangeListener { _, _, scrollY, _, _ ->
            log("addScrollListener: $scrollY")
            log("${animRangeY}")
            // Negative delta means the view is above the band, so no update is sent.
            val delta = scrollY - beforeAnimY
            if (delta >= 0f) {
                val remaining = (animRangeY - delta) / animRangeY
                animOffset = 1f - remaining

                val value = marginFlyAnim * remaining
                when {
                    animOffset > edgeThreshold && animOffset < 1f - edgeThreshold -> {
                        state = ScrollState.ANIMATING
                    }

                    animOffset < 0f + edgeThreshold -> {
                        state = ScrollState.BEFORE
                    }

                    animOffset > 1f - edgeThreshold -> {
                        state = ScrollState.AFTER
                    }
                }
                log("addScrollListener state = $state")
                onAnimationListener?.onAnimationUpdate(animOffset, value, state)
            }
        }
    }

    // Snaps to either end of the animation range when scrolling stops mid-animation
    private fun settleScroll() {
        val scrollY = scrollY
        log("launchAnimation $scrollY")

        val last = (beforeAnimY + animRangeY)
        // Example with animRangeY 200 and beforeAnimY 0: scrollY 120 snaps to 200, scrollY 80 snaps to 0.
        val scroller = (if (scrollY > beforeAnimY + animRangeY / 2) last else beforeAnimY).toInt()
        // In BEFORE or AFTER the view is already at an end and stays put.
        if (state == ScrollState.ANIMATING) {
            log("launchAnimation scroller $scroller")
            animateScrollTo(scroller)
        }
    }

    private fun animateScrollTo(scrollTo: Int) {
        val startY = scrollY
        val dy = scrollTo - startY
        // Snaps over 500 ms; invalidate starts the computeScroll loop.
        scroller.startScroll(0, startY, 0, dy, 500)
        invalidate()
    }

    interface OnAnimationListener {

        fun onAnimationUpdate(animationOffset: Float, minVal: Float, state: ScrollState)
    }

    /**
     * Adapts a lambda taking offset, margin value and state to OnAnimationListener.
     */
    class ActionAnimationListener(private val action: (Float, Float, ScrollState) -> Unit) : OnAnimationListener {

        override fun onAnimationUpdate(animationOffset: Float, minVal: Float, state: ScrollState) {
            action(animationOffset, minVal, state)
        }
    }

    enum class ScrollState {

        ANIMATING,
        BEFORE,
        AFTER
    }
}
