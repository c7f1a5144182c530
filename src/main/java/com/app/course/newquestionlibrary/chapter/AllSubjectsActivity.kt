/*
 * Loads the user's packages through ChapterDataPresenter and shows one tab and one
 * AllSubjectsFragment page per package. The presenter answers through the ChapterDataView
 * callbacks. showAllPackages builds the pager and custom tab labels, while setHeaderError and
 * setBodyError hide the tabs and pager in favour of the no-network layout. Views are found once
 * through getCachedView and reused from a map. A fragment calls showContent after its own data
 * arrives, which brings the tabs and pager back into view.
 */
package com.app.course.newquestionlibrary.chapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.CustomViewPager
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.entity.AllPackageEntity
import com.app.course.entity.TermEntity
import com.google.android.material.tabs.TabLayout

import java.util.HashMap

class AllSubjectsActivity: BaseActivity(), ChapterDataView {
    /**
     * Created in initPresenter during onCreate, and reused by the refresh listener in
     * setHeaderError.
     */
    private var presenter: ChapterDataPresenter? = null
    private var pagerAdapter: PackagePagerAdapter? = null
    /**
     * Set in onCreate; createTabView uses it to build the tab TextViews.
     */
    private var activityContext: Context? = null
    /**
     * Maps a view id to the view found for it; created on the first getCachedView call.
     */
    private var viewCache: HashMap<Int, View>? = null
    private fun readIntentExtras() {
        val baseOrderId = intent.getIntExtra("ordDetailId", -1)
    }

    private fun initPresenter() {
        presenter = ChapterDataPresenter(this)
        presenter?.loadAllPackages(AccountUtils.getUserIdInt(this))
    }

    /**
     * The pager adapter is set before setupWithViewPager, because TabLayout makes its tabs from
     * the pager's adapter. showAllPackages then gives those tabs their custom label views.
     */
    private fun setupViewPager(list: List<AllPackageEntity>) {
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).setScrollable(true)
        pagerAdapter = PackagePagerAdapter(supportFragmentManager, list)
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).adapter = pagerAdapter
        getCachedView<TabLayout>(ViewIds.tab_layout).setupWithViewPager(
                getCachedView(ViewIds.all_data_viewpager))
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).currentItem = 0
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. The cast to T is unchecked, so asking for the wrong type fails where the caller
     * uses the view.
     */
    fun <T : View?> getCachedView(id: Int): T {
        if (null == viewCache) HashMap<Int, View>().also { viewCache = it }
        val view = viewCache!!.getOrPut(id, { findViewById(id)!! })
        return view as T
    }

    /**
     * Called by AllSubjectsFragment.showSubjectTerms, so the tabs and pager reappear even after an
     * error state was shown here.
     */
    fun showContent() {
        getCachedView<TabLayout>(ViewIds.tab_layout).visibility = View.VISIBLE
        getCachedView<View>(ViewIds.line).visibility = View.VISIBLE
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.VISIBLE
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility =
                View.GONE
    }

    /**
     * The layout is set before super.onCreate, so it already exists when the base class's onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.activity_all_subjects)
        super.onCreate(savedInstanceState)
        activityContext = this
        readIntentExtras()
        setActionBarTitle(getString(StringResources.chapter_title_name))
        initPresenter()
    }

    /**
     * Returns at once when the activity is finishing or destroyed, so a late presenter reply does
     * not change views that are going away.
     */
    override fun setHeaderError(isError: Boolean) {
        if(isFinishing || isDestroyed) {
            return
        }
        getCachedView<TabLayout>(ViewIds.tab_layout).visibility = View.GONE
        getCachedView<View>(ViewIds.line).visibility = View.GONE
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.GONE
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility =
                View.VISIBLE
        // Tapping refresh asks for the package list again for the same user, and a reply comes
        // back through these same callbacks.
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).setOnRefreshListener(
                object : SunlandNoNetworkLayout.OnRefreshListener {
                    override fun onRefresh() {
                        presenter?.loadAllPackages(AccountUtils.getUserIdInt(this@AllSubjectsActivity))
                    }
                })
    }

    /**
     * Shows the empty picture with a fixed tip, and hides the button so there is no retry.
     */
    override fun setBodyError(noData: Boolean) {
        if(isFinishing || isDestroyed) {
            return
        }
        getCachedView<TabLayout>(ViewIds.tab_layout).visibility = View.GONE
        getCachedView<View>(ViewIds.line).visibility = View.GONE
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.GONE
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility =
                View.VISIBLE
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).setNoNetworkPicture(
                DrawableRes2.sunland_empty_pic)
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).setNoNetworkTips(
                "全部科目空空如也")
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).setButtonVisible(false)
    }

    /**
     * A null or empty list returns early and leaves the screen as it was.
     */
    override fun showAllPackages(list: List<AllPackageEntity>?) {
        if(CollectionUtils.isEmpty(list)) return
        if(isFinishing || isDestroyed) {
            return
        }
        getCachedView<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility =
                View.GONE
        getCachedView<TabLayout>(ViewIds.tab_layout).visibility = View.VISIBLE
        getCachedView<View>(ViewIds.line).visibility = View.VISIBLE
        getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.VISIBLE
        setupViewPager(list!!)
        // Each tab gets a TextView label made by createTabView. Only tab 0 gets the selected style
        // here, since the pager starts on item 0 and the selection listener is added after this
        // loop.
        for (i in list.indices) {
            val tab = getCachedView<TabLayout>(ViewIds.tab_layout).getTabAt(i)
            tab?.customView = pagerAdapter?.createTabView(i)
            //设置第一个tab选中
            if (i == 0) {
                TextViewCompat.setTextAppearance(
                        tab?.customView as TextView,
                        StyleRes2.TabLayoutSelectedStyle)
            }
        }
        getCachedView<TabLayout>(ViewIds.tab_layout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            // Moves the pager to the tapped tab and marks its label selected; onTabUnselected
            // gives the label it leaves the unselected style.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                getCachedView<CustomViewPager>(ViewIds.all_data_viewpager).currentItem =
                        tab.position
                TextViewCompat.setTextAppearance(
                        tab.customView as TextView,
                        StyleRes2.TabLayoutSelectedStyle)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                TextViewCompat.setTextAppearance(
                        tab.customView as TextView,
                        StyleRes2.TabLayoutUnSelectedStyle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun showSubjectTerms(list: List<TermEntity>?, position: Int) {

    }

    /**
     * Makes one page per package. Each page is a new AllSubjectsFragment whose arguments carry the
     * package's ordDetailId and stuPackageStatus, which the fragment's readArguments reads back.
     */
    private inner class PackagePagerAdapter(
            fm: FragmentManager,
            private val packages: List<AllPackageEntity>
    ) : FragmentPagerAdapter(fm) {

        /**
         * The label is the package's projectSecondName and starts in the unselected style.
         */
        fun createTabView(position: Int): TextView {
            val tv = TextView(activityContext)
            tv.text = packages[position].projectSecondName
            TextViewCompat.setTextAppearance(tv, StyleRes2.TabLayoutUnSelectedStyle)
            return tv
        }

        override fun getItem(position: Int): Fragment {
            val fragment = AllSubjectsFragment()
            val bundle = Bundle()
            bundle.putInt("ordDetailId", packages[position].ordDetailId)
            bundle.putString("packageStatus", packages[position].stuPackageStatus)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return packages.size
        }
    }

    companion object {

    }
}
