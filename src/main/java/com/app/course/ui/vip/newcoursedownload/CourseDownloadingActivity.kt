/*
 * Lists downloadable course materials across five tabbed pages: all, video, audio, courseware and
 * other. onCreate reads the launch extras, gets the view model, builds the pager and tabs,
 * registers LiveData observers, asks for a load and starts a 500 ms timer. The view model drives
 * the UI through LiveData: a loading state, a check flag that turns on periodic refresh, whether
 * bulk download is available, a selected count that opens a confirm dialog, and a badge number.
 * tabIndex tracks the current page and is passed to each per-tab view model call.
 */
package com.app.course.ui.vip.newcoursedownload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.BaseDialog
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.layout_course_downloading.*
import java.util.Timer
import java.util.TimerTask

class CourseDownloadingActivity : BaseActivity(){
    private var subjectId = 0
    private var packageId = 0
    private lateinit var viewModel: CourseDownloadingViewModel
    /**
     * Page index 0 to 4, set on tab selection and also read from the timer thread.
     */
    private var tabIndex = 0
    private var timer: Timer? = null
    /**
     * Becomes 1 after the first low-storage toast, which blocks any later one.
     */
    var retryCount = 0
    /**
     * Stays false until the check LiveData emits true; after that, every timer tick calls
     * showToastAtPosition.
     */
    var refreshEnabled = false
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: CourseDownloadPagerAdapter = CourseDownloadPagerAdapter(supportFragmentManager)
    private var orderDetailId = 0
    private var beginDate = ""
    private var endDate = ""
    private var subjectName = ""
    companion object Launcher {
        @JvmStatic
        fun buildIntent(context: Context, orderDetailId: Int, subjectId: Int, beginDate: String, endDate: String, subjectName: String, packageId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, CourseDownloadingActivity::class.java)
            intent.putExtra("orderDetailId", orderDetailId)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("beginDate", beginDate)
            intent.putExtra("endDate", endDate)
            intent.putExtra("subjectName", subjectName)
            intent.putExtra("packageId", packageId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.layout_course_downloading)
        super.onCreate(savedInstanceState)
        parseIntent()
        // viewModel is lateinit, so it must be assigned before initViews registers observers and
        // before loadData uses it.
        initViewModel()
        initViews()
        setListeners()
        loadData()
        startTimer()
    }

    private fun loadData() {
       // The loading state is cleared by the check observer, or three seconds after the
       // downloading flag is set.
       showLoading()
        viewModel.loadCourses(orderDetailId, subjectId, beginDate, endDate, subjectName, packageId)
    }

    private fun parseIntent() {
        // A missing int extra defaults to 0.
        orderDetailId = intent.getIntExtra("orderDetailId", 0)
        subjectId = intent.getIntExtra("subjectId", 0)
        beginDate = intent.getStringExtra("beginDate")
        endDate = intent.getStringExtra("endDate")
        subjectName = intent.getStringExtra("subjectName")
        packageId = intent.getIntExtra("packageId", 0)
    }

