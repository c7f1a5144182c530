/*
 * Drives the learn tab: it asks LearnDataLoader for the user's course packages, then the active
 * package's subjects, then lessons, and the public set* methods take the results and rebuild the
 * screen. setSubjectsAndLessons creates one HomeLearnItemFragment per subject in a ViewPager that
 * two TabLayouts share, and the scroll view cross-fades between the two as the page scrolls. The
 * active package is held in packageList, packageIndex, orderDetailId and hasExamPlan, and the
 * subject state in subjectList and currentTabPostion. Subjects, lessons and mocks reach the child
 * pages through MemoryCache under keys built from cacheKey. The call order is: onViewCreated, then
 * setPackageData, then lazyLoad or onItemClick, then setSubjectData, then setSubjectsAndLessons;
 * tab changes and pull-to-refresh reload lessons that arrive through setLessonData.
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
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.course.studypunch.PunchResultHolder
import com.app.course.studypunch.StudyPunchDialog
import com.app.ucapp.ui.customview.AnimationTabLayoutScrollView
import com.app.ucapp.ui.main.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.norrovel.app.R
import kotlinx.android.synthetic.main.fragment_home_learn_page.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.runOnUiThread

/**
 * 学习页Fragment
 * 数据加载逻辑委托给 [LearnDataLoader]
 */
class HomeLearnPageFragment : BaseLazyLoadFragment(), PackageWindowAdapter.OnItemClickListener {

    // ==================== 常量 ====================
    private val cacheKey = "home_learn_item_cache_key_prefix"

    // ==================== 子模块 ====================
    private var learnDataLoader: LearnDataLoader? = null

    // ==================== UI对象 ====================
    private var adapter: HomeLearnPagerAdapter? = null
    /**
     * Set in onViewCreated from the hosting context. It supplies the fragment manager for the
     * pager and the punch dialog, and receives the refresh flag.
     */
    private var parentActivity: HomeActivity? = null
    /**
     * Recreated on every showPackageSelectPopup call and kept so that onItemClick can dismiss it
     * after a package is picked.
     */
    private var packageSelectPopupWindow: PackageSelectPopup? = null

    // ==================== 数据状态 ====================
    private var packageList: MutableList<CoursePackageEntityNew>? = null
    /**
     * Stays null until setSubjectsAndLessons gets a non-empty list. Tab selection and
     * pull-to-refresh do no loading before then.
     */
    private var subjectList: ArrayList<SubjectEntityNew>? = null
    /**
     * Index of the selected subject tab. onItemClick resets it to 0, and setSubjectData treats a
     * non-zero value as the tab to keep.
     */
    private var currentTabPostion = 0
    /**
     * Tab to select once the pager is rebuilt, decided in setSubjectData and applied with a delay
     * in setSubjectsAndLessons.
     */
    private var defaultChoseTabPostion = 0
    /**
     * Index into packageList of the active package; setSubjectsAndLessons reads isPaid, name and
     * packageId through it.
     */
    private var packageIndex = 0
    /**
     * Order id and exam-plan flag of the active package, passed to every loader request and to the
     * course-list route.
     */
    private var orderDetailId = 0
    private var hasExamPlan = 0
    /**
     * This same list instance is handed to HomeLearnPagerAdapter, so clearing and refilling it
     * followed by notifyDataSetChanged replaces the pages. Its size also decides which per-subject
     * cache keys clearCache removes.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Created on the first punch event and reused for later ones.
     */
    private lateinit var punchDialog: StudyPunchDialog

    companion object {
        /** 套餐的 firProjectId 命中其中之一时通知 HomeActivity */
        private val OLD_CALENDAR_PROJECT_IDS = intArrayOf(53)

    }

    /**
     * Removes the shared lesson and mock lists and one entry per page. Page keys are numbered from
     * 1, so with 3 pages it removes prefix1, prefix2 and prefix3, matching the keys set in
     * setSubjectsAndLessons. It must run while fragmentList still has the old size, or stale
     * subject entries remain in the cache.
     */
    private fun clearCache() {
        val cache = MemoryCache.getInstance()
        cache.remove("${cacheKey}mockList")
        cache.remove("${cacheKey}lessonList")
        for (i in 0 until fragmentList.size) {
            cache.remove("$cacheKey${i + 1}")
        }
    }

