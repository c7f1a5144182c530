/*
 * Shows one class's detail page for the productNo and activityId read from the launching intent.
 * onCreate asks KoClassDetailPresenter to load the detail, and the presenter answers through the
 * KoClassDetailView callbacks. The main callback is showClassDetail, which binds the intro video
 * or picture, the base info and the sign-up count, then builds KoClassDetailAdapter and feeds its
 * tabPositions to the LecturesTabLayout. The tabs and the list stay in step both ways: scrolling
 * updates the selected tab, and selecting a tab smooth-scrolls the list. The sign-up button leads
 * through a confirmation dialog to presenter.signUp, and onStop releases all Jzvd players.
 */
package com.app.mall.ko.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.app.core.RouteNavigator
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.KoClassDetailEntity
import com.app.mall.ko.dialog.ConfirmationDialogFragment
import com.app.mall.ko.dialog.NonSupportDialogFragment
import com.facebook.drawee.view.SimpleDraweeView

class KoClassDetailActivity : BaseActivity(), KoClassDetailView, LecturesTabLayout.TabSelectListener {
    companion object {
        /**
         * Builds the launch intent. The extra keys bundleData and bundleDataExt must match the
         * ones onCreate reads back, or both values arrive as null and no detail is loaded.
         */
        fun createIntent(mContext: Context, productNo: String, activityId: String): Intent {
            val intent = Intent()
            intent.setClass(mContext, KoClassDetailActivity::class.java)
            intent.putExtra("bundleData", productNo)
            intent.putExtra("bundleDataExt", activityId)
            return intent
        }
    }

