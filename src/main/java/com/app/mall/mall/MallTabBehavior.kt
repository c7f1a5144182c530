/*
 * CoordinatorLayout behavior that watches a ViewPager sibling. As the pager's top crosses this
 * child's height, it slides the view with id tabContainer vertically and switches whether the
 * pager can scroll. The state field makes each crossing start one 250 ms animation rather than one
 * per layout pass.
 */
package com.app.mall.mall

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.app.mall.R
import kotlin.math.abs

class MallTabBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val stateCollapsed = 1
    private val stateExpanded = 2
    private var tabView: View? = null
    private var state = stateExpanded

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is ViewPager
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val offset = child.height
        val top = dependency.top
        // Found once in the pager's parent and cached.
        if (this.tabView == null) {
            val tabContainer = dependency.parent as ViewGroup
            this.tabView = findTabContainer(tabContainer)
        }
        // Slide the tab bar out once the pager reaches the child, and back when it moves away
        if (top <= offset) {
            // With a child height of 120 and a pager top of 100, this branch animates translationY
            // from -120 to 0 and enables scrolling. The cast assumes the dependency is a
            // MallViewPager.
            if (state != stateCollapsed) {
                state = stateCollapsed
                val anim = ValueAnimator.ofInt(offset, 0)
                anim.addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    this@MallTabBehavior.tabView?.let { view ->
                        view.translationY = -abs(height).toFloat()
                    }
                }
                anim.setDuration(250).start()
                (dependency as MallViewPager).setScrollable(true)
            }
        } else {
            // Reverse transition: translationY goes from 0 to -offset, lifting the tab container
            // by the child's height, and pager scrolling is turned off.
            if (state != stateExpanded) {
                state = stateExpanded
                val anim = ValueAnimator.ofInt(0, offset)
                anim.addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    this@MallTabBehavior.tabView?.let { view ->
                        view.translationY = -abs(height).toFloat()
                    }
                }
                anim.setDuration(250).start()
                (dependency as MallViewPager).setScrollable(false)
            }
        }
        return true
    }

    private fun findTabContainer(parent: ViewGroup): View? {
        return parent.findViewById(R.id.tabContainer)
    }
}