    // ==================== Fragment生命周期 ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_learn_page, container, false)
    }

    /**
     * Drops this screen's cache entries when the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
       clearCache()
    }

    /**
     * Pairs with the register call in setupListeners, which runs from onViewCreated, so each view
     * lifetime registers and unregisters once.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * The order matters: parentActivity must be set before setupViewPager, which builds the
     * adapter only when it is non-null, and the loader must exist before loadUserPackages calls
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        parentActivity = context as HomeActivity
        learnDataLoader = LearnDataLoader(context, this)
        setupViewPager()
        setupListeners()
        loadUserPackages()
    }

    // ==================== EventBus事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyPunchEvent(event: PunchResultHolder) {
        // The dialog is built lazily so that only events that actually arrive create one.
        if (!::punchDialog.isInitialized) {
            punchDialog = StudyPunchDialog()
        }
        // While the dialog is already shown, further punch events are ignored rather than adding
        // the same fragment twice.
        if (!punchDialog.isAdded) {
            val bundle = Bundle()
            bundle.putParcelable("punchResultEntity", event.entity)
            bundle.putBoolean("fromLearnTab", true)
            punchDialog.arguments = bundle
            // If parentActivity is null, the dialog is not shown at all.
            parentActivity?.supportFragmentManager?.let {
                punchDialog.show(it, "punchDialog")
            }
        }
    }

    // ==================== LazyLoad ====================

    override fun lazyLoad() {
        // Does nothing until setPackageData has stored a non-empty list and packageIndex is in
        // range. A package with isPaid == 3 only shows the loading spinner; any other package
        // hides the content and requests its subjects.
        super.lazyLoad()
        packageList?.takeIf { it.isNotEmpty() }?.let { list ->
            if (packageIndex >= list.size) return
            if (list[packageIndex].isPaid == 3) {
                showLoading()
            } else {
                hideContent()
                learnDataLoader?.loadSubjectList(orderDetailId, hasExamPlan)
            }
        }
    }

    // ==================== PackageWindowAdapter.OnItemClickListener ====================

    override fun onItemClick(name: String?, orderDetailId: Int, hasExamPlan: Int, position: Int) {
        // Applies a package chosen in the popup: it stores its order id, exam-plan flag and index,
        // then reloads progress and subjects.
        UserActionLog.recordAction(context, "click_product", "study_page", orderDetailId)

        this.orderDetailId = orderDetailId
        this.hasExamPlan = hasExamPlan
        this.packageIndex = position
        // Resets the tab so that setSubjectData may pick the new package's default subject instead
        // of keeping the old index.
        currentTabPostion = 0
        tv_course_package_name_home_learn.text = name ?: ""

        // Dismissing through runOnUiThread keeps the popup call on the main thread.
        context?.runOnUiThread {
            packageSelectPopupWindow?.dismiss()
        }

        // position indexes packageList directly. The return for isPaid == 3 leaves the whole
        // method, so the red point is not updated in that case.
        packageList?.takeIf { it.isNotEmpty() }?.let { list ->
            if (list[position].isPaid == 3) {
                showLoading()
                return
            } else {
                hideContent()
                // Progress is requested only here, on a package switch, along with the subject
                // list.
                learnDataLoader?.loadStudyProgress(orderDetailId)
                learnDataLoader?.loadSubjectList(orderDetailId, hasExamPlan)
            }
            // 红点
            var hasRedPackage = false
            // The red point shows when any package other than the chosen one has isRed == 1. For
            // example, with isRed values [1,0,0], choosing 0 hides the point and choosing 1 shows
            // it.
            for (i in list.indices) {
                if (i != position && list[i].isRed == 1) {
                    hasRedPackage = true
                    break
                }
            }
            if (hasRedPackage) {
                iv_red_point_home_learn.visibility = View.VISIBLE
            } else {
                iv_red_point_home_learn.visibility = View.INVISIBLE
            }
        }
    }

    // ==================== 数据设置 ====================

    fun setPackageData(packages: MutableList<CoursePackageEntityNew>?) {
        // A null or empty list is ignored, so any earlier package state stays as it was.
        if (packages.isNullOrEmpty()) return

        this.packageList = packages
        // Each new package list makes the first package active again.
        packageIndex = 0

        // firProjectId 命中时通知 HomeActivity
        for (pkg in packages) {
            // `in` checks membership in the IntArray. The flag is set at most once even if several
            // packages match.
            if (pkg.firProjectId in OLD_CALENDAR_PROJECT_IDS) {
                parentActivity?.setRefreshFlag(true)
                break
            }
        }

        // The switch arrow is hidden for a single package; the click handler also requires more
        // than one package.
        iv_course_package_name_home_learn.visibility =
            if (packages.size == 1) View.INVISIBLE else View.VISIBLE
        tv_course_package_name_home_learn.text = packages[0].name ?: ""
        orderDetailId = packages[0].orderDetailId
        hasExamPlan = packages[0].hasExamPlan

        // 红点
        var hasRedPackage = false
        // Uses the same red-point rule as onItemClick with the first package treated as chosen, so
        // index 0 is skipped.
        for (i in packages.indices) {
            if (i == 0) continue
            if (packages[i].isRed == 1) {
                hasRedPackage = true
                break
            }
        }
        if (hasRedPackage) {
            iv_red_point_home_learn.visibility = View.VISIBLE
        } else {
            iv_red_point_home_learn.visibility = View.INVISIBLE
        }
    }

    /**
     * Starts from currentTabPostion, and only when that is 0 looks for the first subject with
     * defaultSubject == 1. With current 0 and defaultSubject values [0,0,1,1] it picks 2; with
     * current 1 it keeps 1. The caller must pass an ArrayList, because the argument is cast to
     * one.
     */
    fun setSubjectData(subjects: MutableList<SubjectEntityNew>) {
        defaultChoseTabPostion = currentTabPostion
        for (i in subjects.indices) {
            if (subjects[i].defaultSubject != null
                && subjects[i].defaultSubject == 1
                && defaultChoseTabPostion == 0
            ) {
                defaultChoseTabPostion = i
                break
            }
        }
        // Unit lessons are requested only when the chosen index exists in the list.
        if (subjects.isNotEmpty() && subjects.size > defaultChoseTabPostion) {
            learnDataLoader?.loadUnitLessons(
                orderDetailId, subjects[defaultChoseTabPostion], subjects as ArrayList<SubjectEntityNew>, defaultChoseTabPostion
            )
        }
    }

    /**
     * Rebuilds every subject page from freshly loaded data and reselects the default tab.
     */
    fun setSubjectsAndLessons(
        subjectList: ArrayList<SubjectEntityNew>?,
        mocks: ArrayList<MockOrTikuEntity>?,
        currentPageIndex: Int,
        lessons: ArrayList<LessonEntity>,
        orderDetailId: Int,
        subjectId: Int,
        beginDate: String,
        endDate: String,
        subjectName: String
    ) {
        // Null or empty subjects leave the current pages untouched.
        if (subjectList.isNullOrEmpty()) return

        // Cache entries are cleared before fragmentList is cleared, so that the old page count is
        // used to find the keys.
        clearCache()
        this.subjectList = subjectList
        this.orderDetailId = orderDetailId
        currentTabPostion = currentPageIndex
        fragmentList.clear()

        val cache = MemoryCache.getInstance()
        // One lesson list and one mock list are stored for all pages. Each subject is stored under
        // its own 1-based key.
        cache.put("${cacheKey}lessonList", lessons)
        cache.put("${cacheKey}mockList", mocks)

        // i runs from 1, so the "tag" argument and the subject's cache suffix share the same
        // number. Every page gets the same subjectId, subjectName and dates, which are those of
        // the subject whose lessons were loaded.
        for (i in 1..subjectList.size) {
            val fragment = HomeLearnItemFragment()
            val args = Bundle()
            cache.put("$cacheKey$i", subjectList[i - 1])
            // isPaid, name and packageId fall back to 0 or null when packageList is null; the get
            // call throws if packageIndex is out of range.
            args.putInt("isPaid", packageList?.get(packageIndex)?.isPaid ?: 0)
            args.putString("name", packageList?.get(packageIndex)?.name)
            args.putLong("orderDetailId", orderDetailId.toLong())
            args.putInt("subjectId", subjectId)
            args.putString("subjectName", subjectName)
            args.putString("beginDate", beginDate)
            args.putString("endDate", endDate)
            args.putInt("packageId", packageList?.get(packageIndex)?.packageId ?: 0)
            args.putString("tag", i.toString())
            args.putInt("currentTabPostion", currentTabPostion)
            fragment.arguments = args
            fragmentList.add(fragment)
        }

        vp_home_learn.adapter?.notifyDataSetChanged()
        // setupWithViewPager recreates the tabs from the adapter, so setupTabs has to run
        // afterwards to attach the custom views and titles.
        tab_home_learn.setupWithViewPager(vp_home_learn)
        tab_home_learn.tabMode = TabLayout.MODE_SCROLLABLE
        tab_home_learn2.setupWithViewPager(vp_home_learn)
        tab_home_learn2.tabMode = TabLayout.MODE_SCROLLABLE
        setupTabs(subjectList, defaultChoseTabPostion)

        // defaultChoseTabPostion is read when the runnable runs, 500 ms later, not when it is
        // posted. The safe calls skip the selection if the view is gone by then.
        vp_home_learn?.postDelayed({
            vp_home_learn?.setCurrentItem(defaultChoseTabPostion, false)
        }, 500)
    }

    /**
     * Sends a reloaded lesson list to the page at subjectIndex. An index outside fragmentList, or
     * anything else the child call throws, is swallowed, and then no page changes.
     */
    fun setLessonData(
        lessonList: ArrayList<LessonEntity>?,
        subjectIndex: Int,
        subjectId: Int?,
        beginDate: String?,
        endDate: String?,
        subjectName: String?
    ) {
        try {
            val fragment = fragmentList[subjectIndex] as? HomeLearnItemFragment
            fragment?.run {
                setLessonData(lessonList, subjectId, beginDate, endDate, subjectName)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * A null progress shows the label with nothing after it.
     */
    fun setProgressText(progress: String?) {
        tv_progress_home_learn.text = "本学期进度 ${progress ?: ""}"
    }

    /**
     * Empty state: the empty panel is shown and the spinner is stopped, and the progress, first
     * tab row and pager are hidden.
     */
    fun showEmptyView() {
        rl_empty_home_learn.visibility = View.VISIBLE
        pb_home_learn.clearAnimation()
        ll_load_home_learn.visibility = View.GONE
        tv_progress_home_learn.visibility = View.INVISIBLE
        iv_progress_home_learn.visibility = View.INVISIBLE
        tab_home_learn.visibility = View.GONE
        vp_home_learn.visibility = View.GONE
    }

    // ==================== 内部方法 ====================

    private fun loadUserPackages() {
        learnDataLoader?.loadUserPackages()
    }

    /**
     * Builds the adapter over the shared fragmentList with the activity's fragment manager.
     * setupTabs dereferences adapter with !!, so it relies on this having run with a non-null
     * parentActivity.
     */
    private fun setupViewPager() {
        parentActivity?.let { activity ->
            adapter = HomeLearnPagerAdapter(fragmentList, activity.supportFragmentManager)
            vp_home_learn.adapter = adapter

        }
    }

    private fun setupListeners() {
        EventBus.getDefault().register(this)

        // The pager receives each selected page index through setHeightIndex.
        vp_home_learn.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                vp_home_learn.setHeightIndex(position)
            }
        })

        // Both tab rows are bound to the same pager. Each listener restyles only its own row, and
        // the flag tells selectTab which row fired.
        tab_home_learn.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTab(tab, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        tab_home_learn2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The animation range and fly margin are given in dp and converted to pixels for the
        // custom scroll view.
        val scrollView = ptrs_home_learn_scroll_view.refreshableView as AnimationTabLayoutScrollView
        scrollView.setAnimRangeY(DensityUtils.toPx(parentActivity, 65f))
        scrollView.setMarginFlyAnim(DensityUtils.toPx(parentActivity, 30f))

        // Three states drive the tab rows. BEFORE shows only the first row. ANIMATING cross-fades:
        // with viewAlpha 0.4 the background is at 0.4, the first row at (1 - 0.4) / 2 = 0.3 and
        // the second row at 0.4, and the second row's top margin follows viewMarginTop. AFTER
        // shows only the second row, with a zero margin.
        scrollView.setOnAnimationListener(AnimationTabLayoutScrollView.ActionAnimationListener { viewAlpha, viewMarginTop, state ->
            val tabTranslationParams = tab_home_learn2.layoutParams as ViewGroup.MarginLayoutParams
            when (state) {
                AnimationTabLayoutScrollView.ScrollState.BEFORE -> {
                    tab_home_learn2.visibility = View.INVISIBLE
                    tab_home_learn.alpha = 1f
                    tab_home_learn.visibility = View.VISIBLE
                    tab_bg.visibility = View.INVISIBLE
                }
                AnimationTabLayoutScrollView.ScrollState.ANIMATING -> {
                    tab_bg.visibility = View.VISIBLE
                    tab_bg.alpha = viewAlpha
                    tab_home_learn.visibility = View.VISIBLE
                    tab_home_learn.alpha = (1 - viewAlpha) / 2
                    tab_home_learn2.visibility = View.VISIBLE
                    tab_home_learn2.alpha = viewAlpha
                    // The layout params are reassigned so that the changed margin triggers a new
                    // layout.
                    tabTranslationParams.topMargin = viewMarginTop.toInt()
                    tab_home_learn2.layoutParams = tabTranslationParams
                }
                AnimationTabLayoutScrollView.ScrollState.AFTER -> {
                    tab_bg.visibility = View.INVISIBLE
                    tab_home_learn.visibility = View.INVISIBLE
                    tab_home_learn2.visibility = View.VISIBLE
                    tab_home_learn2.alpha = 1f
                    tabTranslationParams.topMargin = 0
                    tab_home_learn2.layoutParams = tabTranslationParams
                }
                else -> {}
            }
        })

        rl_course_icon.setOnClickListener {
            UserActionLog.recordAction(context, "click_productenter", "study_page")
            // The popup opens only for more than one package and when
            // DensityUtils.isPackageSwitchEnabled returns true; the click is logged either way.
            if ((packageList?.size ?: 0) > 1 && DensityUtils.isPackageSwitchEnabled()) {
                showPackageSelectPopup()
            }
        }

        // Both the progress text and its icon open the course list for the active order.
        tv_progress_home_learn.setOnClickListener {
            RouteNavigator.openCourseListByOrder(orderDetailId.toLong())
        }

        iv_progress_home_learn.setOnClickListener {
            RouteNavigator.openCourseListByOrder(orderDetailId.toLong())
        }

        ptrs_home_learn_scroll_view.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<AnimationTabLayoutScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<AnimationTabLayoutScrollView>?) {
                // With no subjects loaded, the refresh indicator is closed at once. Otherwise
                // lessons for the current tab are requested, and closing the indicator is left to
                // whoever calls completeRefresh.
                if (subjectList == null) {
                    completeRefresh()
                    return
                }
                learnDataLoader?.loadLessonsForSubject(orderDetailId, subjectList!!, currentTabPostion)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<AnimationTabLayoutScrollView>?) {}
        })

        tv_empty_calendar_home_learn.setOnClickListener(EmptyCalendarClickListener)
    }

    /**
     * Restyles every tab in the row that fired; only the first row also updates its icons. A null
     * tab counts as position 0. Reselecting the current index stops before any reload. A new index
     * pushes that subject's activityList into its page and requests its lessons.
     */
    private fun selectTab(tab: TabLayout.Tab?, isTab2: Boolean) {
        subjectList.takeIf { !it.isNullOrEmpty() }?.let { subjects ->
            for (i in 0 until subjects.size) {
                if (isTab2) {
                    updateSecondTabStyle(tab_home_learn2.getTabAt(i), tab != null && i == tab.position)
                } else {
                    updateTabStyle(tab_home_learn.getTabAt(i), tab != null && i == tab.position)
                    updateTabIcons(tab_home_learn.getTabAt(i), tab != null && i == tab.position)
                }
            }

            if (currentTabPostion == (tab?.position ?: 0)) return
            currentTabPostion = tab?.position ?: 0

            // Returns when the new index has no page in fragmentList.
            if (currentTabPostion > subjects.size || currentTabPostion > fragmentList.size - 1) return

            val subject = subjects[currentTabPostion]
            (fragmentList[currentTabPostion] as? HomeLearnItemFragment)?.setLearnPageData(subject.activityList, subject)

            learnDataLoader?.loadLessonsForSubject(orderDetailId, subjects, currentTabPostion)
        }
    }

    /**
     * The loop is 1-based, so tab i is selected when defaultPos + 1 == i; for example, defaultPos
     * 2 selects the third tab. The last tab gets 30 px of right padding in both rows. Any subject
     * name containing "其他" is shown as "活动课" in both rows.
     */
    private fun setupTabs(subjects: MutableList<SubjectEntityNew>?, defaultPos: Int) {
        if (subjects.isNullOrEmpty()) return
        for (i in 1..adapter!!.count) {
            val tab = tab_home_learn.getTabAt(i - 1)
            tab?.setCustomView(R.layout.layout_home_learn_tab)
            val tab2 = tab_home_learn2.getTabAt(i - 1)
            tab2?.setCustomView(R.layout.layout_home_learn_tab2)

            updateTabStyle(tab, defaultPos + 1 == i)
            updateSecondTabStyle(tab2, defaultPos + 1 == i)
            updateTabIcons(tab, defaultPos + 1 == i)

            if (i == adapter?.count) {
                tab?.customView?.findViewById<RelativeLayout>(R.id.rl_bg_titile_learn_tab)?.setPadding(0, 0, 30, 0)
                tab2?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.setPadding(0, 0, 30, 0)
            }

            val tabName = if (subjects[i - 1].subjectName?.contains("其他") == true) {
                "活动课"
            } else {
                subjects[i - 1].subjectName ?: ""
            }
            tab2?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.text = tabName
            tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.text = tabName
        }
    }

    /**
     * Lists more than 5 packages at a fixed 290 dp height and fewer at wrap-content height, always
     * 185 dp wide and anchored under iv_course_icon. It receives the current orderDetailId.
     */
    private fun showPackageSelectPopup() {
        parentActivity?.let { activity ->
            if (CollectionUtils.isEmpty(packageList)) return
            packageSelectPopupWindow = PackageSelectPopup(activity, this@HomeLearnPageFragment, packageList, orderDetailId)
            if ((packageList?.size ?: 0) > 5) {
                packageSelectPopupWindow?.height = DensityUtils.toPx(activity, 290f).toInt()
            } else {
                packageSelectPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            packageSelectPopupWindow?.width = DensityUtils.toPx(activity, 185f).toInt()
            packageSelectPopupWindow?.showAsDropDown2(iv_course_icon)
        }
    }

    /**
     * Content state: the pager, first tab row and progress are shown, and the empty and loading
     * panels are hidden.
     */
    fun showLearnContent() {
        rl_empty_home_learn.visibility = View.GONE
        pb_home_learn.clearAnimation()
        ll_load_home_learn.visibility = View.GONE
        tv_progress_home_learn.visibility = View.VISIBLE
        iv_progress_home_learn.visibility = View.VISIBLE
        tab_home_learn.visibility = View.VISIBLE
        vp_home_learn.visibility = View.VISIBLE
    }

    /**
     * Returns at once when the fragment has no context. Otherwise it hides everything on the UI
     * thread, and runCatching drops any exception thrown while touching the views.
     */
    fun hideContent() {
        val context = this.context ?: return
        context.runOnUiThread {
            Throwable().runCatching {
                pb_home_learn.clearAnimation()
                ll_load_home_learn.visibility = View.GONE
                tv_progress_home_learn.visibility = View.INVISIBLE
                iv_progress_home_learn.visibility = View.INVISIBLE
                tab_home_learn.visibility = View.GONE
                vp_home_learn.visibility = View.GONE
                rl_empty_home_learn.visibility = View.GONE
            }
        }
    }

    /**
     * Loading state on the UI thread. Any earlier spin is cleared, then pb_home_learn turns 0 to
     * 360 degrees around its centre every 1000 ms, linearly and without end, until another state
     * calls clearAnimation. Exceptions are dropped by runCatching.
     */
    fun showLoading() {
        context?.run {
            this.runOnUiThread {
                Throwable().runCatching {
                    ll_load_home_learn.visibility = View.VISIBLE
                    tv_progress_home_learn.visibility = View.INVISIBLE
                    iv_progress_home_learn.visibility = View.INVISIBLE
                    tab_home_learn.visibility = View.GONE
                    vp_home_learn.visibility = View.GONE
                    rl_empty_home_learn.visibility = View.GONE

                    pb_home_learn.clearAnimation()
                    val rotateAnim = RotateAnimation(
                        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnim.duration = 1000
                    rotateAnim.repeatCount = Animation.INFINITE
                    rotateAnim.repeatMode = Animation.RESTART
                    rotateAnim.fillAfter = true
                    rotateAnim.interpolator = LinearInterpolator()
                    pb_home_learn.startAnimation(rotateAnim)
                }
            }
        }
    }

    /**
     * Closes the pull-to-refresh indicator on the UI thread; without a context it does nothing.
     */
    fun completeRefresh() {
        context?.runOnUiThread {
            ptrs_home_learn_scroll_view.onRefreshComplete()
        }
    }

    // ==================== Tab样式方法 ====================

    private fun animateScaleIn(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        AnimatorSet().apply {
            play(scaleX).with(scaleY)
            duration = 300
            start()
        }
    }

    /**
     * A selected tab gets bold 16 sp text and the selected color; others get normal 15 sp text.
     * The background layout's selected state is toggled so that state-based drawables follow.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textColor = if (isSelected) Color.parseColor("#323232") else Color.parseColor("#888888")
        val typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        val textSize = if (isSelected) 16f else 15f
        tab?.customView?.findViewById<RelativeLayout>(R.id.rl_bg_titile_learn_tab)?.isSelected = isSelected
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.setTextColor(textColor)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.setTypeface(typeface)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab)?.textSize = textSize
    }

    /**
     * Second-row style: the text color and weight follow the selection, and the
     * v_titile_learn_tab2 view is visible only on the selected tab.
     */
    private fun updateSecondTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textColor = if (isSelected) Color.parseColor("#323232") else Color.parseColor("#888888")
        val typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        val lineVisibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.setTextColor(textColor)
        tab?.customView?.findViewById<TextView>(R.id.tv_titile_learn_tab2)?.setTypeface(typeface)
        tab?.customView?.findViewById<View>(R.id.v_titile_learn_tab2)?.visibility = lineVisibility
    }

    /**
     * Does nothing until subjectList holds subjects. Live takes priority over mock: a subject with
     * hasLive == 1 shows the live icon even when hasMock == 1. With neither flag the icon is
     * hidden. The selected tab's icon plays the scale-in animation.
     */
    private fun updateTabIcons(tab: TabLayout.Tab?, isSelected: Boolean) {
        subjectList.takeIf { !it.isNullOrEmpty() }?.let { subjects ->
            if ((tab?.position ?: 0) > subjects.size) return
            val subject = subjects[tab?.position ?: 0]
            val showLiveIcon = if (isSelected) R.drawable.iv_titile_learn_tab else R.drawable.iv_titile_learn_tab1
            val showMockIcon = if (isSelected) R.drawable.iv_titile_learn_tab_mock else R.drawable.iv_titile_learn_tab_mock1

            when {
                subject.hasLive == 1 -> {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.setImageResource(showLiveIcon)
                    if (isSelected) tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.let { animateScaleIn(it) }
                }
                subject.hasMock == 1 -> {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.setImageResource(showMockIcon)
                    if (isSelected) tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.let { animateScaleIn(it) }
                }
                else -> {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_titile_learn_tab)?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * A single shared listener for the empty-state calendar text that opens the new schedule
     * screen.
     */
    private object EmptyCalendarClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            RouteNavigator.openNewSchedule()
        }
    }
}
