/*
 * Drives the signed-in user's personal page inside HomeActivity. It inflates the layout and wires
 * the entries' clicks to activities or routes. It renders data that HomePresenter and
 * CouponsStatusChecker push back through the HomeView callbacks and the show/hide methods.
 * One-time setup runs in onViewCreated: EventBus registration, then presenters, then views.
 * lazyLoad refreshes the profile, VIP state, sign-in state and ad banner each time the fragment is
 * both resumed and visible. Results can arrive after the host is gone, so rendering methods check
 * isActivityAlive before touching views. Flags and URLs from callbacks or events are kept in
 * fields and read later by the click listeners.
 */
package com.app.ucapp.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bbs.askteacher.MyAskListActivity
import com.app.core.RouteNavigator
import com.app.core.VersionUpdate
import com.app.core.WebPageBuilder
import com.app.core.greendao.entity.OptEntity
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.service.channelservice.SingleChannelService
import com.app.core.ui.BannerKoIndicator
import com.app.core.ui.BannerV
import com.app.core.ui.BannerVWithIndicator
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.AppInfo
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.stats.SlogParams
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity
import com.app.course.viewinghistory.MyViewingHistoryActivity
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.homeadvice.SunlandAdviceActivity
import com.app.ucapp.ui.main.studyDialog.StudyTimeDialogFragment
import com.app.ucapp.ui.main.studyDialog.StudyTimeEntity
import com.app.ucapp.ui.setting.CouponsStatusChecker
import com.app.ucapp.ui.setting.MyCouponsListActivity
import com.app.ucapp.ui.setting.MyFriendActivity
import com.app.ucapp.ui.setting.goods.MyGoodsAddressActivity
import com.app.ucapp.ui.setting.test.SunlandTestActivity
import com.app.ucapp.ui.signin.SignCardActivity
import com.app.ucapp.ui.web.SunlandWebActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.stat.StatService
import com.norrovel.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class HomeMineFragment : BaseFragment(), HomePresenter.HomeView {
    private lateinit var presenter: HomePresenter
    private lateinit var couponsPresenter: CouponsStatusChecker
    private var activity: HomeActivity? = null
    private var orderUrl: String? = null
    /**
     * resumed and visibleToUser must both be true for lazyLoad to run; resumed follows onResume
     * and onPause, and visibleToUser follows setUserVisibleHint.
     */
    private var resumed: Boolean = false
    private var visibleToUser: Boolean = false
    /**
     * isVip and isTeacher are read from AccountUtils once in initViews; refreshVipState uses them
     * to choose the VIP row and the tag icon.
     */
    private var isVip: Boolean = false
    private var isTeacher: Boolean = false
    /**
     * versionUrl, versionName and hasUpdate come from the sticky VersionUpdate event and are
     * passed to the settings screen only when hasUpdate is true.
     */
    private var versionUrl: String? = null
    private var versionName: String? = null
    private var hasUpdate = false
    /**
     * Study time from showAttendInfo; while it is zero, the VIP row click does nothing.
     */
    private var studyTime: Long = 0L
    /**
     * Scroll offset in pixels, 30 dp converted in initViews, above which the toolbar title
     * appears.
     */
    private var scrollThreshold = 0
    /**
     * Loaded once from assets in onCreateView and applied as bold to the counter TextViews.
     */
    private var typeface: Typeface? = null

    /**
     * Created on the first non-empty ad list and kept for the life of the view, so later loads
     * only swap its items.
     */
    private var adsAdapter: MineAdsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // activity stays null when the inflater context is not HomeActivity; isActivityAlive is
        // then false and the rendering callbacks return without doing anything.
        if (inflater.context is HomeActivity) {
            activity = inflater.context as HomeActivity
        }
        typeface = Typeface.createFromAsset(activity?.assets, "Helvetica LT Condensed Black.ttf")
        val view = inflater.inflate(R.layout.home_mine_fragment, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, because EventBus throws when an already
        // registered subscriber is registered again on a recreated view.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The banner's page listener is removed while paused; showOptEntities adds it back on the
        // next load.
        requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                .removePageListener(pageListener)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // lazyLoad only proceeds if setUserVisibleHint has also marked the fragment visible.
        lazyLoad()
    }

    private fun loadSignStatus() {
        // The date saved by showSignedIn(true) lets a refresh on the same day skip the sign-in
        // request.
        if (!AccountUtils.isDateToday(activity, "last_sign_time")) {
            presenter.loadSignInfo()
        }
    }

    private fun refreshVipState() {
        // Counts and score load for every user; attendance info loads only for VIP accounts.
        presenter.loadCafCount()
        presenter.loadScore()
        if (isVip) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_vip).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.iv_home_tag).visibility = View.VISIBLE
            presenter.loadAttendInfo()
            // Teacher accounts get the teacher tag and other VIPs get the VIP tag.
            requireView().findViewById<ImageView>(ViewIds.iv_home_tag)
                    .setImageResource(if (isTeacher) R.drawable.teacher else R.drawable.sunland_vip)
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_vip).visibility = View.GONE
            // INVISIBLE keeps the tag's space in the layout, while the VIP row is removed with
            // GONE.
            requireView().findViewById<ImageView>(ViewIds.iv_home_tag).visibility = View.INVISIBLE
        }
    }

    /**
     * Sticky, so the latest VersionUpdate posted before registration is delivered when
     * onViewCreated registers. That happens before initViews reads hasUpdate for the new-version
     * marker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateEvent(event: VersionUpdate) {
        if (!isActivityAlive) {
            return
        }
        versionUrl = event.apkUrl
        versionName = event.versionName
        // hasUpdate is only ever set to true, so once an update is seen, settings gets the version
        // bundle on every click.
        hasUpdate = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initPresenters()
        initViews()
    }

    override fun showSchoolLink(schoolLink: String?) {
        // A null link leaves the school row, its divider and its click listener untouched.
        schoolLink ?: return
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<RelativeLayout>(ViewIds.ll_mba_school)
                .visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.line_mba_school).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(ViewIds.ll_mba_school)
                .setOnClickListener(MbaSchoolClickListener(schoolLink))
    }

    override fun showSignedIn(signed: Boolean) {
        if (!isActivityAlive) {
            return
        }
        signed.toString()
        if (signed) {
            requireView().findViewById<TextView>(ViewIds.tv_sign).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.iv_sign).visibility = View.VISIBLE
            // Recording today's date is what lets loadSignStatus skip the request on later
            // refreshes the same day.
            AccountUtils.saveTodayDate(activity, "last_sign_time")
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_sign).visibility = View.VISIBLE
            // The unsigned state shows today's day of the month, for example "7" on the 7th.
            requireView().findViewById<TextView>(ViewIds.tv_sign).text =
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
            requireView().findViewById<ImageView>(ViewIds.iv_sign).visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        // Whichever of this and onResume comes second triggers the load, because lazyLoad needs
        // both flags.
        lazyLoad()
        if (isVisibleToUser) {
            this.checkNetworkOrToast()
        } else {
            this.hideLoading()
        }
    }

    override fun showAttendInfo(courseCount: Int, time: Long) {
        if (!isActivityAlive) {
            return
        }
        // Kept for the VIP row click, which asks for the study-time dialog only when this value is
        // non-zero.
        studyTime = time
        // A time of zero shows the tip text in place of the study time view, so exactly one of the
        // two is visible.
        requireView().findViewById<TextView>(ViewIds.tv_study_vip_trip).visibility =
                if (time == 0L) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(ViewIds.tv_study_time).visibility =
                if (time != 0L) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(ViewIds.tv_attend_count).setTypeface(typeface, Typeface.BOLD)
        // The count string resource is parsed as HTML, so markup around the number is rendered.
        requireView().findViewById<TextView>(ViewIds.tv_attend_count).text = Html.fromHtml(getString(R.string.tv_attend_course_count, courseCount))
    }

    override fun showScore(code: Int, grade: String?, gradeName: String?) {
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<TextView>(ViewIds.tv_mine_level).text = getString(R.string.mine_grade_code, grade)
    }

    override fun showCafCount(collectionCount: Int, followCount: Int, followerCount: Int, newFollowers: Int) {
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<TextView>(ViewIds.tv_collection_count).setTypeface(typeface, Typeface.BOLD)
        requireView().findViewById<TextView>(ViewIds.tv_follow_count).setTypeface(typeface, Typeface.BOLD)
        requireView().findViewById<TextView>(ViewIds.tv_follower_count).setTypeface(typeface, Typeface.BOLD)
        requireView().findViewById<TextView>(ViewIds.tv_collection_count).text = DensityUtils.formatCount(collectionCount)
        requireView().findViewById<TextView>(ViewIds.tv_follow_count).text = DensityUtils.formatCount(followCount)
        requireView().findViewById<TextView>(ViewIds.tv_follower_count).text = DensityUtils.formatCount(followerCount)
        // Sets the new-follower badge. 1 to 9 uses the narrow background and 10 to 99 the wider
        // one. 100 and above shows "99+", so 150 becomes "99+". Zero or a negative count hides the
        // badge.
        if (1 <= newFollowers && 10 > newFollowers) {
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).text = newFollowers.toString()
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).background = resources.getDrawable(R.drawable.white_9_bg)
        } else if (10 <= newFollowers && 100 > newFollowers) {
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).text = newFollowers.toString()
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).background = resources.getDrawable(R.drawable.white_99_bg)
        } else if (newFollowers > 99) {
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).text = "99+"
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).background = resources.getDrawable(R.drawable.white_100_bg)
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_follower_add_count).visibility = View.GONE
        }
    }

    override fun showMyOrder(count: Int, flag: Int, url: String?) {
        // Stored before the liveness check, so the order click still has the URL even when the
        // view could not be updated.
        orderUrl = url
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<TextView>(ViewIds.tv_order_red_point).visibility =
                if (flag == 1) View.VISIBLE else View.GONE
    }

    override fun showStudyTimes(list: ArrayList<StudyTimeEntity>?) {
        // A null or empty list shows no dialog.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        val studyTimeDialogFragment = StudyTimeDialogFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("studyList", list)
        studyTimeDialogFragment.arguments = bundle
        if (isActivityAlive) {
            try {
                // showNow commits immediately and throws if the fragment manager has already saved
                // its state; the catch drops the dialog in that case.
                activity?.let { studyTimeDialogFragment.showNow(it.supportFragmentManager, "") }
            } catch (e: Exception) {
                return
            }
        }
    }

    private fun bindClickListeners() {
        // Shows the toolbar title once scrollY exceeds scrollThreshold and hides it when scrolled
        // back to or above that point. For example, with a 90 px threshold, 91 shows the title and
        // 90 hides it.
        requireView().findViewById<NestedScrollView>(ViewIds.scroll_view)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY > scrollThreshold) {
                        if (requireView().findViewById<TextView>(ViewIds.tv_toolbar).visibility == View.GONE) {
                            requireView().findViewById<TextView>(ViewIds.tv_toolbar).visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<TextView>(ViewIds.tv_toolbar).visibility = View.GONE
                    }
                })
        //个人主页
        requireView().findViewById<RelativeLayout>(ViewIds.ll_head_top).setOnClickListener {
            UserActionLog.recordAction(activity, "click_headportrait", "mypage", -1)
            // Opens the user's own profile by passing their own id as otherUserId.
            val userId = AccountUtils.getUserIdInt(context)
            ARouter.getInstance().build("/bbs/user")
                    .withInt("otherUserId", userId).navigation()
        }
        //签到
        requireView().findViewById<RelativeLayout>(ViewIds.rl_sign).setOnClickListener {
            UserActionLog.recordAction(activity, "Click_Signin", "MyPage")
            startActivity(Intent(activity, SignCardActivity::class.java))
        }
        //我的收藏
        requireView().findViewById<LinearLayout>(ViewIds.ll_collection).setOnClickListener {
            UserActionLog.recordAction(activity, "collect", "mypage", -1)
            StatService.trackCustomEvent(activity, "my-favorate")
            ARouter.getInstance().build("/bbs/collection").navigation()
        }
        //我关注的人
        requireView().findViewById<LinearLayout>(ViewIds.ll_follow).setOnClickListener { startActivity(MyFriendActivity.createIntent(activity, 0)) }
        //关注我的人
        requireView().findViewById<LinearLayout>(ViewIds.ll_follower).setOnClickListener { startActivity(MyFriendActivity.createIntent(activity, 1)) }
        requireView().findViewById<LinearLayout>(ViewIds.ll_vip).setOnClickListener {
            // With no study time there is no dialog; otherwise loadStudyTime answers through
            // showStudyTimes.
            if (studyTime == 0L) {
                return@setOnClickListener
            }
            presenter.loadStudyTime()
        }
        //我的老师
        requireView().findViewById<TextView>(ViewIds.tv_teacher).setOnClickListener {
            UserActionLog.recordAction(activity, "class_teacher", "mypage", -1)
            StatService.trackCustomEvent(activity, "mypage_teacher")

            // Accounts with the auth flag see their consult sessions; others get the empty teacher
            // screen.
            if (AccountUtils.isAuthFlag(activity)) {
                showConsultSessions()
            } else {
                ARouter.getInstance().build("/message/TeacherEmptyActivity").navigation()
            }
        }
        //学习计划
        requireView().findViewById<TextView>(ViewIds.tv_study_plan).setOnClickListener {
            UserActionLog.recordAction(activity, "click_mystudy", "mypage", AccountUtils.getUserIdInt(activity))
            StatService.trackCustomEvent(activity, "mypage_vipcourse")
            ARouter.getInstance().build("/course/courselistactivity")
                    .navigation()
        }
        requireView().findViewById<TextView>(ViewIds.tv_question_bank).setOnClickListener {
            UserActionLog.recordAction(activity, "tiku", "mypage", -1)
            RouteNavigator.openQuestionBankHomepage()
        }
        //成绩单
        requireView().findViewById<TextView>(ViewIds.tv_report_paper).setOnClickListener {
            UserActionLog.recordAction(activity, "click_chengjidan", "mypage", AccountUtils.getUserIdInt(activity))
            StatService.trackCustomEvent(activity, "mypage_myinterest")
            RouteNavigator.openTranscript()
        }
        //我的下载
        requireView().findViewById<TextView>(ViewIds.tv_download).setOnClickListener {
            UserActionLog.recordAction(activity, "download", "mypage", -1)
            StatService.trackCustomEvent(activity, "mypage_download")
            MyDownloadNewActivity.start(context!!)
        }
        //我的订单
        requireView().findViewById<LinearLayout>(ViewIds.ll_my_order).setOnClickListener {
            // Does nothing until showMyOrder has supplied a non-empty order URL.
            if (TextUtils.isEmpty(orderUrl)) {
                return@setOnClickListener
            }
            UserActionLog.recordAction(activity, "my_click_myorder", "Mypage", AccountUtils.getUserId(activity))
            startActivity(SunlandWebActivity.createIntent(activity, orderUrl, "我的订单"))
        }
        //我的优惠券
        requireView().findViewById<LinearLayout>(ViewIds.ll_my_coupons).setOnClickListener {
            UserActionLog.recordAction(activity, "coupon", "mypage", -1)
            StatService.trackCustomEvent(activity, "mypage_coupon")
            startActivity(Intent(activity, MyCouponsListActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_place_manager).setOnClickListener {
            startActivity(Intent(activity, MyGoodsAddressActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_cv).setOnClickListener {
            // The resume URL is read from the arrow image's tag, and the click only navigates when
            // that tag is a non-empty String.
            val url = requireView().findViewById<ImageView>(ViewIds.iv_go_cv).tag
            if (url is String && !TextUtils.isEmpty(url)) {
                val builder = WebPageBuilder()
                builder.setTitle("简历服务")
                builder.setUrl(url)
                builder.navigate()
            }

        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_advice).setOnClickListener {
            startActivity(Intent(activity, SunlandAdviceActivity::class.java))
        }
        //设置
        requireView().findViewById<LinearLayout>(ViewIds.ll_setting).setOnClickListener {
            UserActionLog.recordAction(activity, "Settings", "mypage", -1)
            StatService.trackCustomEvent(activity, "mypage_setting")
            val intent = Intent(activity, AccountSettingActivity::class.java)
            // Version details go to the settings screen only after a VersionUpdate event has
            // arrived.
            if (hasUpdate) {
                val bundle = Bundle()
                bundle.putString("versionUrl", versionUrl)
                bundle.putString("versionName", versionName)
                intent.putExtra("updateBundle", bundle)
            }
            startActivity(intent)
        }
        //测试入口
        requireView().findViewById<LinearLayout>(ViewIds.ll_test).setOnClickListener { startActivity(Intent(activity, SunlandTestActivity::class.java)) }

        requireView().findViewById<LinearLayout>(ViewIds.ll_myask).setOnClickListener {
            UserActionLog.recordAction(context, "click_myquestion_mypage", "mypage")
            startActivity(Intent(activity, MyAskListActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_my_viewing_history).setOnClickListener {
            startActivity(Intent(activity, MyViewingHistoryActivity::class.java))
        }
    }

    private fun initPresenters() {
        // Built here so the lateinit presenters are set before any listener or lazyLoad can reach
        // them.
        presenter = HomePresenter(activity, this)
        couponsPresenter = CouponsStatusChecker(this)
        couponsPresenter.refreshCouponEntry()
        // Sign-in, order and school link load once per view creation; lazyLoad repeats only the
        // sign-in check, and only when today's sign-in is not yet recorded.
        presenter.loadSignInfo()
        presenter.loadMyOrder()
        presenter.loadSchoolLink()
    }

    private fun initViews() {
        bindClickListeners()
        // 30 dp in pixels, for example 90 px at density 3.
        scrollThreshold = DensityUtils.dpToPx(activity, 30f).toInt()
        // Read once per view creation, so a change in account flags only shows after the view is
        // rebuilt.
        isVip = AccountUtils.isFlagS(activity)
        isTeacher = AccountUtils.isFlagT(activity)
        "isVip = $isVip isTeacher = $isTeacher".toString()
        requireView().findViewById<TextView>(ViewIds.tv_version).text = "Version" + DensityUtils.getAppVersion()
        requireView().findViewById<TextView>(ViewIds.tv_version).setOnClickListener(NoOpClickListener)
        requireView().findViewById<ImageView>(ViewIds.iv_new_version).visibility =
                if (hasUpdate) View.VISIBLE else View.GONE
        // The test entry becomes visible in debug builds only.
        if (AppInfo.getInstance().isDebug) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_test).visibility = View.VISIBLE
        }
    }

    private fun showConsultSessions() {
        // The service must be injected and connected. Zero sessions show a toast, one session
        // opens directly, and several open the list.
        if (singleChannelService != null && singleChannelService!!.isConnected) {
            val list = singleChannelService!!.consultSessions
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.showShort(activity, if (activity != null) activity!!.getString(R.string.txt_no_consults_tips) else null)
                return
            }
            if (list.size == 1) {
                RouteNavigator.sendTeacherConsultSession(list[0])
            } else {
                list.toString()
                RouteNavigator.openConsultMajor(list as ArrayList<ConsultSessionEntity>)
            }
        } else {
            ToastUtils.showShort(activity, if (activity != null) activity!!.getString(R.string.txt_im_offline_tip) else null)
        }
    }

    @Autowired(name = "/message/SingleChannelServiceImpl")
    @JvmField
    var singleChannelService: SingleChannelService? = null

    /**
     * Exposed to Java callers as isHostAlive.
     */
    @get:JvmName("isHostAlive")
    private val isActivityAlive: Boolean
        get() {
            // True only while the host activity is set, not finishing and not destroyed, and the
            // fragment is added.
            return activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded
        }

    private fun updateUserInfo() {
        requireView().findViewById<TextView>(ViewIds.tv_nick_name).text = AccountUtils.getNickName(activity)
        // Any sex value other than "FEMALE", including null, shows the male icon.
        when (AccountUtils.getSex(activity)) {
            "FEMALE" -> requireView().findViewById<ImageView>(ViewIds.iv_gender).setImageResource(R.drawable.home_mine_female)
            else -> requireView().findViewById<ImageView>(ViewIds.iv_gender).setImageResource(R.drawable.home_mine_male)
        }
    }

    private fun lazyLoad() {
        // Runs only when the fragment is both resumed and visible. Because it is called from
        // onResume and setUserVisibleHint, it repeats each time the user returns to the page.
        if (!visibleToUser || !resumed) {
            return
        }
        refreshVipState()
        loadSignStatus()
        // 显示头像
        val avatarUrl = AccountUtils.buildApiUrl(AccountUtils.getUserId(context))
        requireView().findViewById<SimpleDraweeView>(ViewIds.home_mine_sd_avatar).setImageURI(avatarUrl)
        requireView().findViewById<TextView>(ViewIds.tv_sunland_id).text =
                getString(R.string.mine_user_info_ids_title, AccountUtils.getUserIdInt(context))
        updateUserInfo()

        // 显示的ads
        presenter.loadOptList()

        // 打点记录
        SlogStatisticUtil.report(context, "enter_mypage")
    }


    /**
     * 显示的optItem
     */
    override fun showOptEntities(mDataList: List<OptEntity>) {
        if (!isActivityAlive) {
            return
        }
        // An empty list hides the whole banner container and leaves the adapter as it was.
        if (mDataList.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(ViewIds.mine_banner_clyt).visibility = View.GONE
            return
        } else {
            requireView().findViewById<ConstraintLayout>(ViewIds.mine_banner_clyt).visibility = View.VISIBLE
        }
        // The adapter, indicator binding and auto scroll are set up once, on the first non-empty
        // list.
        if (adsAdapter == null) {
            adsAdapter = MineAdsAdapter()
            requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                    .bindIndicator(requireView().findViewById<BannerKoIndicator>(ViewIds.mine_banner_indicator))
            requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                    .setAdapter(adsAdapter!!)
            requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                    .startAutoScroll()
        }
        // Removing before adding keeps a single registration, since this runs on every load and
        // onPause also removes the listener.
        requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                .removePageListener(pageListener)
        requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                .addPageListener(pageListener)

        // Items are replaced and the position reset only when the list differs, so reloading the
        // same ads does not jump the banner back.
        if (adsAdapter!!.items != mDataList) {
            adsAdapter!!.items = mDataList
            adsAdapter!!.notifyDataSetChanged()
            requireView().findViewById<BannerVWithIndicator>(ViewIds.mine_banner)
                    .resetPosition()
        }
    }

    /**
     * Both coupon-entry methods do nothing once isActivityAlive is false.
     */
    fun hideMyCoupons() {
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_my_coupons).visibility =
                View.GONE
        requireView().findViewById<ImageView>(ViewIds.iv_go_coupons).visibility =
                View.GONE
    }

    fun showMyCoupons() {
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_my_coupons).visibility =
                View.VISIBLE
        requireView().findViewById<View>(ViewIds.line_coupons).visibility =
                View.VISIBLE
    }

    /**
     * Reports the ad id of each banner page shown; any failure while reading the item is printed
     * and dropped, so paging goes on.
     */
    private val pageListener = object : BannerV.EmptyPageListener() {
        override fun onPageSelected(position: Int) {
            try {
                adsAdapter?.let {
                    SlogStatisticUtil.report(activity, "mypage_ad_show",
                            SlogParams().apply {
                                putPs("ad_id", (it.items[position] as OptEntity).infoId)
                            })
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

}