    private fun setListeners() {
        tv_downloading.setOnClickListener { }
        tablayout_course_download.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Passing false jumps to the page without a scroll animation.
                vp_course_download.setCurrentItem(tab?.position ?: 0, false)
                tabIndex = tab?.position ?: 0
                // Restyles every tab so that only the selected one looks active.
                for (i in 0 until fragments.size) {
                    val tabAt = tablayout_course_download.getTabAt(i)
                    if (tab != null && i == tab.position) {
                        styleActiveTab(tabAt)
                    } else {
                        styleInactiveTab(tabAt)
                    }
                }
            }
        })
        tv_all_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@CourseDownloadingActivity, "click_alldownload_button", "filelist_page")
                // The result comes back through the selected-count LiveData, whose observer shows
                // the confirm dialog.
                viewModel.refreshSelectedCount(tabIndex)
            }
        })
        tv_goto_my_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@CourseDownloadingActivity, "click_look_mydownload_button", "filelist_page")
                MyDownloadNewActivity.start(this@CourseDownloadingActivity)
            }
        })
    }

    /**
     * A Timer task runs on a background thread, first after 500 ms and then every 500 ms until
     * onDestroy cancels it. checkStorage hands its UI work to runOnUiThread.
     */
    private fun startTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                if (refreshEnabled) {
                    viewModel.showToastAtPosition(tabIndex)
                }
                checkStorage()
            }
        }
        timer?.schedule(task, 500, 500)
    }

    override fun onCustomViewInflated(customView: View?) {
        customView?.findViewById<TextView>(ViewIds.actionbarTitle)?.text = "资料下载"
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel stops further runs but does not interrupt a run already in progress.
        timer?.cancel()
    }

    /**
     * 存储空间不足时只提示一次
     */
    private fun checkStorage() {
        // Available space is read on the timer thread and compared as a string, so only an exact
        // match with the literal triggers the toast.
        val storage = DensityUtils.getAvailableSpace(this)
        runOnUiThread {
            // The first match shows the toast and raises retryCount to 1; later ticks skip it.
            if (retryCount == 0 && storage == "100MB") {
                ToastUtils.showShort(this, "手机内存不足")
                retryCount += 1
            }
        }
    }

    private fun initViews() {
        initPager()
        linkTabsToPager()
        setupTabs()
        observeViewModel()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CourseDownloadingViewModel::class.java)
    }

    /**
     *初始化各个fragment
     */
    private fun initPager() {
        vp_course_download.adapter = pagerAdapter
        // Five pages, each given a position argument from 0 to 4 that matches the tab order in
        // setupTabs.
        for (i in 0..4) {
            val bundle = Bundle()
            bundle.putInt("position", i)
            val downloadCourseFragment = DownloadCourseFragment()
            downloadCourseFragment.arguments = bundle
            fragments.add(downloadCourseFragment)
        }
        // The same list object is handed to the adapter, so this field and the adapter share it.
        pagerAdapter.setFragments(fragments)
    }

    /**
     *  vp_course_download 联动 tablayout_course_download 进行数据的切换
     */
    private fun linkTabsToPager() {
        // setupWithViewPager rebuilds the tabs from the adapter, so it must run before setupTabs
        // customizes them.
        tablayout_course_download.setupWithViewPager(vp_course_download)
    }

    /**
     * 对tab的每一项进行赋值,并 初始化到默认的状态  默认选中第一个
     */
    private fun setupTabs() {
        // Runs once per fragment, so five times. Any index above 4 would get the custom view but
        // no label.
        for (i in 0 until pagerAdapter.count) {
            val tab = tablayout_course_download.getTabAt(i)
            tab?.setCustomView(LayoutRes2.layout_tab_download_course)
            when (i) {
                0 -> {
                    tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.text = "全部"
                }
                1 -> {
                    tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.text = "视频"
                }
                2 -> {
                    tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.text = "音频"
                }
                3 -> {
                    tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.text = "课件"
                }
                4 -> {
                    tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.text = "其他"
                }
            }
            // Tab 0 starts active, matching the pager's first page and tabIndex's default of 0.
            if (i == 0) {
                styleActiveTab(tab)
            } else {
                styleInactiveTab(tab)
            }
        }
    }


    /**
     * Inactive tabs use 16sp grey text with the indicator image hidden; styleActiveTab uses 18sp
     * dark text with the image shown.
     */
    private fun styleInactiveTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.apply {
            setTextSize(16f)
            setTextColor(Color.parseColor("#888888"))
        }
        tab?.customView?.findViewById<ImageView>(ViewIds.iv_tab_download_course)?.apply {
            visibility = View.GONE
        }
    }

    private fun styleActiveTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(ViewIds.tv_tab_download_course)?.apply {
            setTextSize(18f)
            setTextColor(Color.parseColor("#323232"))
        }
        tab?.customView?.findViewById<ImageView>(ViewIds.iv_tab_download_course)?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // Handler() binds to the main looper because observers run on the main thread, so
        // hideLoading fires three seconds later no matter what else happens.
        viewModel.getDownloadingLiveData().observe(this,
                Observer {
                    if (it == true) {
                        showLoading()
                        Handler().postDelayed({
                           hideLoading()
                        }, 3000)
                    }
                })
        viewModel.getCheckLiveData().observe(this,
                Observer {
                    // Turns on timer refresh, refreshes the current tab once right away, and ends
                    // the loading state.
                    if (it == true) {
                        refreshEnabled = true
                        viewModel.showToastAtPosition(tabIndex)
                        hideLoading()
                    }
                })
        viewModel.getAllSelectableLiveData().observe(this,
                Observer {
                    // Anything other than true, including null, greys out bulk download and makes
                    // it unclickable.
                    if (it == true) {
                        tv_all_download.setTextColor(Color.parseColor("#323232"))
                        tv_all_download.isClickable = true
                    } else {
                        tv_all_download.setTextColor(Color.parseColor("#CCCCCC"))
                        tv_all_download.isClickable = false
                    }
                })
        viewModel.getSelectedCountLiveData().observe(this,
                Observer {
                    // A count of 0 shows nothing. For example, with tabIndex 1 and a count of 3,
                    // the dialog asks whether to download 3 videos.
                    if (it != 0) {
                        val builder = BaseDialog.Builder(this)
                        builder.setCancelable(true)
                        builder.setGravity(Gravity.CENTER)
                        builder.setLeftText("取消")
                        builder.setRightText("全部下载")
                        builder.setRightButtonColor(ColorRes2.color_value_ff6c5f)
                        builder.setRightClickListener(View.OnClickListener {
                            // tabIndex is read when the button is clicked, not when the dialog is
                            // built.
                            viewModel.startDownloadByTab(tabIndex)
                        })
                        when (tabIndex) {
                            0 -> builder.setContent("确认要下载${it}个课程资料么？")
                            1 -> builder.setContent("确认要下载${it}个视频么？")
                            2 -> builder.setContent("确认要下载${it}个音频么？")
                            3 -> builder.setContent("确认要下载${it}个课件么？")
                            4 -> builder.setContent("确认要下载${it}个资料包么？")
                        }
                        builder.build().show()
                    }
                })
        viewModel.getPositionLiveData().observe(this,
                Observer {
                    // The badge hides for 0 or a negative value, and shows "4" for 4.
                    if (it <= 0) {
                       tv_course_downloading_num.visibility = View.GONE
                    } else {
                            tv_course_downloading_num.visibility = View.VISIBLE
                            tv_course_downloading_num.setText(it.toString())
                    }
                })
    }
}
