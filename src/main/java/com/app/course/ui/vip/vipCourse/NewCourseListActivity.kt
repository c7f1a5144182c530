/*
 * Shows a user's course packages and, for the chosen package, its subjects in a pager, switching
 * between the data layout and empty or no-network views. onCreate registers with EventBus,
 * computes scroll thresholds, reads the requested order id and creates the presenter, which loads
 * packages and answers through showPackages or onUserPackagesLoaded. selectPackage then asks the
 * presenter for subjects, answered by showCourseList or onSubjectListLoaded. Packages with an exam
 * plan get one tab per term with the current term preselected, while others get one synthetic
 * page. currentPackage, termSubjectList and the two term fields are shared state read by click
 * handlers, the app bar listener and showSubject.
 */
package com.app.course.ui.vip.vipCourse

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.service.channelservice.SingleChannelService
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.entity.CourseListEntity
import com.app.course.entity.PackageListEntity
import com.app.course.entity.SubjectListEntity
import com.app.course.entity.TermSubjectEntity
import com.app.course.ui.vip.examplan.ExamPlanActivity
import com.app.course.ui.vip.examplan.CourseTimeChangedEvent
import com.app.course.ui.vip.examplan.ExamProvinceUpdatedEvent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/course/courselistactivity")
class NewCourseListActivity : BaseActivity(), CourseListView, PackageSelectDialog.OnPackageSelectedListener {

    /**
     * Package whose subjects are shown, set only by selectPackage. It stays null until packages
     * load, and reloads then fall back to ids 0.
     */
    private var currentPackage:PackageListEntity? = null
    /**
     * Term whose currentTerm is 1 in the latest exam-plan course list. setupPager resets it to
     * null on every load, and the tab listener compares it with selectedTermSubject.
     */
    private var currentTermSubject:TermSubjectEntity? = null
    /**
     * Term behind the tab last selected, or the initial one chosen by setupTabs. showSubject
     * blocks unstarted subjects unless this term is current.
     */
    private var selectedTermSubject:TermSubjectEntity? = null


    /**
     * Assigned in initPresenter. Any use before onCreate reaches that step throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CourseListPresenter


    /**
     * Packages from the presenter, appended by showPackages and handed to PackageSelectDialog. The
     * selector opens only when it holds two or more.
     */
    private var packageList :MutableList<PackageListEntity> = ArrayList()
    /**
     * Terms of the latest exam-plan course list, indexed by tab position. Loading a package
     * without an exam plan leaves it unchanged.
     */
    private var termSubjectList :MutableList<TermSubjectEntity> = ArrayList()

    /**
     * Scroll distance in pixels (43dp) past which the toolbar shows the package name instead of
     * the fixed title.
     */
    private var titleThreshold :Float = 0.toFloat()
    /**
     * Scroll distance in pixels (213dp) past which the tab bar switches to its collapsed
     * background and bottom padding.
     */
    private var cardCollapseThreshold = 0.toFloat()
    /**
     * Horizontal tab padding (20dp). The collapsed state adds half of it at the bottom, so at
     * density 2 that is 40px on each side and 20px below.
     */
    private var tabPadding = 0

    /**
     * Order requested through the orderDetailId extra. A value of 0 means none, and showPackages
     * then picks the first package.
     */
    private var orderDetailId:Long = 0

    /**
     * Filled by NewCourseListActivity$$ARouter$$Autowired.inject from the route named here. When
     * it is null, startConsultChat treats chat as offline.
     */
    @JvmField
    @Autowired(name = "/message/SingleChannelServiceImpl")
    var singleChannelService:SingleChannelService? = null