    /**
     * Assigned in onCreate before initViews wires any handler, so the confirmation dialog can use
     * it to sign up.
     */
    private lateinit var presenter: KoClassDetailPresenter
    /**
     * Both ids stay null when the intent lacks the extras; loadDetail and the sign-up dialog only
     * run when both are non-null.
     */
    private var productNo: String? = null
    private var activityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_free_class_ko_detail)
        super.onCreate(savedInstanceState)
        presenter = KoClassDetailPresenterImpl(this)
        productNo = intent.getStringExtra("bundleData")
        activityId = intent.getStringExtra("bundleDataExt")
        // The detail is requested only when both extras are present. If either is missing, nothing
        // here leads to showClassDetail, so the top title and bottom bar it reveals keep whatever
        // visibility the layout gives them.
        productNo?.let {
            activityId?.let {
                presenter.loadDetail(productNo!!, activityId!!)
            }
        }
        initViews()
    }

    private fun initViews() {
        setActionBarTitle("课程详情")
        // RecyclerView.smoothScrollToPosition delegates to its layout manager, so the tab-driven
        // scrolling in onTabSelected goes through this manager.
        val llManager = LinearLayoutManagerWithSmoothScroller(this)
        findViewById<RecyclerView>(MallViewIds.lectures_recycleview).layoutManager = llManager
        findViewById<RecyclerView>(MallViewIds.lectures_recycleview).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Remembers the last first visible row so the tab is updated only when that row
            // changes. For example, a scroll that keeps row 3 on top fires updateTabByPosition(3)
            // once, not on every onScrolled call.
            private var lastFirstVisible = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = findViewById<RecyclerView>(MallViewIds.lectures_recycleview).layoutManager
                if (manager is LinearLayoutManager) {
                    val firstVisible = manager.findFirstVisibleItemPosition()
                    if (lastFirstVisible != firstVisible) {
                        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).updateTabByPosition(firstVisible)
                        lastFirstVisible = firstVisible
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // A separate listener: once any scroll comes to rest, including the smooth scroll started
        // by onTabSelected, the tab layout's click flag is cleared.
        findViewById<RecyclerView>(MallViewIds.lectures_recycleview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).clearClickFlag()
                }
            }
        })
        findViewById<TextView>(MallViewIds.ko_detail_signin_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click is logged even when an id is missing; the dialog only opens when both
                // ids are set.
                UserActionLog.recordAction(this@KoClassDetailActivity, "click_signup", "kogoodsdetails_page", productNo)
                if (productNo != null && activityId != null) {
                    showConfirmDialog(productNo!!, activityId!!)
                }
            }
        })

    }

    /**
     * A fresh dialog is built on each call. Confirm logs the click, asks the presenter to sign up,
     * reports the statistic and dismisses; cancel only logs and dismisses.
     * dismissAllowingStateLoss lets the dismissal go ahead even after the activity state has been
     * saved.
     */
    private fun showConfirmDialog(productNo: String, activityId: String) {
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.setConfirmationListener(object : ConfirmationDialogFragment.ConfirmationListener {
            override fun onConfirm() {
                UserActionLog.recordAction(this@KoClassDetailActivity, "click_confirm_signup", "kogoodsdetails_popup")
                presenter.signUp(productNo, activityId)
                SlogStatisticUtil.report(this@KoClassDetailActivity, "signup_KO_lesson")
                confirmationDialogFragment.dismissAllowingStateLoss()
            }

            override fun onCancel() {
                UserActionLog.recordAction(this@KoClassDetailActivity, "click_cancel", "kogoodsdetails_popup")
                confirmationDialogFragment.dismissAllowingStateLoss()
            }
        })
        // Shows nothing once the activity is finishing or destroyed. An exception thrown by show
        // is caught, and the page then stays without the dialog.
        if (!isFinishing && !isDestroyed) {
            try {
                confirmationDialogFragment.show(supportFragmentManager, "confirm")
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Called with the loaded entity. The order matters: setDetailData must come before
     * tabPositions is read, because with no entity the adapter counts zero items and the tab map
     * would be empty.
     */
    override fun showClassDetail(data: KoClassDetailEntity) {
        findViewById<LinearLayout>(MallViewIds.ko_detail_top_title).visibility = View.VISIBLE
        findViewById<RelativeLayout>(MallViewIds.ko_detail_bottom_relt).visibility = View.VISIBLE
        findViewById<View>(MallViewIds.ko_detail_bottom_relt_division).visibility = View.VISIBLE
        bindVideo(data)
        bindBaseInfo(data)
        findViewById<TextView>(MallViewIds.ko_detail_signin_count).text = "${data.buyCount}人已报名"
        var adapter = KoClassDetailAdapter(this)
        findViewById<RecyclerView>(MallViewIds.lectures_recycleview).adapter = adapter
        adapter.setDetailData(data)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setListener(this@KoClassDetailActivity)
        // With 2 class intros, 1 teacher intro and 4 courses, the tabs map the three section
        // titles to rows 0, 2 and 3.
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setTabs(adapter.tabPositions)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setTabItemDivisionBg(DrawableIds.ko_tab_division_red_bg)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setTabItemTextColor(DrawableIds.ko_tab_textcolor_black)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setTabCheckedTextSize(18f)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setTabNormalTextSize(14f)
        adapter.notifyDataSetChanged()
        //初始化tab
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).selectTabAt(0)
        findViewById<LecturesTabLayout>(MallViewIds.ko_tab_layout).setOnTabClickListener(object : LecturesTabLayout.TabClickListener {
            override fun onTabClick(parent: LecturesTabLayout?, tabItem: LecturesTabItem?) {
                tabItem?.let {
                    // The cases are the same titles that getTabTitle produces; a tab with any
                    // other text is not logged.
                    when (it.text) {
                        "课程介绍" -> {
                            UserActionLog.recordAction(this@KoClassDetailActivity, "click_lesson_intro", "kogoodsdetails_page")
                        }
                        "讲师介绍" -> {
                            UserActionLog.recordAction(this@KoClassDetailActivity, "click_teacher_intro", "kogoodsdetails_page")
                        }
                        "课程表" -> {
                            UserActionLog.recordAction(this@KoClassDetailActivity, "click_lessonlist", "kogoodsdetails_page")
                        }
                    }
                }
            }

        })
    }

    private fun bindVideo(data: KoClassDetailEntity) {
        // A null introVideo or an empty URL falls back to the static preview image. introPic may
        // also be null, in which case a null URI is passed.
        if (TextUtils.isEmpty(data.introVideo?.url)) {
            findViewById<RelativeLayout>(MallViewIds.ko_detail_player_relt).visibility = View.GONE
            findViewById<SimpleDraweeView>(MallViewIds.ko_detail_preview_img).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(MallViewIds.ko_detail_preview_img).setImageURI(data.introPic?.url)
        } else {
            findViewById<RelativeLayout>(MallViewIds.ko_detail_player_relt).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(MallViewIds.ko_detail_preview_img).visibility = View.GONE
            // On Wi-Fi the player is prepared and its startButton view is clicked at once. Otherwise the
            // player is prepared but hidden behind the warning view until ko_detail_play_continue
            // is tapped.
            if (DensityUtils.isWifiConnected(this)) {
                findViewById<JzvdStd>(MallViewIds.ko_detail_player).setUp(data.introVideo?.url, "", 0)
                findViewById<JzvdStd>(MallViewIds.ko_detail_player).startButton.performClick()
            } else {
                findViewById<JzvdStd>(MallViewIds.ko_detail_player).visibility = View.GONE
                findViewById<LinearLayout>(MallViewIds.ko_detail_player_warn).visibility = View.VISIBLE
                findViewById<JzvdStd>(MallViewIds.ko_detail_player).setUp(data.introVideo?.url, "", 0)
                findViewById<TextView>(MallViewIds.ko_detail_play_continue).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The visibility check means only the first tap starts playback; later
                        // taps find the warning already gone and do nothing.
                        if (findViewById<LinearLayout>(MallViewIds.ko_detail_player_warn).visibility == View.VISIBLE) {
                            findViewById<LinearLayout>(MallViewIds.ko_detail_player_warn).visibility = View.GONE
                            findViewById<JzvdStd>(MallViewIds.ko_detail_player).visibility = View.VISIBLE
                            findViewById<JzvdStd>(MallViewIds.ko_detail_player).startVideo()
                        }
                    }
                })
            }
            // On both branches, the player's fullscreenButton view opens the full-screen player with the same
            // intro URL.
            findViewById<JzvdStd>(MallViewIds.ko_detail_player).fullscreenButton.setOnClickListener(VideoPlayClickListener(data))
        }
    }

    /**
     * Copies the entity's text fields straight into the header views, and formats lessonCount into
     * the lesson-count label.
     */
    private fun bindBaseInfo(data: KoClassDetailEntity) {
        findViewById<TextView>(MallViewIds.ko_detail_class_name).text = data.name
        findViewById<TextView>(MallViewIds.ko_detail_open_class_time).text = data.startTime
        findViewById<TextView>(MallViewIds.ko_detail_signup_time).text = data.examDate
        findViewById<TextView>(MallViewIds.ko_detail_all_class).text = "共${data.lessonCount}课时"
    }

    /**
     * Hands out the same supportFragmentManager that the dialogs in this class are shown on.
     */
    override fun obtainFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun hideLoading() {
        RouteNavigator.openHome()
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Built fresh on each call. It has only a confirm action, which logs and dismisses, and it
     * uses the same finishing-and-destroyed guard as showConfirmDialog.
     */
    override fun showAlreadySignedUpDialog() {
        var alreadySignedUpDialogFragment = NonSupportDialogFragment()
        alreadySignedUpDialogFragment.setNonSupportListener(object : NonSupportDialogFragment.NonSupportListener {
            override fun onConfirm() {
                UserActionLog.recordAction(this@KoClassDetailActivity, "click_iknow", "kogoodsdetails_popup")
                alreadySignedUpDialogFragment.dismissAllowingStateLoss()
            }
        })
        if (!isFinishing && !isDestroyed) {
            try {
                alreadySignedUpDialogFragment.show(supportFragmentManager, "alreaySignup")
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Logs the event after super.onBackPressed has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UserActionLog.recordAction(this@KoClassDetailActivity, "click_back", "kogoodsdetails_page")
    }

    /**
     * Stops and releases every Jzvd player once the page is no longer visible, including the
     * player that bindVideo set up or auto-started.
     */
    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }

    /**
     * BaseActivity hook; it logs the same click_back event that onBackPressed logs.
     */
    override fun onBeforeBack() {
        UserActionLog.recordAction(this@KoClassDetailActivity, "click_back", "kogoodsdetails_page")
    }

    /**
     * Negative positions are ignored. Other positions are treated as adapter indices, like the
     * header rows whose indices showClassDetail passed to setTabs.
     */
    override fun onTabSelected(parent: LecturesTabLayout?, tabItem: LecturesTabItem?, position: Int) {
        if (position > -1) {
            findViewById<RecyclerView>(MallViewIds.lectures_recycleview).smoothScrollToPosition(position)
        }
    }
}
