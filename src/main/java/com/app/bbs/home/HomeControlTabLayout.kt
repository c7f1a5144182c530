/*
 * Builds a horizontal bar of five equal-weight tab buttons and tracks which one is selected. In
 * init, createTabs builds each button through HomeTabButton.Builder with this layout as its
 * listener. The tabs array then fixes the order home, learn, msg, bbs, mine, and that order is the
 * index space used by currentIndex, selectTab and the listener. selectTab deselects currentTab,
 * moves the index, selects the new tab and then notifies ControlBarListener. Double taps on the
 * message tab reach the same listener only while index 2 is current.
 */
package com.app.bbs.home

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.app.bbs.DrawableIds

/**
 * 首页控制集合类
 */
class HomeControlTabLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    HomeTabController {

    /**
     * These five are assigned in createTabs, which init runs before anything reads them; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var homeTab: HomeTabButton
    private lateinit var learnTab: HomeTabButton
    private lateinit var msgTab: HomeTabButton
    private lateinit var bbsTab: HomeTabButton
    private lateinit var mineTab: HomeTabButton
    /**
     * Position in tabs, 0 to 4; starts at 0, the home tab.
     */
    private var currentIndex: Int = 0
    private var controlBarListener: ControlBarListener? = null
    /**
     * Empty until init fills it; its order must match each button's tabType so index and type
     * agree.
     */
    private var tabs: Array<HomeTabButton> = arrayOf()

    /**
     * The context must be non-null, since !! throws here otherwise.
     */
    var resource: Resources = context!!.resources

    /**
     * Kept equal to tabs[currentIndex] so selectTab can deselect the old tab without a lookup.
     */
    private lateinit var currentTab: HomeTabButton