    /**
     * Order matters: the thresholds exist before the app bar listener is installed, and
     * orderDetailId is read before the package request can reach showPackages.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_new_course_list)
        // Enables the two @Subscribe handlers, which reload subjects.
        EventBus.getDefault().register(this)
        initDimenThreshold()
        readIntentExtras()
        initClickListeners()
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops those handlers from calling the presenter after the activity is
        // gone.
        EventBus.getDefault().unregister(this)
        //清空缓存的子Fragment
        val cpAdapter:CoursePagerAdapter = findViewById<ViewPager>(ViewIds.vp_course_pager)?.adapter as? CoursePagerAdapter
                ?: return
        // Reached only when the pager holds a CoursePagerAdapter, which happens once setupPager
        // has run. Otherwise the elvis above has already returned.
        cpAdapter.clearCachedFragments()
    }

    //重新请求课程列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceChanged(event: ExamProvinceUpdatedEvent) {
        // Reloads subjects of the current package. With no package selected yet, both ids fall
        // back to 0.
        presenter.getSubjectList(currentPackage?.orderDetailId ?: 0,currentPackage?.packageId ?: 0)
    }

    //重新请求课程列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeSelectCall(holder: CourseTimeChangedEvent) {
        // Same reload as onPlaceChanged, triggered by a course time change event.
        presenter.getSubjectList(currentPackage?.orderDetailId ?: 0,currentPackage?.packageId ?: 0)
    }

    private fun initDimenThreshold() {
        titleThreshold = DensityUtils.dpToPx(this, 43f)
        cardCollapseThreshold = DensityUtils.dpToPx(this, 213f)
        tabPadding = DensityUtils.dpToPx(this, 20f).toInt()
    }

    private fun readIntentExtras() {
        // A missing intent and a missing extra both give 0L.
        orderDetailId = intent?.getLongExtra("orderDetailId", 0) ?: 0L
    }

    private fun initClickListeners() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            UserActionLog.recordAction(this,"click_back","learning_planing_page")
            finish()
        }
        findViewById<ImageView>(ViewIds.iv_download).setOnClickListener {  }
        // Opens the exam plan for the current package's order, or for order 0 before any package
        // is selected.
        findViewById<TextView>(ViewIds.tv_entry_change_exam).setOnClickListener {
            UserActionLog.recordAction(this,"click_look_testplan","learning_planing_page")
            startActivity(ExamPlanActivity.IntentFactory.createIntent(this,currentPackage?.orderDetailId ?: 0))
        }

        findViewById<LinearLayout>(ViewIds.ll_current_package).setOnClickListener {
            UserActionLog.recordAction(this,"click_product_button","learning_planing_page")
            // With zero or one package there is nothing to switch to, so the tap is only logged.
            if (CollectionUtils.isEmpty(packageList) || packageList.size == 1) {
                return@setOnClickListener
            }
            val packageSelectDialog = PackageSelectDialog(this, packageList,this)
            packageSelectDialog.show()
            // The current package is marked after show(). The dialog reports the user's choice
            // through onPackageSelected.
            packageSelectDialog.setCurrentPackage(currentPackage)
        }

        findViewById<ImageView>(ViewIds.iv_study_plan_help).setOnClickListener {
            // Any exception while showing the help dialog is swallowed, so the tap then does
            // nothing.
            try {
                val fragment = StudyHelpDialogFragment()
                fragment.show(supportFragmentManager, "")
            } catch (npe: Exception) {
                //显示失败时忽略
            }

        }

        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // At density 2, titleThreshold is 86px, so an offset of -100 shows the package name and
        // -50 the fixed title. Tab restyling starts past -426.
        findViewById<AppBarLayout>(ViewIds.app_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (1f * verticalOffset < -titleThreshold) {
                findViewById<TextView>(ViewIds.tv_title).text = currentPackage?.secondProjName
            } else {
                findViewById<TextView>(ViewIds.tv_title).text = "学习规划"
            }
            //没有考试规划时不调整tab样式
            if (currentPackage?.hasExamPlan != 1) {
                return@OnOffsetChangedListener
            }
            // Collapsed: the tab bar gets the list background and half padding at the bottom, and
            // the divider hides.
            if (1f * verticalOffset < -cardCollapseThreshold) {
                findViewById<TabLayout>(ViewIds.tab_layout).background = resources.getDrawable(DrawableRes2.study_tab_list_bg)
                findViewById<TabLayout>(ViewIds.tab_layout).setPadding(tabPadding, 0, tabPadding, tabPadding/2)
                findViewById<View>(ViewIds.view_divider).visibility = View.GONE
            } else {
                findViewById<TabLayout>(ViewIds.tab_layout).background = resources.getDrawable(ColorRes2.transparent)
                findViewById<TabLayout>(ViewIds.tab_layout).setPadding(tabPadding, 0, tabPadding, 0)
                // On expansion the divider returns only when terms exist, so a package without
                // terms keeps it hidden.
                if (!CollectionUtils.isEmpty(termSubjectList)) {
                    findViewById<View>(ViewIds.view_divider).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initPresenter() {
        // The activity is passed as the CourseListView, and the package request starts the whole
        // loading chain.
        presenter = CourseListPresenter(this)
        presenter.getUserPackages()
    }

    private fun startConsultChat() {
        // A missing or disconnected channel service gives a toast instead of opening chat.
        if (singleChannelService == null || !singleChannelService!!.isConnected) {
            ToastUtils.showShort(this, getString(StringResources.txt_im_offline_tip))
            return
        }

        val consultSessionList = singleChannelService!!.consultSessions

        if (CollectionUtils.isEmpty(consultSessionList)) {
            ToastUtils.showShort(this, getString(StringResources.txt_no_consults_tips))
            return
        }
        // One session opens that teacher chat directly, and several open the picker. The cast
        // requires the list to be an ArrayList at runtime.
        if (consultSessionList.size == 1) {
            RouteNavigator.sendTeacherConsultSession(consultSessionList[0])
        } else {
            RouteNavigator.openConsultMajor(consultSessionList as ArrayList<ConsultSessionEntity>)
        }

    }

    /**
     * Shows the no-data layout. fromCache true means packages loaded but were empty, shown with
     * the empty picture and no button. False means the request failed, and the tip then depends on
     * network availability.
     */
    override fun onUserPackagesLoaded(fromCache: Boolean) {
        findViewById<CoordinatorLayout>(ViewIds.layout_has_data).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).visibility = View.VISIBLE
        //没有课程包数据
        if (fromCache) {
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setButtonVisible(false)
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setNoNetworkPicture(DrawableRes2.sunland_empty_pic)
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setNoNetworkTips(getString(StringResources.course_package_no_data_tips))
            return
        }

