/*
 * Category browsing screen. It reads a CategoryEntity list from the intent and finishes at once if
 * the list is absent or empty. It then builds a 4-column grid of category titles and a tabbed
 * ViewPager with one MallFragment per category, in the same order, so a grid position, a page
 * index and a list index all name the same category. The two stay in sync both ways: picking a
 * grid title calls onCategorySelected, which moves the pager. A page change selects the grid
 * title, slides the header name out and back in with the new title, and logs the action. Setup
 * runs onCreate → readCategoryExtras → setupViews → setupMajorList, then setupPagers.
 */
package com.app.mall.mall

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.app.core.FragmentAdapter
import com.app.core.ui.SimpleTabLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.CategoryEntity
import kotlinx.android.synthetic.main.activity_mall.*

class MallActivity : BaseActivity(), MallMajorTitleAdapter.OnCategorySelectedListener {
    // Slides majorName left by its width plus 10dp over 100ms, swaps in the new text at the end,
    // then slides it back to 0 over another 100ms. With a 200px width and 10dp = 30px, it moves
    // from 0 to -230px and back.
    private fun animateMajorName(name: String) {
        val offsetY = DensityUtils.dp2px(this, 10F)
        val animator = ValueAnimator.ofFloat(0F, -(majorName.width + offsetY).toFloat())
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            majorName.translationX = value
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                majorName.text = name
                // Width is read again here, after the text swap, so the return distance can differ
                // from the outgoing one.
                val positionAnimator = ValueAnimator.ofFloat(-(majorName.width + offsetY).toFloat(), 0F)
                positionAnimator.addUpdateListener {
                    val value = it.animatedValue as Float
                    majorName.translationX = value
                }
                positionAnimator.setDuration(100).start()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.setDuration(100).start()
    }

    private fun readCategoryExtras() {
        if (intent.getSerializableExtra("categoryEntities") == null) {
            finish()
            return
        }
        // Unchecked cast: the extra must be an ArrayList<CategoryEntity>, or it throws
        // ClassCastException.
        val categories = intent.getSerializableExtra("categoryEntities") as ArrayList<CategoryEntity>
        if (categories.isEmpty()) {
            finish()
            return
        }
        // Not range-checked, so it must index into categories, or categories[clickIndex] in
        // setupViews throws.
        val clickIndex = intent.getIntExtra("clickIndex", 0)
        setupViews(clickIndex, categories)
    }

    private fun setupPagers(clickIndex: Int, categories: ArrayList<CategoryEntity>) {
        val viewPager = findViewById<ViewPager>(MallViewIds.viewPager)
        val tabLayout = findViewById<SimpleTabLayout>(MallViewIds.tabLayout)
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        val provinceName = intent.getStringExtra("provinceName")
        // Falls back to 4L when the caller gave no regionId. Every fragment gets the same regionId
        // and provinceName.
        val regionId = intent.getLongExtra("regionId", 4L)
        categories.forEach {
            fragments.add(MallFragment.newInstance(it.categoryId.toLong(), regionId, provinceName))
            titles.add(it.categoryName)
        }
        // titles and fragments are parallel lists in category order, so tab, page and category
        // indices match.
        viewPager.adapter = FragmentAdapter(supportFragmentManager, titles, fragments)
        tabLayout.setupWithViewPager(viewPager)
        // Set before the listener is added, so the initial page does not trigger the animation or
        // the click log.
        viewPager.currentItem = clickIndex
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (majorRecyclerView.adapter as? MallMajorTitleAdapter)?.selectPosition(position)
                animateMajorName(categories[position].categoryName)
                UserActionLog.recordAction(applicationContext, "click_firstlist", "storelist_page", categories[position].categoryId)
            }
        })
    }

    private fun setupViews(clickIndex: Int, categories: ArrayList<CategoryEntity>) {
        setupMajorList(clickIndex, categories)
        setupPagers(clickIndex, categories)
        majorName.text = categories[clickIndex].categoryName
        // move the tab container into the coordinator layout
        tabContainer.post {
            val parent = tabContainer.parent as ViewGroup
            parent.removeView(tabContainer)
            coordinatorLayout.addView(tabContainer)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UserActionLog.recordAction(applicationContext, "Click_back", "majorlist_page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_mall)
        super.onCreate(savedInstanceState)
        setActionBarTitle("")
        readCategoryExtras()
        SlogStatisticUtil.report(applicationContext, "app_goods_visit")
    }

    // Logs the same back event as onBackPressed.
    override fun onBeforeBack() {
        super.onBeforeBack()
        UserActionLog.recordAction(applicationContext, "Click_back", "majorlist_page")
    }

    private fun setupMajorList(clickIndex: Int, categories: ArrayList<CategoryEntity>) {
        // Four columns with vertical scrolling turned off; 10 categories lay out as rows of 4, 4
        // and 2.
        majorRecyclerView.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        majorRecyclerView.adapter = MallMajorTitleAdapter(this, categories, clickIndex, this)
    }

    override fun onCategorySelected(name: String, position: Int) {
        // The guard stops the sync loop. A real change fires onPageSelected, which selects the
        // grid title, but selecting the current page again does nothing.
        if (viewPager.currentItem != position) {
            viewPager.currentItem = position
        }
    }

    companion object {
        /**
         * A null list is accepted here but makes readCategoryExtras finish the screen.
         */
        fun createIntent(context: Context, categories: ArrayList<CategoryEntity>?, regionId: Long, clickIndex: Int, provinceName: String) =
                Intent(context, MallActivity::class.java).apply {
                    putExtra("regionId", regionId)
                    putExtra("clickIndex", clickIndex)
                    putExtra("categoryEntities", categories)
                    putExtra("provinceName", provinceName)
                }
    }
}
