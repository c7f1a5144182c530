/*
 * Hosts a teacher's profile page by reading identifiers from the launch intent into a view model
 * and asking it to load the teacher's details. Each time the details arrive, it builds a four-tab
 * pager and sets up the intro video. A loading indicator follows the view model's loading flag.
 * The video player gets the back key first and is released on destroy. Tab selection is logged by
 * index, so the title order in initViewPager must match the index cases in the page listener.
 */
package com.app.bbs.user.profile.teacher

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bbs.LayoutIds
import com.app.bbs.askteacher.AskTeacherActivity
import com.app.bbs.base.BaseBindingActivity
import com.app.bbs.databinding.ActivityTeacherProfileBinding
import com.app.bbs.user.profile.teacher.fragment.TeacherCommentFragment
import com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment
import com.app.bbs.user.profile.teacher.fragment.TeacherPersonalInfoFragment
import com.app.bbs.user.profile.teacher.fragment.TeacherQaFragment
import com.app.bbs.user.profile.teacher.vmodel.TPFileActivityVModel
import com.app.core.ktx.get
import com.app.core.ktx.set
import com.app.core.ktx.logWithTag
import com.app.core.ui.customView.ViewPagerDynamicHeight
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog

/**
 * 老师主页的activity
 */
@Route(path = "/bbs/teacherprofileactivity")
class TeacherProfileActivity : BaseBindingActivity<ActivityTeacherProfileBinding>() {

    private val layoutId = LayoutIds.activity_teacher_profile

    /**
     * Assigned in onBindingReady, so openAskTeacher, initViewPager and handleVideoPlayer must only
     * run after it.
     */
    lateinit var vModel: TPFileActivityVModel

    //viewpager
    lateinit var viewPager: ViewPagerDynamicHeight
    private lateinit var pagerAdapter: TeacherPFileVPagerAdapter