        // When connected but failed, no retry is offered. When offline, the refresh listener
        // retries getUserPackages.
        if (isNetworkAvailable()) {
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setButtonVisible(false)
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setNoNetworkTips(getString(StringResources.exam_plan_get_courses_failed_tips))
        } else {
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setNoNetworkTips(getString(StringResources.course_package_no_net_tips))
            findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
                override fun onRefresh() {
                    presenter.getUserPackages()
                }
            })
        }

    }

    /**
     * Switches to the data layout first, then falls back to the empty state when the list is null
     * or empty.
     */
    override fun showPackages(packageList: List<PackageListEntity>?) {
        findViewById<CoordinatorLayout>(ViewIds.layout_has_data).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.layout_no_data).visibility = View.GONE
        if (CollectionUtils.isEmpty(packageList)) {
            onUserPackagesLoaded(true)
            return
        }
        this.packageList.addAll(packageList!!)
        // The pull arrow shows only when there are at least two packages to choose from.
        findViewById<ImageView>(ViewIds.iv_pull_icon).visibility = if (packageList.size == 1) View.GONE else View.VISIBLE

        // With a requested order, only a package with a matching orderDetailId is selected. If
        // none matches, nothing is selected and no subject list is requested.
        if (orderDetailId != 0L) {
            packageList.forEach {
                if (orderDetailId == it.orderDetailId) {
                    selectPackage(it)
                }
            }
            return
        }

        // Without a requested order, the first package is chosen.
        selectPackage(packageList[0])

    }

    /**
     * Updates the header, shows the change-exam entry only when canChangeExamPlan is 1, may show
     * the freeze dialog, then requests subjects. The answer arrives in showCourseList or
     * onSubjectListLoaded.
     */
    private fun selectPackage(packageListEntity: PackageListEntity) {
        currentPackage = packageListEntity
        findViewById<TextView>(ViewIds.tv_study_day_count).text = "${packageListEntity.studyDays}"
        findViewById<TextView>(ViewIds.tv_current_package).text = packageListEntity.secondProjName
        findViewById<TextView>(ViewIds.tv_entry_change_exam).visibility = if (currentPackage?.canChangeExamPlan == 1) View.VISIBLE else View.GONE
        //已经被冻结
        showFreezeDialog(packageListEntity)
        //请求课程列表
        presenter.getSubjectList(packageListEntity.orderDetailId,packageListEntity.packageId)
    }

    /**
     * Builds the pager pages. Exam-plan packages get one page per term and record the current
     * term. Others get a single TermSubjectEntity that wraps the no-exam-plan counts, schedule and
     * subject list, with 0 and empty values in the leading fields.
     */
    private fun setupPager(courseListEntity: CourseListEntity) {
        // This local list shadows the field, and only this copy goes to the adapter.
        val termSubjectList = ArrayList<TermSubjectEntity>()
        // Reset so that a previous package's current term does not carry over when no term is
        // current.
        currentTermSubject = null
        //考试规划
        if (courseListEntity.packageHasExamPlan == 1) {
            this.termSubjectList = courseListEntity.termSubject
            if (!CollectionUtils.isEmpty(this.termSubjectList)) {
                this.termSubjectList.forEach {
                    if (it.currentTerm == 1) {
                        currentTermSubject = it
                    }
                }
            }
            termSubjectList.addAll(courseListEntity.termSubject)
        } else {//非考试规划
            val termSubject = TermSubjectEntity(0, "", 0,
                    courseListEntity.totalLessonCountNoExamPlan,
                    courseListEntity.startedLessonCountNoExamPlan,
                    courseListEntity.attendLessonCountNoExamPlan,
                    courseListEntity.studySchedule,
                    courseListEntity.subjectList)
            termSubjectList.add(termSubject)
        }

        // The adapter receives the current term number, or 0 when no term has currentTerm 1 or the
        // package has no exam plan.
        val adapter = CoursePagerAdapter(supportFragmentManager, termSubjectList,courseListEntity.packageHasExamPlan,currentTermSubject?.term ?: 0)
        findViewById<ViewPager>(ViewIds.vp_course_pager).adapter = adapter
        // Keeps up to three pages on each side of the visible page alive, so switching between
        // nearby terms does not recreate their fragments.
        findViewById<ViewPager>(ViewIds.vp_course_pager).offscreenPageLimit = 3
    }

    /**
     * Hides the pager, tabs, divider and plan banner, and shows the lower empty view. fromCache
     * true means the list came back empty, and false means loading failed.
     */
    override fun onSubjectListLoaded(fromCache: Boolean) {
        findViewById<ViewPager>(ViewIds.vp_course_pager).visibility = View.GONE
        findViewById<View>(ViewIds.view_divider).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.ll_has_plan).visibility = View.GONE
        findViewById<RelativeLayout>(ViewIds.rl_tab_layout).visibility = View.GONE
        //只有部分显示
        var params = findViewById<LinearLayout>(ViewIds.ll_card).layoutParams as AppBarLayout.LayoutParams
        // Without SCROLL_FLAG_SCROLL the card no longer scrolls away. showCourseList adds that
        // flag back.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        findViewById<LinearLayout>(ViewIds.ll_card).layoutParams = params

        val tips = if (fromCache) "暂无数据" else getString(StringResources.exam_plan_get_courses_failed_tips)
        val pictureId = if (fromCache) DrawableRes2.sunland_empty_pic else DrawableRes2.sunland_no_network_pic
        findViewById<SunlandNoNetworkLayout>(ViewIds.layout_empty_below).apply {
            visibility = View.VISIBLE
            setNoNetworkTips(tips)
            setNoNetworkPicture(pictureId)
            setButtonVisible(false)
        }
    }

    /**
     * Treats null, or a result with neither subjects nor terms, as empty.
     */
    override fun showCourseList(courseListEntity: CourseListEntity?) {
        if (courseListEntity == null || (CollectionUtils.isEmpty(courseListEntity?.subjectList)
                        && CollectionUtils.isEmpty(courseListEntity?.termSubject))) {
            onSubjectListLoaded(true)
            return
        }
        //全部显示
        var params = findViewById<LinearLayout>(ViewIds.ll_card).layoutParams as AppBarLayout.LayoutParams
        // Restoring SCROLL lets the card scroll away with the content until the bar is collapsed.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        findViewById<LinearLayout>(ViewIds.ll_card).layoutParams = params

        findViewById<SunlandNoNetworkLayout>(ViewIds.layout_empty_below).visibility = View.GONE

        findViewById<ViewPager>(ViewIds.vp_course_pager).visibility = View.VISIBLE

        // Example: passSubjectCount 3 and totalSubjectCount 8 give the pass text with 3/8.
        findViewById<TextView>(ViewIds.tv_pass_count).text = "已通过科目${courseListEntity.passSubjectCount}/${courseListEntity.totalSubjectCount}个"

        findViewById<ImageView>(ViewIds.iv_study_plan_help).visibility = View.VISIBLE

        // setupPager must run before setupTabs. setupWithViewPager builds tabs from the adapter
        // installed here, and setupTabs indexes the termSubjectList filled here.
        setupPager(courseListEntity)
        //考试规划
        if (courseListEntity.packageHasExamPlan == 1) {
            setupTabs(courseListEntity)
            findViewById<LinearLayout>(ViewIds.ll_has_plan).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(courseListEntity.termDesp)) {
                val ss = SpannableString(courseListEntity.termDesp)
                // Bolds characters 3 to 6 of termDesp, since the end index 7 is exclusive.
                ss.setSpan(StyleSpan(Typeface.BOLD),3,7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(ViewIds.tv_has_plan_term_tip).text = ss
            }
        } else {//非考试规划
            findViewById<RelativeLayout>(ViewIds.rl_tab_layout).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.ll_has_plan).visibility = View.GONE
            findViewById<View>(ViewIds.view_divider).visibility = View.GONE
        }

    }

    /**
     * Logs the choice, then switches packages, which reloads the subjects.
     */
    override fun onPackageSelected(packageListEntity: PackageListEntity) {
        UserActionLog.recordAction(this,"click_product","product_popup")
        selectPackage(packageListEntity)
    }

    private fun setupTabs(courseListEntity: CourseListEntity) {
        // setupTabs runs on every exam-plan load, so old listeners are cleared before new ones are
        // added.
        findViewById<TabLayout>(ViewIds.tab_layout).clearOnTabSelectedListeners()
        findViewById<TabLayout>(ViewIds.tab_layout).setupWithViewPager(findViewById(ViewIds.vp_course_pager))
        var selectPosition:Int = 0
        for (i in 0 until courseListEntity.termSubject.size) {
            // A missing tab ends setupTabs at once, so selection, visibility changes and the
            // listener are skipped for that load.
            val tab = findViewById<TabLayout>(ViewIds.tab_layout).getTabAt(i) ?: return
            //初始化tab
            val tabTitle = TextView(this)
            tabTitle.text = courseListEntity.termSubject[i].termCode
            tab.customView = tabTitle
            // The current term starts in the selected style and the others start unselected.
            TextViewCompat.setTextAppearance(tabTitle,if (courseListEntity.termSubject[i].currentTerm == 1)
                StyleRes2.CourseTitleSelectedStyle else StyleRes2.CourseTitleUnSelectedStyle)

            //一开始默认选中
            if (courseListEntity.termSubject[i].currentTerm == 1) {
                // If several terms are current, the last one wins.
                selectPosition = i
            }
        }

        if (!CollectionUtils.isEmpty(termSubjectList)) {
            // This uses the field termSubjectList that setupPager assigned from the same
            // termSubject list, so the positions line up with the tabs.
            selectedTermSubject = termSubjectList[selectPosition]
        }

        // Jumps to the current term without animation. For terms with currentTerm 0, 1, 0, the
        // pager opens on the second page.
        findViewById<ViewPager>(ViewIds.vp_course_pager).setCurrentItem(selectPosition, false)

        findViewById<RelativeLayout>(ViewIds.rl_tab_layout).visibility = View.VISIBLE
        findViewById<View>(ViewIds.view_divider).visibility = View.VISIBLE
        //tab选中时修改选中的样式
        findViewById<TabLayout>(ViewIds.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                UserActionLog.recordAction(this@NewCourseListActivity,"click_semester","learning_planing_page")
                // Tabs without a custom view are ignored.
                if (tab?.customView == null) {
                    return
                }
                TextViewCompat.setTextAppearance(tab.customView as TextView, StyleRes2.CourseTitleSelectedStyle)
                // Maps the tab to its term by position. The tab order matches termSubjectList
                // because both come from courseListEntity.termSubject.
                selectedTermSubject = termSubjectList[tab.position]

                findViewById<ViewPager>(ViewIds.vp_course_pager).setCurrentItem(tab.position, false)
                // The divider hides when the user moves to a later term than the current one, for
                // example to term 3 while the current term is 2.
                if (findViewById<View>(ViewIds.view_divider).visibility == View.VISIBLE
                        && ((selectedTermSubject?.term ?: 0) > (currentTermSubject?.term ?: 0))) {
                    findViewById<View>(ViewIds.view_divider).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null){
                    return
                }
                TextViewCompat.setTextAppearance(tab.customView as TextView, StyleRes2.CourseTitleUnSelectedStyle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Acts only when isFreezed is 1. The dialog cannot be dismissed by an outside tap, the left
     * button only logs, and the right button runs startConsultChat.
     */
    private fun showFreezeDialog(packageListEntity: PackageListEntity) {
        if (packageListEntity.isFreezed == 1) {
            val builder = BaseDialog.Builder(this)
            builder.setContent(getString(StringResources.corse_package_freezed_tips, packageListEntity.secondProjName))
            builder.setLeftText("取消")
            builder.setLeftClickListener{
                UserActionLog.recordAction(this,"click_cancle","frozen_popup_sl")
            }
            builder.setRightText("联系班主任")
            builder.setRightClickListener {
                UserActionLog.recordAction(this,"go_teacher","frozen_popup_sl")
                startConsultChat()
            }
            builder.setCanceledOnTouchOutside(false)
            builder.build().show()
        }
    }

    /**
     * Handles a subject tap. It logs, shows the freeze dialog again, and stops for expired or
     * frozen packages. An unstarted subject (subjectStatus 0) gets a toast when the package has no
     * exam plan, or has one and the selected term is not current. Otherwise the detail screen
     * opens.
     */
    override fun showSubject(subjectListEntity: SubjectListEntity?) {
        UserActionLog.recordAction(this,"click_subjuect","learning_planing_page")
        if (currentPackage == null) return
        showFreezeDialog(currentPackage!!)
        if (currentPackage?.isExpired == 1 || currentPackage?.isFreezed == 1) {
           return
        }

        // Example: with hasExamPlan 1 and subjectStatus 0, a term with currentTerm 0 gets the
        // toast, while the same subject in the current term opens.
        if (subjectListEntity != null && subjectListEntity?.subjectStatus == 0
                && currentPackage?.hasExamPlan == 1
                && (selectedTermSubject == null || selectedTermSubject?.currentTerm != 1)) {
            ToastUtils.showShort(this,"该科目暂未开始哦")
            return
        }
        if (subjectListEntity != null && subjectListEntity?.subjectStatus == 0
                && currentPackage?.hasExamPlan == 0) {
            ToastUtils.showShort(this,"该科目暂未开始哦")
            return
        }

        // orderDetailId is narrowed to Int. A null subject is sent as id 0 with an empty name and
        // null dates and round ids.
        startActivity(VipCourseDetailActivity.newIntent(this,subjectListEntity?.subjectId ?: 0,
                currentPackage!!.orderDetailId.toInt(),
                currentPackage?.secondProjId ?: 0,
                currentPackage?.isExpired ?: 0,
                currentPackage?.packageName ?: "",
                subjectListEntity?.subjectName ?: "",
                subjectListEntity?.beginDate,
                subjectListEntity?.endDate,
                currentPackage?.hasExamPlan == 1,
                subjectListEntity?.roundIds,
                currentPackage?.packageId ?: 0))
    }

    /**
     * Satisfies CourseListView by returning the activity itself.
     */
    override fun getContext(): Context {
        return this
    }

}
