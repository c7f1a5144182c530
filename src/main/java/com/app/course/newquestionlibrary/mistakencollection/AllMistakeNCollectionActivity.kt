/*
 * Shows a user's wrong-question or favourite packages as swipeable pages with a matching row of
 * tabs. onCreate reads the "type" extra, creates the presenter, sets up the title, loading dialog
 * and retry handler, then shows the dialog and asks the presenter for all packages. The presenter
 * answers through the MistakeCollectionView callbacks: showPackages stores the list, builds one
 * MistakeFragment page per package and links the TabLayout to the pager, while showContent,
 * showEmpty and showError switch which of the three views is visible. currentOrdDetailId follows
 * the package on screen, and tab or page changes are logged through UserActionLog according to
 * listType.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.CustomViewPager
import com.app.core.ui.customView.SunlandLoadingDialog
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.entity.MistakeClassifyByTeam
import com.app.course.entity.MistakeCourseUIInterface
import com.google.android.material.tabs.TabLayout

class AllMistakeNCollectionActivity : BaseActivity(), MistakeCollectionView {

    /**
     * Compared with the wrong and favourite types from HomeMistakeNCollectionActivity to pick the
     * title and log labels. Any other value sets no title and logs nothing, but the packages still
     * load.
     */
    private var listType: String? = null
    private var presenter: MistakeCollectionPresenter? = null
    /**
     * The ordDetailId of the selected page. It is 0 until showPackages runs, and stays 0 when the
     * list is empty.
     */
    private var currentOrdDetailId = 0
    /**
     * Null until the first showPackages call, so the adapter count is 0 before then. The adapter,
     * the tab titles and the page listener all read this field directly.
     */
    private var classifyList: List<MistakeClassifyByTeam>? = null

    private var loadingDialog: SunlandLoadingDialog? = null

    /**
     * Public accessor pair for currentOrdDetailId. Inside this class the field is written
     * directly, not through the setter.
     */
    fun getCurrentOrdDetailId(): Int {
        return currentOrdDetailId
    }

    fun setCurrentOrdDetailId(currentOrdDetailId: Int) {
        this.currentOrdDetailId = currentOrdDetailId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listType = intent.getStringExtra("type")
        presenter = MistakeCollectionPresenterImpl(this)
        setContentView(LayoutRes2.activity_all_mistake_n_collection)
        // initView creates loadingDialog. loadData runs after it so that show() is not skipped on
        // a null dialog.
        initView()

        loadData()
    }

    override fun onRestart() {
        super.onRestart()
        // On returning to this screen, only one page reloads: the first ready MistakeFragment in
        // the fragment manager's list.
        val fragment = findMistakeFragment()
        (fragment as MistakeFragment?)?.loadData()
    }

    /**
     * Returns null when no MistakeFragment reports isReady(). The safe call in onRestart then
     * skips the reload.
     */
    private fun findMistakeFragment(): Fragment? {
        supportFragmentManager.fragments.forEach {
            if (it is MistakeFragment && it.isReady()) return it
        }
        return null
    }

    /**
     * The dialog shown here is dismissed, if still showing, by showContent, showEmpty, showError
     * or showPackages, whichever the presenter calls.
     */
    private fun loadData() {
        loadingDialog?.show()
        presenter?.loadAllPackages()
    }

    override fun getActivityContext(): Context {
        return this
    }

    /**
     * Each of these three states makes exactly one of the no-data layout, the no-network layout
     * and the pager visible.
     */
    override fun showContent() {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        findViewById<RelativeLayout>(ViewIds.all_data_no_data).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility = View.GONE
        findViewById<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.VISIBLE

    }

    override fun showEmpty() {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        findViewById<RelativeLayout>(ViewIds.all_data_no_data).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility = View.GONE
        findViewById<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.GONE

    }

    override fun showError() {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        findViewById<RelativeLayout>(ViewIds.all_data_no_data).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).visibility = View.VISIBLE
        findViewById<CustomViewPager>(ViewIds.all_data_viewpager).visibility = View.GONE
    }

    override fun showSubjects(result: List<MistakeCourseUIInterface>) {

    }

    /**
     * The pager is set up before the tabs are touched. setupWithViewPager rebuilds the tabs from
     * the adapter, so custom views set earlier would be lost.
     */
    override fun showPackages(result: List<MistakeClassifyByTeam>) {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        classifyList = result
        setupViewPager()
        // For a result of 3 packages, tabs 0 to 2 each get a TextView from createTabView. Only tab
        // 0 is restyled as selected, because it starts selected and the listener below is added
        // too late to see that first selection.
        result.forEachIndexed { index, _ ->
            val tab = findViewById<TabLayout>(ViewIds.tab_layout).getTabAt(index)
            tab?.customView = pagerAdapter?.createTabView(index)
            if (index == 0) {
                (tab?.customView as TextView).setTextAppearance(getActivityContext(), StyleRes2.TabLayoutSelectedStyle)
            }
        }
        // A tab tap moves the pager and swaps the text styles between the old and new tab. It then
        // logs "click_package" with the page label chosen by listType.
        findViewById<TabLayout>(ViewIds.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView as TextView
                textView.setTextAppearance(getActivityContext(), StyleRes2.TabLayoutUnSelectedStyle)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Changing currentItem here lets the pager's own listener update
                // currentOrdDetailId.
                findViewById<CustomViewPager>(ViewIds.all_data_viewpager).currentItem = tab.position
                val textView = tab.customView as TextView
                textView.setTextAppearance(getActivityContext(), StyleRes2.TabLayoutSelectedStyle)
                when (listType) {
                    HomeMistakeNCollectionActivity.getWrongType() -> {
                        UserActionLog.recordAction(getActivityContext(), "click_package", "mistakes_allsubject_page")
                    }
                    HomeMistakeNCollectionActivity.getFavoriteType() -> {
                        UserActionLog.recordAction(getActivityContext(), "click_package", "favorite_allsubject_page")
                    }
                }
            }
        })
    }


    private var pagerAdapter: MistakePagerAdapter? = null

    /**
     * Setting offscreenPageLimit to the package count keeps every page's fragment alive while
     * swiping. With a null list it gets 0.
     */
    private fun setupViewPager() {
        findViewById<CustomViewPager>(ViewIds.all_data_viewpager).apply {
            offscreenPageLimit = classifyList?.size ?: 0
            setScrollable(true)//可以滑动切换页面
            pagerAdapter = MistakePagerAdapter(supportFragmentManager)
            adapter = pagerAdapter
            currentItem = 0
            // firstOrNull gives 0 for an empty list instead of throwing. This matches the page
            // shown at index 0.
            currentOrdDetailId = classifyList?.firstOrNull()?.ordDetailId ?: 0
            this@AllMistakeNCollectionActivity.findViewById<TabLayout>(ViewIds.tab_layout).setupWithViewPager(this)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(position: Int) {}

                override fun onPageSelected(position: Int) {
                    // Maps the page position to its package; for example, position 2 gives
                    // classifyList[2].ordDetailId. It also records a "slide_package" action.
                    currentOrdDetailId = classifyList?.get(position)?.ordDetailId
                            ?: 0
                    when (listType) {
                        HomeMistakeNCollectionActivity.getWrongType() -> {
                            UserActionLog.recordAction(getActivityContext(), "slide_package", "mistakes_allsubject_page")
                        }
                        HomeMistakeNCollectionActivity.getFavoriteType() -> {
                            UserActionLog.recordAction(getActivityContext(), "slide_package", "favorite_allsubject_page")
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

            })
        }
    }

    /**
     * Must run before loadData, because it creates loadingDialog.
     */
    private fun initView() {
        when (listType) {
            HomeMistakeNCollectionActivity.getWrongType() -> {
                findViewById<TextView>(ViewIds.title_txt).text = getString(StringResources.all_mistake)
            }
            HomeMistakeNCollectionActivity.getFavoriteType() -> {
                findViewById<TextView>(ViewIds.title_txt).text = getString(StringResources.all_collect)
            }
        }
        loadingDialog = SunlandLoadingDialog(this)
        // On retry, the pager is made visible again before reloading, so the no-network layout is
        // hidden while the loading dialog shows.
        findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                showContent()
                loadData()
            }
        })
        findViewById<ImageView>(ViewIds.btn_back).setOnClickListener { finish() }

    }


    /**
     * An inner class, so it reads the activity's current classifyList and listType rather than a
     * copy taken at construction.
     */
    private inner class MistakePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return classifyList?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Builds one page per package. The page itself gets its ordDetailId from the bundle,
            // not from currentOrdDetailId.
            val ordDetailId = classifyList?.get(position)?.ordDetailId ?: 0
            val fragment = MistakeFragment()
            val bundle = Bundle()
            // The page receives the same "type" key as the activity's intent extra. A null
            // listType is sent as an empty string.
            bundle.putString("type", listType ?: "")
            bundle.putInt("ordDetailId", ordDetailId)
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Tab text comes from the package's getTitle(). Every tab starts in the unselected style,
         * and the selection listener restyles it later.
         */
        fun createTabView(position: Int): TextView {
            val textView = TextView(getActivityContext())
            textView.text = classifyList?.get(position)?.getTitle()
            textView.setTextAppearance(getActivityContext(), StyleRes2.TabLayoutUnSelectedStyle)
            return textView
        }
    }
}