    /**
     * Only moves the index and reference; it neither calls select/deselect nor notifies, and an
     * index outside 0..4 throws from tabs[index].
     */
    fun setCurrentIndex(index: Int) {
        this.currentIndex = index
        currentTab = tabs[index]
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    interface ControlBarListener {
        fun onControlBarDoubleTap()
        fun onTabChanged(index: Int)
    }

    /**
     * Copies every frame and its duration from the AnimationDrawable resource; returns null if the
     * resource is not an AnimationDrawable or loading throws, and that tab then plays no frame
     * animation.
     */
    private fun createFrameDrawable(animRes: Int): FrameAnimationDrawable? {
        try {
            val animationDrawable =
                ResourcesCompat.getDrawable(resource, animRes, null) as? AnimationDrawable
            animationDrawable?.let {
                val frameDrawable = FrameAnimationDrawable()
                for (i in 0 until it.numberOfFrames) {
                    frameDrawable.addFrame(it.getFrame(i), it.getDuration(i))
                }
                return frameDrawable
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * resource is declared above this block, so it is already set when createTabs calls
     * createFrameDrawable.
     */
    init {
        createTabs()
        tabs = arrayOf(homeTab, learnTab, msgTab, bbsTab, mineTab)
        addTabViews()
        // Only the reference is set here; select() is not called, so this class does not mark the
        // first tab selected.
        currentTab = tabs[currentIndex]
    }

    private fun addTabViews() {
        orientation = HORIZONTAL
        for (tab in tabs) {
            // Each tab gets weight 1 so the five share the row width.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            tab.setLayoutParams(params)
            addView(tab)
        }
    }

    private fun createTabs() {
        val homeBuilder = HomeTabButton.Builder(context)
        homeBuilder.setTabType(0)
        homeBuilder.setTitle("首页")
        homeBuilder.setSelectedIconRes(DrawableIds.home_tab_animate_home_21)
        homeBuilder.setNormalIconRes(DrawableIds.home_tab_animate_home_0)
        homeBuilder.setAnimation(createFrameDrawable(DrawableIds.home_tab_animate_home))
        homeBuilder.setListener(this)
        homeTab = homeBuilder.build()

        val learnBuilder = HomeTabButton.Builder(context)
        learnBuilder.setTabType(1)
        learnBuilder.setTitle("学习")
        learnBuilder.setSelectedIconRes(DrawableIds.home_tab_animate_learn_21)
        learnBuilder.setNormalIconRes(DrawableIds.home_tab_animate_learn_0)
        learnBuilder.setAnimation(createFrameDrawable(DrawableIds.home_tab_animate_learn))
        learnBuilder.setListener(this)
        learnTab = learnBuilder.build()

        val bbsBuilder = HomeTabButton.Builder(context)
        bbsBuilder.setTabType(3)
        bbsBuilder.setTitle("社区")
        bbsBuilder.setSelectedIconRes(DrawableIds.home_tab_animate_bbs_15)
        bbsBuilder.setNormalIconRes(DrawableIds.home_tab_animate_bbs_0)
        bbsBuilder.setAnimation(createFrameDrawable(DrawableIds.home_tab_animate_bbs))
        bbsBuilder.setListener(this)
        bbsTab = bbsBuilder.build()

        val msgBuilder = HomeTabButton.Builder(context)
        msgBuilder.setTabType(2)
        msgBuilder.setTitle("消息")
        msgBuilder.setSelectedIconRes(DrawableIds.home_tab_animate_msg_22)
        msgBuilder.setNormalIconRes(DrawableIds.home_tab_animate_msg_0)
        msgBuilder.setAnimation(createFrameDrawable(DrawableIds.home_tab_animate_msg))
        msgBuilder.setListener(this)
        msgTab = msgBuilder.build()

        val mineBuilder = HomeTabButton.Builder(context)
        mineBuilder.setTabType(4)
        mineBuilder.setTitle("我的")
        mineBuilder.setSelectedIconRes(DrawableIds.home_tab_animate_mine_22)
        mineBuilder.setNormalIconRes(DrawableIds.home_tab_animate_mine_0)
        mineBuilder.setAnimation(createFrameDrawable(DrawableIds.home_tab_animate_mine))
        mineBuilder.setListener(this)
        mineTab = mineBuilder.build()

        // 添加手势检测器
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Index 2 is msgTab's position in tabs.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // 当前为消息 tab 时才响应双击
                if (2 == currentIndex) {
                    controlBarListener?.onControlBarDoubleTap()
                }
                // Returning true consumes the double tap even when no callback is made.
                return true
            }
        })

        // Bound to the message button's inflated root view; whatever the detector consumes is not
        // passed on to that view's own onTouchEvent.
        msgTab.getTabView().setOnTouchListener(GestureTouchListener(detector))
    }

    private class GestureTouchListener(
        private val detector: GestureDetector
    ) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return detector.onTouchEvent(event)
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setHomePageControlBarOnClickListener(homePageControlBarOnClickListener: ControlBarListener) {
        this.controlBarListener = homePageControlBarOnClickListener
    }

    /**
     * True while any tab's frame animation runs, since isAnimating reads the enabled flag set by
     * playFrameAnimation's start and finish callbacks.
     */
    override val isChecked: Boolean get() {
        for (button in tabs) {
            if (button.isAnimating()) {
                return true
            }
        }
        return false
    }

    override fun selectTab(position: Int) {
        // Reselecting the current tab returns early, so the listener hears only real changes; e.g.
        // selectTab(3) from 0 deselects home, selects bbs and reports 3.
        if (currentIndex == position) return

        // 更新选中状态
        currentTab.deselect()
        setCurrentIndex(position)
        currentTab.select()

        // 通知监听器
        controlBarListener?.onTabChanged(position)
    }

    /**
     * Returns the index, which equals the selected button's tabType because each button was built
     * with its array position.
     */
    override val tabType: Int get() {
        return currentIndex
    }

    /**
     * setBadgeCount must run first: setDotVisible checks the stored count, so (5, true) shows the
     * badge with no dot and (0, true) shows the dot.
     */
    fun setMsgTabState(count: Int, isDot: Boolean) {
        msgTab.setBadgeCount(count)
        msgTab.setDotVisible(isDot)
    }

    companion object
}
