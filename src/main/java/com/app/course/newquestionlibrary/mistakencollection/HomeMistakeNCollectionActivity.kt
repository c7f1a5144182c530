/*
 * Builds a two-tab screen in which a TabLayout is linked to a swipeable pager holding two
 * MistakeFragment pages, one per list type. onCreate sets the layout and then wires the back
 * button and the tabs, so views are present before findViewCached looks them up. Each page
 * receives a "type" argument taken from the companion strings. That argument tells the page
 * whether it shows wrong-question or favorite-question exercises. When the activity is restarted,
 * the first ready MistakeFragment reloads its data.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.CustomViewPager
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

class HomeMistakeNCollectionActivity : BaseActivity() {
    companion object {
        /**
         * These strings are the "type" values put into each page's arguments. The getters expose
         * them so other code can compare against the same values.
         */
        private var favoriteQuestionType = "FAVORITE_QUESTION_EXERCISE"
        private var wrongQuestionType = "WRONG_QUESTION_EXERCISE"

        fun getWrongType(): String {
            return wrongQuestionType
        }

        fun getFavoriteType(): String {
            return favoriteQuestionType
        }
    }
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Walks the manager's fragments in order and returns the first MistakeFragment whose isReady()
     * is true. It returns null when none qualifies, in which case onRestart reloads nothing.
     */
    private fun findActiveMistakeFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        fragments.forEach { fragment ->
            if (fragment is MistakeFragment && fragment.isReady()) {
                return fragment
            }
        }
        return null
    }

    private fun setupBackButton() {
        (findViewCached(ViewIds.btn_back) as ImageView).setOnClickListener {
            finish()
        }
    }

    private fun setupTabs() {
        (findViewCached(ViewIds.tab_layout) as TabLayout).post {
            setTabMargins(findViewCached(ViewIds.tab_layout) as TabLayout,  30, 30, 0);
        }

        (findViewCached(ViewIds.viewpager) as CustomViewPager).offscreenPageLimit = 2
        (findViewCached(ViewIds.viewpager) as CustomViewPager).setScrollable(true)//： true-可滑动； false --不可滑动
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        (findViewCached(ViewIds.viewpager) as CustomViewPager).adapter = pagerAdapter
        (findViewCached(ViewIds.viewpager) as CustomViewPager).currentItem = 0
        (findViewCached(ViewIds.tab_layout) as TabLayout).setupWithViewPager(findViewCached(ViewIds.viewpager) as CustomViewPager)
        (findViewCached(ViewIds.tab_layout) as TabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 holds the mistakes title, so selecting it is logged as the mistakes
                // tag and any other position as the favorite tag.
                if (tab.position == 0) {
                    UserActionLog.recordAction(this@HomeMistakeNCollectionActivity, "click_mistakes_tag", "mistakes_favorite_page")
                } else {
                    UserActionLog.recordAction(this@HomeMistakeNCollectionActivity, "click_favorite_tag", "mistakes_favorite_page")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Converts each dip argument to pixels with the display density; for example, 30 dp at density
     * 2.0 gives 60 px. Every tab child gets zero padding and fresh layout params, so the tabs
     * share the strip width equally, minus their margins.
     */
    fun setTabMargins(tabs: TabLayout, leftDip: Int, rightDip: Int, botDip: Int) {
        val c = tabs.javaClass
        var tabStrip: Field? = null
        try {
            // Reads TabLayout's private "slidingTabIndicator" field by reflection. If the field is absent,
            // tabStrip stays null, ll_tab stays null and the loop below runs zero times, so the
            // call does nothing.
            tabStrip = c.getDeclaredField("slidingTabIndicator")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        // Needed to read a private field. The ?. skips this step when the lookup failed.
        tabStrip?.isAccessible = true
        var ll_tab: LinearLayout? = null
        try {
            // as? yields null when the field holds something other than a LinearLayout.
            ll_tab = tabStrip?.get(tabs) as? LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        var left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(), resources.displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(), resources.displayMetrics).toInt()
        val bot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, botDip.toFloat(), resources.displayMetrics).toInt()
        for (i in 0 until (ll_tab?.childCount ?: 0)) {
            val child = ll_tab?.getChildAt(i)
            child?.setPadding(0, 0, 0, 0)

            var params: LinearLayout.LayoutParams? = null
            // A width of 0 with weight 1.0 lets each tab take an equal share of the strip.
            params = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
            )
            params.leftMargin = left
            params.rightMargin = right
            params.bottomMargin = bot
            child?.layoutParams = params
            child?.invalidate()
        }


    }


    /**
     * Declared inner so it can read the activity's resources and the companion type strings.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The titles are resolved once, when the adapter is built. getItem compares them with the
         * mistakes string, so position 0 gets wrongQuestionType and position 1 gets
         * favoriteQuestionType.
         */
        private val titles = arrayOf(
            resources.getString(StringResources.mistakes),
            resources.getString(StringResources.collect)
        )

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment: Fragment
            fragment = if (titles[position] == resources.getString(StringResources.mistakes)) {
                MistakeFragment()
            } else {
                MistakeFragment()
            }
            val args = Bundle()
            if (titles[position] == resources.getString(StringResources.mistakes)) {
                args.putString("type", wrongQuestionType)
            } else {
                args.putString("type", favoriteQuestionType)
            }
            // ordDetailId is always 0 for both pages.
            args.putInt("ordDetailId", 0)
            fragment.arguments = args
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes2.activity_mistake_n_collection)
        setupBackButton()
        setupTabs()
    }

    /**
     * Runs when the activity comes back from being stopped, for example after another screen
     * closes, so that the visible list is refreshed.
     */
    override fun onRestart() {
        super.onRestart()
        (findActiveMistakeFragment() as MistakeFragment?)?.loadData()
    }

    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var v = viewCache!![id]
        // When findViewById returns null, the null is stored, but it reads back as a miss, so that
        // id is looked up again on every call.
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