    //页面选中监视器
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        //页面选择事件
        override fun onPageSelected(position: Int) {
            //记录tab位置
            viewPager.setCurrentPosition(position)
            // Indices follow the titles order in initViewPager; any position outside 0..3 logs
            // nothing.
            when (position) {
                0 -> //介绍
                    UserActionLog.recordAction(this@TeacherProfileActivity, "click_intro_teacherpage", "teacher_page")
                1 -> //动态
                    UserActionLog.recordAction(this@TeacherProfileActivity, "click_post_tab_teacherpage", "teacher_page")
                2 -> //评价
                    UserActionLog.recordAction(this@TeacherProfileActivity, "click_evaluate_tab_teacherpage", "teacher_page")
                3 -> //问答
                    UserActionLog.recordAction(this@TeacherProfileActivity, "click_qa_teacherpage", "teacher_page")
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    override fun onBindingReady() {
        initToolBar()
        //初始化观察model
        val vModel = ViewModelProviders.of(this).get(TPFileActivityVModel::class.java)
        vModel.teacherId = intent.getStringExtra("email263") ?: ""
        vModel.schoolName = intent.getStringExtra("teacherHeadImageUrl") ?: ""
        // Missing extras become empty strings, except this one, which falls back to "0"; the value
        // is later passed to the post tab.
        vModel.teacherName = intent.getStringExtra("teacherSunlandUserId") ?: "0"
        vModel.subjectName = intent.getStringExtra("subjectName") ?: ""
        // The local shadows the field, and this assignment makes it visible to the other methods;
        // it must happen before loadTeacherInfo, which is called through the field.
        this.vModel = vModel
        // Runs on every emission of teacherInfo, rebuilding the pager and re-running the video
        // setup each time.
        vModel.teacherInfo.observe(this, Observer {
            //初始化viewpager
            initViewPager()
            //初始化视频
            handleVideoPlayer()
        })
        // The loading indicator is shown while the flag is true and hidden when it turns false.
        vModel.isShowLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        //获取老师详情
        this.vModel.loadTeacherInfo()
        // Copies the account flag into the view model's isVip before any page is built.
        syncNetworkState()
    }

    /**
     * 获取vip状态
     */
    private fun syncNetworkState() {
        val isVip = AccountUtils.isFlagS(this)
        vModel.isVip.set(isVip)
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        //初始化数据
        val count = 4
        // Title order sets tab order and must match both the when branches below and the page
        // listener's log cases.
        val titles = arrayOf("介绍", "动态", "评价", "问答")
        val pages = ArrayList<Fragment>(count)
        // Each fragment receives its own index as a string; the comment and QA tabs also get
        // teacherId, and the post tab gets teacherName.
        for (i in 0..3) {
            val f: Fragment = when (i) {
                0 -> {
                    TeacherPersonalInfoFragment.create(i.toString())
                }
                1 -> {
                    TeacherPFilePostFragment.create(vModel.teacherName, i.toString())
                }
                2 -> {
                    TeacherCommentFragment.newInstance(i.toString(), vModel.teacherId)
                }
                3 -> {
                    TeacherQaFragment.create(i.toString(), vModel.teacherId)
                }
                else -> Fragment()
            }
            pages.add(f)
        }
        //初始化viewPager
        pagerAdapter = TeacherPFileVPagerAdapter(pages, titles, supportFragmentManager)
        viewPager = binding.teacherProfileViewPager
        //设置最小高度
        viewPager.setMinChildHeight(DensityUtils.getScreenHeight(this) - DensityUtils.dip2px(this, 50f).toInt())
        // A limit of 7 is above the four pages, so every tab fragment stays alive once created.
        viewPager.offscreenPageLimit = 7
        viewPager.addOnPageChangeListener(pageChangeListener)
        viewPager.adapter = pagerAdapter
        // The tab layout takes its labels from the adapter, which holds the titles array.
        binding.teacherProfileTabLayout.setupWithViewPager(viewPager)
    }

    //跳转至向老师提问页面
    fun openAskTeacher() {
        UserActionLog.recordAction(this, "click_find_teacher", "teacher_page")
        AskTeacherActivity.launcher.start(this@TeacherProfileActivity, vModel.teacherId, vModel.subjectName)
    }

    //视频播放
    private fun handleVideoPlayer() {
        // A null URL skips all player setup, so the player keeps its layout defaults.
        val url = vModel.resourceUrl.get()
        if (url != null) {
            logWithTag("handleVideoPlayer: $url")
            // On Wi-Fi the video autoplays through a start-button click; otherwise the player is
            // hidden behind a warning until the user taps continue.
            if (DensityUtils.isWifiConnected(this)) {
                binding.koDetailPlayer.setUp(url, "", 0)
                binding.koDetailPlayer.startButton.performClick()
            } else {
                binding.koDetailPlayer.visibility = View.GONE
                binding.koDetailPlayerWarn.visibility = View.VISIBLE
                // The source is set before the tap, so startVideo in the continue handler already
                // has a URL to play.
                binding.koDetailPlayer.setUp(url, "", 0)
                binding.koDetailPlayContinue.setOnClickListener(View.OnClickListener {
                    // The visibility check means only the first tap, while the warning is still
                    // shown, starts playback.
                    if (binding.koDetailPlayerWarn.visibility == View.VISIBLE) {
                        binding.koDetailPlayerWarn.visibility = View.GONE
                        binding.koDetailPlayer.visibility = View.VISIBLE
                        binding.koDetailPlayer.startVideo()
                    }
                })
            }
            // Replaces the player's fullscreen action with the app's own full-screen route for the
            // same URL.
            binding.koDetailPlayer.fullscreenButton.setOnClickListener(PlayContinueClickListener(url))
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * 返回键点击
     */
    fun onFinish() {
        // Goes through onBackPressed, so the video player still gets the first chance to handle
        // the key.
        onBackPressed()
    }

    /**
     * 初始化toolbar
     */
    private fun initToolBar() {
        (binding.teacherProfileToolbar as Toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the key, and the activity then
        // stays open.
        if (Jzvd.backPress()) {
            //视频播放器已处理返回键
            return
        }
        super.onBackPressed()
    }

    //生命周期结束
    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player, not only the one on this page.
        Jzvd.releaseAllVideos()
    }
}
