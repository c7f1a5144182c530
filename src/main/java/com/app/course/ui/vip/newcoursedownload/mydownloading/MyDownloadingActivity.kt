/*
 * Shows a subject's in-progress downloads in five tabs, each backed by a MyDownloadingFragment
 * that gets its index through the "position" argument. onCreate reads the extras, gets the view
 * model, builds the pager and tabs, subscribes to LiveData and starts a repeating timer. The
 * activity keeps only the current tab, edit mode and the select-all flag. Every list action goes
 * to MyDownloadingViewModel and is keyed by currentTab. The timer reloads the list about every 700
 * ms until onDestroy cancels it.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes
import com.app.course.ViewIds
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.layout_my_downloading.*
import org.jetbrains.anko.textColor
import java.util.Timer
import java.util.TimerTask

class MyDownloadingActivity : BaseActivity() {

    /**
     * Index of the visible tab, from 0 to 4. It keys every selection and delete call and decides
     * which list's LiveData may change the header.
     */
    private var currentTab = 0
    /**
     * Runs on its own background thread, not the main thread. It stays non-null after
     * startRefreshTimer, so stopRefreshTimer can cancel it.
     */
    private var refreshTimer: Timer? = null
    /**
     * Local select-all flag. The click handler flips it, while the allSelected LiveData only
     * rewrites the label text.
     */
    var allSelected = false
    /**
     * Counts low-storage toasts; checking for zero limits the toast to once per activity instance.
     */
    var storageWarningCount = 0
    private var subjectId: Int = 0
    private var editMode = false
    private lateinit var viewModel: MyDownloadingViewModel
    private var subjectName : String = ""

    private val fragments = ArrayList <Fragment>()
    private val myDownloadingPagerAdapter = MyDownloadingPagerAdapter (supportFragmentManager)


    companion object {
        // Builds the Intent with the "subjectId" and "subjectName" extras that readIntentExtras
        // reads back with the same keys.
        fun start(context: Context, subjectId: Int, subjectName: String) {
            val intent = Intent().apply {
                setClass(context, MyDownloadingActivity::class.java)
                putExtra("subjectId", subjectId)
                putExtra("subjectName", subjectName)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setContentView(LayoutRes.layout_my_downloading)
        super.onCreate(savedInstanceState)

        readIntentExtras()
        initViewModel()
        initViews()
        setupListeners()
        // Asks the view model for the initial data; the timer started next repeats this same call.
        loadDownloadingList()

        startRefreshTimer()
    }

    private fun readIntentExtras() {
        intent.also {
            // A missing extra gives subject id 0, which is passed on unchanged to selectFilter.
            subjectId = it.getIntExtra("subjectId", 0)
            subjectName = it.getStringExtra("subjectName")
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MyDownloadingViewModel::class.java)
    }

    private fun initViews() {
        // An empty subject name falls back to a fixed title string.
        actionBarView?.findViewById<TextView>(ViewIds.actionbarTitle)?.text =
            if (subjectName == "") "正在下载" else subjectName

        setupViewPager()
        setupTabLayout()
        // Must run after setupViewPager and setupTabLayout, because its loop bound is the adapter
        // count and it needs the tabs created by setupWithViewPager.
        setupTabs()
        observeViewModel()
    }

    private fun setupViewPager() {
        vp_course_downloading.adapter = myDownloadingPagerAdapter

        // Creates five fragments, for positions 0 through 4, in the same order as the tab labels
        // set in setupTabs.
        for(pos in 0..4 ) {
            val bundle = Bundle()
            bundle.putInt("position", pos)
            val fragment = MyDownloadingFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        myDownloadingPagerAdapter.setFragments(fragments)
    }

    private fun setupTabLayout() {
        tablayout_course_downloading.setupWithViewPager(vp_course_downloading)
    }

    private fun setupTabs() {
        for (i in 0 until myDownloadingPagerAdapter.count) {
            val tabSelect = tablayout_course_downloading.getTabAt(i)
            tabSelect?.setCustomView(LayoutRes.layout_tab_download_course)
            tabSelect?.customView
                ?.findViewById<TextView>(ViewIds.tv_tab_download_course)
                ?.let {
                    when (i) {
                        0 -> it.text = "全部"
                        1 -> it.text = "视频"
                        2 -> it.text = "音频"
                        3 -> it.text = "课件"
                        4 -> it.text = "其他"
                    }
                }
            // Tab 0 starts selected, which matches the initial value of currentTab.
            if (i == 0) {
                applySelectedTabStyle(tabSelect)
            } else {
                applyUnselectedTabStyle(tabSelect)
            }
        }
    }

    override fun bindBackButton() {
        super.bindBackButton()

        // Each tap on the header's right text switches edit mode and logs the click.
        actionBarView.findViewById<TextView>(ViewIds.headerRightText).setOnClickListener {
            toggleEditMode()
            UserActionLog.recordAction(this, "click_edit_download", "offline_listpage")
        }
    }

    private fun toggleEditMode() {
        // Entering edit mode shows the bottom bar and passes 1 to updateSelectionTab, and leaving
        // passes 0. Both branches reset the select-all label and flag, so a later select-all click
        // always starts from the unselected state.
        if (!editMode) {
            actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.text = "完成"
            ll_bottom_course_downloading.visibility = View.VISIBLE
            viewModel.updateSelectionTab(currentTab, 1)
            tv_all_select_course_downloading.text = "全选"
            allSelected = false
            editMode = true
        } else {
            actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.text = "编辑"
            ll_bottom_course_downloading.visibility = View.GONE
            viewModel.updateSelectionTab(currentTab, 0)
            tv_all_select_course_downloading.text = "全选"
            allSelected = false
            editMode = false
        }
    }

    private fun observeViewModel() {
        // Observe selected count
        viewModel.selectedCount.observe(this, Observer { count ->
            if (count != 0) {
                tv_delete_course_downloading.setTextColor(Color.parseColor("#FF7767"))
                tv_delete_course_downloading.text = "删除(${count})"
            } else {
                tv_delete_course_downloading.setTextColor(Color.parseColor("#CCCCCC"))
                tv_delete_course_downloading.text = "删除"
            }
        })

        // Observe all selected state
        viewModel.allSelected.observe(this, Observer { selected ->
            if (selected) {
                tv_all_select_course_downloading.text = "取消全选"
            } else {
                tv_all_select_course_downloading.text = "全选"
            }
        })

        // Observe list updates
        viewModel.mLiveData.observe(this, Observer {
            if (currentTab == 0) updateHeaderVisibility(it)
        })

        viewModel.mLiveDataVideo.observe(this, Observer {
            if (currentTab == 1) updateHeaderVisibility(it)
        })

        viewModel.mLiveDataAudio.observe(this, Observer {
            if (currentTab == 2) updateHeaderVisibility(it)
        })

        viewModel.mLiveDataCourseware.observe(this, Observer {
            if (currentTab == 3) updateHeaderVisibility(it)
        })

        viewModel.mLiveDataPackage.observe(this, Observer {
            if (currentTab == 4) updateHeaderVisibility(it)
        })
    }

    private fun updateHeaderVisibility(courseList: ArrayList<DownloadingVideoAndPdfEntity>?) {
        // A null or empty list hides both the edit control and the bottom bar. A non-empty list
        // only shows the edit control and leaves the bottom bar as edit mode set it.
        if (courseList == null || courseList.isEmpty()) {
            actionBarView.findViewById<TextView>(ViewIds.headerRightText).visibility = View.GONE
            ll_bottom_course_downloading.visibility = View.GONE
        } else {
            actionBarView.findViewById<TextView>(ViewIds.headerRightText).visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {
        tablayout_course_downloading.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Changes page without the smooth-scroll animation.
                vp_course_downloading.setCurrentItem(tab?.position ?: 0, false)

                // If tab changed, reset edit mode
                if ((tab?.position ?: 0) != currentTab) {
                    if (editMode) {
                        toggleEditMode()
                    }
                    tv_all_select_course_downloading.text = "全选"
                    allSelected = false
                }

                currentTab = tab?.position ?: 0
                // Restyles every tab, making the chosen one larger, darker and showing its
                // indicator image, and reverts all the others.
                for (i in fragments.indices) {
                    val tabSelect = tablayout_course_downloading.getTabAt(i)
                    if (tab != null && i == tab.position) {
                        applySelectedTabStyle(tabSelect)
                    } else {
                        applyUnselectedTabStyle(tabSelect)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        tv_all_select_course_downloading.setOnClickListener {
            UserActionLog.recordAction(
                this@MyDownloadingActivity,
                "click_all_elections_download",
                "offline_listpage"
            )

            // The first click passes 2 for the current tab and the second passes 1, toggling
            // between select-all and the edit state with nothing selected.
            if (!allSelected) {
                allSelected = true
                tv_all_select_course_downloading.text = "取消全选"
                viewModel.updateSelectionTab(currentTab, 2)
            } else {
                allSelected = false
                tv_all_select_course_downloading.text = "全选"
                viewModel.updateSelectionTab(currentTab, 1)
            }
        }

        tv_delete_course_downloading.setOnClickListener {
            UserActionLog.recordAction(
                this@MyDownloadingActivity,
                "click_delete_button_download",
                "offline_listpage"
            )
            // Deletes whatever is selected in the current tab. The selected-count observer then
            // updates the delete label.
            viewModel.deleteTabSelected(currentTab)
        }
    }

    private fun loadDownloadingList() {
        viewModel.selectFilter(subjectId)
    }

    private fun startRefreshTimer() {
        refreshTimer = Timer()
        // Starts after 500 ms and repeats every 700 ms. The reload and select-all refresh run on
        // the timer thread, and updateStorageSpace moves its view work to the UI thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                loadDownloadingList()
                viewModel.updateAllSelectedState(currentTab)
                updateStorageSpace()
            }
        }, 500, 700)
    }

    private fun updateStorageSpace() {
        // Both sizes are read on the timer thread as formatted strings.
        val restStore = DensityUtils.getAvailableSpace(this@MyDownloadingActivity)
        val totalStore = DensityUtils.getTotalSpace(this@MyDownloadingActivity)

        runOnUiThread {
            tv_space_my_downloading.text = "总空间$totalStore/剩余$restStore"
            // An exact string match, so the warning only appears when the formatted free space
            // equals that text.
            if (storageWarningCount == 0 && restStore == "100MB") {
                ToastUtils.showShort(this@MyDownloadingActivity, "手机内存不足")
                storageWarningCount++
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, so none of them touch the views or the view model after
        // the activity is gone.
        stopRefreshTimer()
    }

    private fun stopRefreshTimer() {
        refreshTimer?.cancel()
    }

    /**
     * Sets the selected style, 18sp dark text with a visible indicator image. Every call here is
     * null-safe, so a tab without the custom view is skipped.
     */
    private fun applySelectedTabStyle(tabSelect: TabLayout.Tab?) {
        tabSelect?.customView
            ?.findViewById<TextView>(ViewIds.tv_tab_download_course)
            ?.let {
                it.textSize = 18f
                it.textColor = Color.parseColor("#323232")
            }
        tabSelect?.customView
            ?.findViewById<ImageView>(ViewIds.iv_tab_download_course)
            ?.visibility = View.VISIBLE
    }

    /**
     * Sets the unselected style, 16sp grey text with the indicator hidden.
     */
    private fun applyUnselectedTabStyle(tabSelect: TabLayout.Tab?) {
        tabSelect?.customView
            ?.findViewById<TextView>(ViewIds.tv_tab_download_course)
            ?.let {
                it.textSize = 16f
                it.textColor = Color.parseColor("#888888")
            }
        tabSelect?.customView
            ?.findViewById<ImageView>(ViewIds.iv_tab_download_course)
            ?.visibility = View.GONE
    }

    override fun onCustomViewInflated(customView: View?) {
        // Sets up the header's right text with its initial edit label. It is shown here, and
        // updateHeaderVisibility then hides or shows it as list data arrives.
        if (customView == null) return

        customView.findViewById<TextView>(ViewIds.headerRightText)?.let {
            it.visibility = View.VISIBLE
            it.text = "编辑"
            it.textColor = Color.parseColor("#666666")
            it.textSize = 14f
        }
    }
}
