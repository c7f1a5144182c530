/*
 * Drives the learning home screen: it shows the user's course packages, the chosen package's study
 * progress and a tabbed pager of its subjects, and switches between loading, empty and content
 * states. On activity creation the view model is obtained, LiveData observers and listeners are
 * wired, and user packages are requested. The first package fills selectedPackageId, selectedTerm
 * and coursePackage, which later subject and progress loads read. Picking a package in the popup
 * resets the tab choice and reloads, while pull-to-refresh and lazyLoad reload subjects with the
 * refreshing flag set, so the existing adapter and tabs are reused. Two TabLayouts mirror one
 * pager and cross-fade as the app bar collapses.
 */
package com.app.ucapp.ui.learn

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.ui.PullHeaderView
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.course.studypunch.PunchResultHolder
import com.app.course.studypunch.StudyPunchDialog
import com.app.ucapp.ui.main.HomeActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrovel.app.R
import kotlinx.android.synthetic.main.fragment_home_learn.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives package choices from the popup through onItemClick, and is subscribed to EventBus for
 * study-punch results from initObservers until onDestroyView.
 */
class HomeLeanFragment : BaseLazyLoadFragment(), PackageWindowAdapter.OnItemClickListener {

    private var homeActivity: HomeActivity? = null
    private lateinit var viewModel: HomeLearnViewModel
    /**
     * The chosen package's orderDetailId, passed as the package id to loadSubjectList,
     * loadStudyProgress, the adapter and the course list route; it is 0 until a package arrives.
     */
    private var selectedPackageId: Int = 0
    /**
     * Comes from hasExamPlan of the first package, or from the term given by the popup, and is
     * passed to loadSubjectList.
     */
    private var selectedTerm: Int = 0
    private var coursePackage: CoursePackageEntityNew? = null
    /**
     * Replaced on every non-empty packageList update; the index given by the popup's onItemClick
     * points into this list.
     */
    private var coursePackages: MutableList<CoursePackageEntityNew> = mutableListOf()
    private var subjects: MutableList<SubjectEntityNew> = mutableListOf()
    /**
     * If any loaded package has one of these firProjectId values, the packageList observer sets
     * the activity's refresh flag.
     */
    private val projectIds = intArrayOf(53)
    private var packagePopup: PackageSelectPopup? = null
    private var punchDialog: StudyPunchDialog? = null
    private var adapter: HomeLeanAdapter? = null
    /**
     * Index of the selected subject tab in both tab rows; -1 means none is chosen yet, which lets
     * buildTabViews pick the default subject.
     */
    private var selectedTabPosition = -1
    private var totalScrollRange: Float = 0f
    /**
     * Last app bar offset seen, so repeated callbacks with the same offset are ignored.
     */
    private var scrollOffset:Int = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_learn, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast assumes the host is HomeActivity; any other host makes it throw a
        // ClassCastException.
        homeActivity = context as HomeActivity
        // initObservers must run first, because it assigns the lateinit viewModel that
        // checkLazyLoad uses.
        initObservers()
        checkLazyLoad()
    }

    private fun checkLazyLoad() {
        viewModel.loadUserPackages()
    }

    private fun initObservers() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProviders.of(this).get(HomeLearnViewModel::class.java)
        smart_refresh.setRefreshHeader(PullHeaderView(context!!))
        tv_course_package_name_home_learn.setOnClickListener {
            UserActionLog.recordAction(context, "click_productenter", "study_page")
            // The picker opens only with at least two packages and the switch enabled; otherwise
            // the click is just logged.
            if (coursePackages.size > 1 && DensityUtils.isSwitchEnabled()) {
                showPackagePopup()
            }
        }
        tv_empty_calendar_home_learn.setOnClickListener(EmptyCalendarClickListener)
        viewModel.firstPackage.observe(viewLifecycleOwner, Observer<CoursePackageEntityNew> {
            if (it == null)
                return@Observer
            tv_course_package_name_home_learn.text = it.name ?: ""
            selectedPackageId = it.orderDetailId
            selectedTerm = it.hasExamPlan
            coursePackage = it
            // When isPaid is 3, the loading state is shown instead of subjects; lazyLoad and
            // onItemClick check the same value.
            if (it.isPaid == 3)
                setLoadingState(true)
        })
        viewModel.packageList.observe(viewLifecycleOwner, Observer<List<CoursePackageEntityNew>> {
            if (it.isNullOrEmpty())
                return@Observer
            coursePackages = it.toMutableList()
            for (cp in coursePackages) {
                if (projectIds.contains(cp.firProjectId)) {
                    homeActivity?.setRefreshFlag(true)
                    break
                }
            }

            // With a single package, the dropdown arrow is hidden but keeps its space.
            iv_course_package_name_home_learn.visibility = if (coursePackages.size == 1) View.INVISIBLE else View.VISIBLE
            for (iv in coursePackages.withIndex()) {
                // The red dot appears only when a package other than the first has isRed equal to
                // 1; this observer never hides it again.
                if (iv.index != 0 && iv.value.isRed == 1) {
                    iv_red_point_home_learn.visibility = View.VISIBLE
                    break
                }
            }
        })
        viewModel.studyProgress.observe(viewLifecycleOwner, Observer<String> {
            if (it == null)
                return@Observer
            tv_progress_home_learn.text = """本学期进度 $it"""
        })
        viewModel.subjectList.observe(viewLifecycleOwner, Observer<List<SubjectEntityNew>> {
            // A null or empty subject list shows the empty state and leaves the current adapter
            // and tabs untouched.
            if (it.isNullOrEmpty()) {
                setLoadingState(false)
                return@Observer
            }
            showContentViews()
            subjects = it.toMutableList()
            // During a refresh, the existing adapter and tabs are updated in place; otherwise a
            // new adapter is made and both tab rows are bound to the pager again.
            if (viewModel.isRefreshing) {
                adapter?.setSubjectList(it)
                buildTabViews(it)
            } else {
                setupSubjectAdapter(it)
                setupTabLayouts(it)
            }
        })
        viewModel.refreshFinish.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == null)
                return@Observer
            // The header is closed only while it is in the refreshing state, so loads not started
            // by a pull leave the layout alone.
            if (smart_refresh.state == RefreshState.Refreshing) {
                smart_refresh.finishRefresh()
            }
        })

        tv_progress_home_learn.setOnClickListener {
            RouteNavigator.openCourseListByOrder(selectedPackageId.toLong())
        }

        smart_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads subjects with the refreshing flag set, so the subjectList observer
                // reuses the adapter and buildTabViews keeps the current tab if one is set.
                viewModel.loadSubjectList(selectedPackageId, selectedTerm, true)
            }
        })

        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                if (p1 == scrollOffset){
                    return
                }
                val mes = " p0.totalScrollRange = ${p0?.totalScrollRange} + p1 = $p1"
                scrollOffset = p1
                // The offset runs from 0 when fully expanded down to minus the scroll range when
                // collapsed, so its absolute value over the range gives the collapse fraction.
                totalScrollRange = (p0?.totalScrollRange!!).toFloat()
                val abs = Math.abs(p1)
                // Example: with a range of 200 and an offset of -50, tab_top gets alpha 0.25 and
                // tab_layout 0.75; at offset 0, tab_top is also removed from the layout.
                tab_top?.alpha = (abs / totalScrollRange)
                tab_top?.visibility = if (abs == 0) View.GONE    else View.VISIBLE
                tab_layout?.alpha = 1 - (abs / totalScrollRange)
            }

        })
    }

    private fun setupTabLayouts(subjectList: List<SubjectEntityNew>) {
        // Both rows are bound to the same pager, so each gets one tab per page; custom views are
        // set afterwards because setupWithViewPager recreates the tabs.
        tab_layout.setupWithViewPager(vp_home_learn)
        tab_top.setupWithViewPager(vp_home_learn)
        buildTabViews(subjectList)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Only the tab_layout listeners refresh the live or mock icon; the tab_top listeners
            // restyle only the text.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
                updateTabIcon(tab, false, subjects)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tab.position
                val positionMsg = "selectPosition = $selectedTabPosition"
                styleTab(tab, true)
                val subjectsMsg = "subjectList = $subjectList"
                updateTabIcon(tab, true, subjects)
            }
        })

        tab_top.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tab.position
                val positionMsg = "selectPosition = $selectedTabPosition"
                styleTab(tab, true)
            }
        })
    }

    /**
     * Selected tabs get dark bold text at 16 and 15 sp with the underline view shown; unselected
     * tabs get grey normal text at 15 and 14 sp with it hidden. Every lookup is null-safe, so tabs
     * from either row work, since each row inflates only some of these views.
     */
    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        val titleColor = if (selected) "#323232" else "#888888"
        val label = Color.parseColor(titleColor)
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; likewise, 0 and 4 below are
        // View.VISIBLE and View.INVISIBLE.
        val typeface = Typeface.defaultFromStyle(if (selected) 1 else 0)

        val textSize = if (selected) 16f else 15f
        val secondTextSize = if (selected) 15f else 14f
        val secondVisible = if (selected) 0 else 4
        tab?.customView?.findViewById<RelativeLayout>(R.id.rl_bg_titile_learn_tab)?.isSelected = selected
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.setTextColor(label)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.typeface = typeface
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.setTextSize(textSize)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.setTextColor(label)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.typeface = typeface
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.setTextSize(secondTextSize)
        tab?.customView?.findViewById<View>(R.id.v_titile_learn_tab2)?.visibility = secondVisible
    }

    private fun buildTabViews(subjectList: List<SubjectEntityNew>) {
        for (i in subjectList.indices) {
            // One specific subject name is shown under a different fixed label; a null name
            // becomes empty.
            val tabTitle = if (subjectList[i].subjectName == "其他") "活动课" else subjectList[i].subjectName ?: ""
            // Each row inflates its own tab layout, so the main row and the pinned top row can
            // look different.
            tab_layout.getTabAt(i)?.setCustomView(R.layout.layout_home_learn_tab)
            tab_layout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.text = tabTitle
            tab_top.getTabAt(i)?.setCustomView(R.layout.layout_home_learn_tab2)
            tab_top.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.text = tabTitle
            // keep the user's tab while refreshing, otherwise pick the default subject
            if (selectedTabPosition == -1 || !viewModel.isRefreshing) {
                // If several subjects are marked as default, the last one wins; if none is,
                // selectedTabPosition can stay at -1.
                if (subjectList[i].defaultSubject == 1) {
                    val defaultMsg = "subjectList[i].defaultSubject = $i"
                    selectedTabPosition = i
                }
            }
            updateTabIcon(tab_layout.getTabAt(i), i == selectedTabPosition, subjectList)
        }
        // getTabAt returns null for -1 or an index past the end, so with no selection nothing is
        // selected or styled.
        tab_layout.getTabAt(selectedTabPosition)?.select()
        styleTab(tab_layout.getTabAt(selectedTabPosition), true)
        styleTab(tab_top.getTabAt(selectedTabPosition), true)
    }

    private fun updateTabIcon(tab: TabLayout.Tab?, select: Boolean, subjectList: List<SubjectEntityNew>) {
        // Positions past the list are ignored, which covers tabs that outnumber the subjects; a
        // null tab counts as position 0.
        if ((tab?.position ?: 0) >= subjectList.size) return

        val subject = subjectList[tab?.position ?: 0]
        val liveIconRes = if (select) R.drawable.iv_titile_learn_tab else R.drawable.iv_titile_learn_tab1
        val mockIconRes = if (select) R.drawable.iv_titile_learn_tab_mock else R.drawable.iv_titile_learn_tab_mock1

        // Live takes precedence over mock; a subject with neither hides the icon but keeps its
        // space.
        if (subject.hasLive == 1) {
            tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.VISIBLE
            tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.setImageResource(liveIconRes)
            if (select) {
                // The icon pops in only when its tab becomes selected; unselected tabs just switch
                // to the other drawable.
                tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.let { animateScaleIn(it) }
            }
        } else if (subject.hasMock == 1) {
            tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.VISIBLE
            tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.setImageResource(mockIconRes)
            if (select) {
                tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.let { animateScaleIn(it) }
            }
        } else {
            tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.INVISIBLE
        }
    }

    private fun animateScaleIn(view: View) {
        // Grows the view from zero to full size on both axes together over 300 ms.
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.0f)
        AnimatorSet().apply {
            play(animatorX).with(animatorY)
            duration = 300
            start()
        }
    }

    private fun setupSubjectAdapter(subjectList: List<SubjectEntityNew>) {
        // The adapter captures the package values when it is created; a refresh only swaps its
        // subject list, so these values change only on the non-refreshing path.
        adapter = HomeLeanAdapter(subjectList, selectedPackageId, coursePackage?.isPaid ?: 0, coursePackage?.packageId
                ?: 0, coursePackage?.name ?: "", childFragmentManager)
        vp_home_learn.adapter = adapter

    }

    private fun showPackagePopup() {
        if (homeActivity == null || CollectionUtils.isEmpty(coursePackages)) return
        packagePopup = PackageSelectPopup(homeActivity!!, this, coursePackages, selectedPackageId)
        // More than five packages cap the popup at 290 dp tall, fewer wrap their content; the
        // width is always 185 dp.
        if (coursePackages.size > 5) {
            packagePopup?.height = DensityUtils.dpToPx(homeActivity, 290f).toInt()
        } else {
            packagePopup?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        packagePopup?.width = DensityUtils.dpToPx(homeActivity, 185f).toInt()
        packagePopup?.showAsDropDown2(tv_course_package_name_home_learn)
    }

    private fun showContentViews() {
        rl_empty_home_learn.visibility = View.GONE
        ll_load_home_learn.visibility = View.GONE
        tab_layout.visibility = View.VISIBLE
        vp_home_learn.visibility = View.VISIBLE
        tv_progress_home_learn.visibility = View.VISIBLE
        // Stops the spinner that setLoadingState(true) may have started.
        pb_home_learn.clearAnimation()
    }

    /**
     * Hides the tabs, pager and progress either way; true shows the spinning loading section,
     * false shows the empty section.
     */
    private fun setLoadingState(loading: Boolean) {
        ll_load_home_learn.visibility = if (loading) View.VISIBLE else View.GONE
        rl_empty_home_learn.visibility = if (loading) View.GONE else View.VISIBLE
        tv_progress_home_learn.visibility = View.GONE
        tab_layout.visibility = View.GONE
        vp_home_learn.visibility = View.GONE
        if (loading) {
            // Spins the indicator about its own centre once per second, without end, until
            // clearAnimation is called.
            val ra = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            ra.duration = 1000
            ra.repeatCount = Animation.INFINITE
            ra.repeatMode = Animation.RESTART
            ra.fillAfter = true
            ra.interpolator = LinearInterpolator()
            pb_home_learn.startAnimation(ra)
        } else {
            pb_home_learn.clearAnimation()
        }
    }

    override fun onItemClick(packageName: String?, orderDetailId: Int, term: Int, index: Int) {
        if (coursePackages.isEmpty()) return
        // The popup is dismissed and the click logged even when the current package is picked
        // again, which then changes nothing else.
        packagePopup?.dismiss()
        UserActionLog.recordAction(context, "click_product", "study_page", orderDetailId)
        if (selectedPackageId == orderDetailId) return
        selectedPackageId = orderDetailId
        selectedTerm = term
        coursePackage = coursePackages[index]
        // Resetting the tab lets buildTabViews pick the new package's default subject.
        selectedTabPosition = -1
        tv_course_package_name_home_learn.text = packageName ?: ""
        if (coursePackage != null && coursePackage!!.isPaid == 3) {
            setLoadingState(true)
        } else {
            viewModel.loadStudyProgress(selectedPackageId)
            viewModel.loadSubjectList(selectedPackageId, selectedTerm, false)
            // The dot stays visible if any package other than the picked one is marked red, and is
            // hidden otherwise. Example: with three packages where only index 2 is red, picking 2
            // hides the dot and picking 0 shows it.
            for (i in 0 until coursePackages.size) {
                if (i == index) continue
                if (coursePackages[i].isRed == 1) {
                    iv_red_point_home_learn.visibility = View.VISIBLE
                    return
                }
            }
            iv_red_point_home_learn.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs on the main thread. One dialog instance is kept and reused, a new event is ignored
     * while that dialog is still added, and exceptions from show are caught and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyPunchEvent(event: PunchResultHolder) {
        if (punchDialog == null) {
            punchDialog = StudyPunchDialog()
        }
        if (punchDialog != null && !punchDialog!!.isAdded) {
            val bundle = Bundle()
            bundle.putParcelable("punchResultEntity", event.entity)
            bundle.putBoolean("fromLearnTab", true)
            punchDialog?.arguments = bundle
            try {
                if (homeActivity != null) {
                    punchDialog?.show(homeActivity!!.supportFragmentManager, "punchDialog")
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // A package with isPaid equal to 3 shows the loading state each time the page lazily
        // loads; otherwise subjects reload with the refreshing flag set.
        if (coursePackage != null && coursePackage!!.isPaid == 3) {
            setLoadingState(true)
        } else {
            viewModel.loadSubjectList(selectedPackageId, selectedTerm, true)
        }
    }

    override fun onDestroyView() {
        // Matches the register call in initObservers, so punch events stop once the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A single stateless listener, shared by every view of this fragment, that opens the schedule
     * screen from the empty calendar text.
     */
    private object EmptyCalendarClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            RouteNavigator.openNewSchedule()
        }
    }
}
