/*
 * Builds a feedback screen: it fetches feedback categories from userFeedback/getInfo, creates one
 * AdviceFragment and one tab per child category, and posts the chosen option id and text to
 * userFeedback/submit. The required order is onCreate, then initView to wire the listeners, then
 * the info request, whose response leads to showAdvice, addFragments and setupTabs. The fragments
 * list and currentFragment are the shared state that links tabs, the submit button and the
 * keyboard handling. The visible fragment reports back through setSubmitEnabled, and a keyboard
 * watcher hides the submit bar while the user is typing.
 */
package com.app.ucapp.ui.main.homeadvice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.ToastUtils
import com.app.course.util.SoftKeyboardWatcher
import com.app.ucapp.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.norrovel.app.R
import okhttp3.Call
import org.json.JSONObject

class SunlandAdviceActivity : BaseActivity(), AdviceFragment.OnSubmitEnable {
    /**
     * Holds one fragment per child entity, in response order, so a tab's position is also its
     * index here.
     */
    private val fragments = mutableListOf<AdviceFragment>()
    /**
     * Only showFragment sets this, so it stays null until the info response has produced at least
     * one fragment.
     */
    private var currentFragment: AdviceFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_sunland_advice)
        super.onCreate(savedInstanceState)
        initView()
        requestAdviceInfo()
    }

    /**
     * The visible AdviceFragment calls this through OnSubmitEnable to switch the button on or off
     * as its input changes.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<TextView>(ViewIds.tv_advice_submit).isEnabled = enabled
    }

    private fun initView() {
        setActionBarTitle("意见反馈")
        findViewById<TextView>(ViewIds.tv_advice_submit).setOnClickListener {
            // This reads from whichever fragment is current. With no fragment yet, the request is
            // sent with optionId 0 and empty comments.
            submitFeedback(currentFragment?.getSelectedId() ?: 0, currentFragment?.getContent() ?: "")
        }

        // While the keyboard is up, the spacer and submit button are gone and the content is
        // scrolled to its end. When the keyboard hides, both come back.
        SoftKeyboardWatcher.watch(this, object : SoftKeyboardWatcher.KeyboardListener {
            override fun onKeyboardHidden(keyboardHeight: Int) {
                findViewById<View>(ViewIds.view_space).visibility = View.VISIBLE
                // The scroll runs in a task posted 30 ms later rather than at once, so it comes
                // after the visibility changes above.
                findViewById<NestedScrollView>(ViewIds.nest_advice).postDelayed(
                    {
                        findViewById<NestedScrollView>(ViewIds.nest_advice)
                            .fullScroll(View.FOCUS_DOWN)
                        // The button reappears only inside the delayed task, after the scroll has
                        // run.
                        findViewById<TextView>(ViewIds.tv_advice_submit).visibility =
                            View.VISIBLE
                    },
                    30
                )
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                val log = "键盘的高度为$keyboardHeight"
                findViewById<View>(ViewIds.view_space).visibility = View.GONE
                findViewById<TextView>(ViewIds.tv_advice_submit).visibility =
                    View.GONE
                findViewById<NestedScrollView>(ViewIds.nest_advice).postDelayed(
                    {
                        findViewById<NestedScrollView>(ViewIds.nest_advice)
                            .fullScroll(View.FOCUS_DOWN)
                    },
                    30
                )
                // This does nothing when no fragment has been shown yet.
                currentFragment?.requestInputFocus()
            }
        })
    }

    /**
     * Sends type 0 together with the city and province from AccountUtils. The loading indicator
     * stays up until one of the two callbacks runs.
     */
    private fun submitFeedback(optionId: Int, comments: String) {
        val log = "提交的数据 optionId=  $optionId comments = $comments "
        showLoading()
        RequestFactory
            .newPost()
            .apply {
                setUrl("userFeedback/submit")
                putInt("optionId", optionId)
                putValue("comments", comments)
                putValue("city", AccountUtils.getCityName(this@SunlandAdviceActivity))
                putValue("province", AccountUtils.getProvinceName(this@SunlandAdviceActivity))
                putInt("type", 0)
            }
            .build()
            .execute(
                object : RawJsonObjectCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        hideLoading()
                        val log = "意见反馈提交接口请求失败$e"
                        // Callbacks can arrive after the screen is finishing or destroyed. Loading
                        // is hidden first, then the callback returns before any toast.
                        if (isActivityDead()) {
                            return
                        }
                        ToastUtils.showError(this@SunlandAdviceActivity, "提交失败，请稍后重试")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        hideLoading()
                        val log = "意见反馈提交接口请求成功$response"
                        if (isActivityDead()) {
                            return
                        }
                        ToastUtils.showSuccess(this@SunlandAdviceActivity, "提交成功，感谢您的反馈")
                        // Only a successful response closes the screen. On error the screen stays
                        // open, so the user can tap submit again.
                        finish()
                    }
                })
    }

    /**
     * There are three outcomes: a network error gives showEmptyState(false), rs == 1 parses the
     * data object, and any other rs also gives showEmptyState(false).
     */
    private fun requestAdviceInfo() {
        showLoading()
        RequestFactory
            .newPost()
            .apply {
                setUrl("userFeedback/getInfo")
                putInt("type", 0)
            }.build().execute(object : RawJsonObjectCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    hideLoading()
                    val log = "意见反馈页面接口请求失败$e"
                    if (isActivityDead()) {
                        return
                    }
                    showEmptyState(false)
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    hideLoading()
                    val log = "意见反馈页面接口请求成功$response"
                    if (isActivityDead()) {
                        return
                    }
                    if (response != null) {
                        // For example, {"rs":1,"resultMessage":{"data":{...}}} parses data into an
                        // AdviceEntity, while {"rs":0} shows the failure picture.
                        if (1 == response.optInt("rs")) {
                            val resultMessage = response.optJSONObject("resultMessage")
                            var data = resultMessage?.optJSONObject("data")
                            if (data == null) {
                                showEmptyState(true)
                            }
                            val adviceEntity = JsonUtils.fromJson(
                                data.toString(),
                                AdviceEntity::class.java
                            )
                            // A null entity is handled inside showAdvice, which then shows the
                            // error-style empty state.
                            showAdvice(adviceEntity)
                        } else {
                            showEmptyState(false)
                        }
                    }
                }
            })
    }

    /**
     * The fragments are added before the tabs, so fragment 0 is already current when tab 0 is
     * given its selected look.
     */
    private fun showAdvice(root: AdviceEntity?) {
        if (root == null) {
            showEmptyState(true)
            return
        }

        findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view).visibility = View.GONE
        findViewById<NestedScrollView>(ViewIds.nest_advice).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tv_advice_submit).visibility = View.VISIBLE
        addFragments(root.children)
        setupTabs(root.children)
    }

    /**
     * @param error 是否是接口返回有错误数据显示；true标识显示程序出错了，false标识请求接口失败显示的状态
     */
    private fun showEmptyState(error: Boolean) {
        // The empty view's button is hidden, and nothing on this screen calls requestAdviceInfo
        // again.
        findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view).setButtonVisible(false)
        findViewById<NestedScrollView>(ViewIds.nest_advice).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_advice_submit).visibility = View.GONE

        // Only the picture differs between the two cases; the tip text is the same.
        if (error) {
            findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view)
                .setNoNetworkPicture(R.drawable.sunland_empty_pic)
            findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view)
                .setNoNetworkTips("程序出了点小问题，请稍后重试哦")
        } else {
            findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view)
                .setNoNetworkPicture(R.drawable.sunland_has_problem_pic)
            findViewById<SunlandNoNetworkLayout>(ViewIds.empty_view)
                .setNoNetworkTips("程序出了点小问题，请稍后重试哦")
        }
    }

    /**
     * The first pass adds one blank tab per child. The second pass gives each tab a custom view
     * whose two icons load imgActive and imgSilence for that child.
     */
    private fun setupTabs(children: List<AdviceEntity>?) {
        if (CollectionUtils.isEmpty(children)) {
            return
        }

        children!!.let {
            for (i in it.indices) {
                findViewById<TabLayout>(ViewIds.advice_title).addTab(findViewById<TabLayout>(ViewIds.advice_title).newTab())
            }
            for (i in it.indices) {
                // getTabAt returns null only for an index outside the tab count. The return then
                // also skips attaching the listener below.
                val tabAt = findViewById<TabLayout>(ViewIds.advice_title).getTabAt(i) ?: return
                tabAt.customView = LayoutInflater.from(this)
                    .inflate(R.layout.advice_tab_item, null)

                var sdIconSelect =
                    tabAt.customView?.findViewById<SimpleDraweeView>(R.id.sd_tab_icon_select)
                var sdIconUnSelect =
                    tabAt.customView?.findViewById<SimpleDraweeView>(R.id.sd_tab_icon_unselect)

                sdIconSelect?.setImageURI(children?.get(i)?.imgActive)
                sdIconUnSelect?.setImageURI(children?.get(i)?.imgSilence)

                // The listener is attached only after this loop, so tab 0's selected look is
                // applied here by hand to match fragment 0.
                if (i == 0) {
                    setTabSelected(tabAt, true)
                }
            }
        }

        findViewById<TabLayout>(ViewIds.advice_title).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // This restores the unselected icon on the tab being left.
                setTabSelected(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabSelected(tab, true)
                showFragment(tab?.position ?: 0)
                // The enabled state is recomputed for the newly shown fragment: it needs a
                // non-null selected id and non-empty text. Switching to a tab with nothing typed
                // therefore disables submit.
                findViewById<TextView>(ViewIds.tv_advice_submit).isEnabled = currentFragment?.getSelectedId() !=null && !TextUtils.isEmpty(currentFragment?.getContent())
                // The keyboard is dismissed on every tab switch, and the keyboard watcher then
                // restores the spacer and submit button.
                hideKeyboard()
            }

        })
    }

    /**
     * Keeps exactly one of the two icons visible and sets the container's selected state, and it
     * ignores tabs without a custom view.
     */
    private fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        val customView = tab?.customView
        if (customView != null) {
            val llAdviceItem = customView.findViewById<LinearLayout>(R.id.ll_advice_item)
            if (llAdviceItem != null) {
                llAdviceItem.isSelected = selected
            }
            val sdIconSelect = customView.findViewById<SimpleDraweeView>(R.id.sd_tab_icon_select)
            if (sdIconSelect != null) {
                sdIconSelect.visibility = if (selected) View.VISIBLE else View.GONE
            }
            val sdIconUnselect = customView.findViewById<SimpleDraweeView>(R.id.sd_tab_icon_unselect)
            if (sdIconUnselect != null) {
                sdIconUnselect.visibility = if (selected) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * If entities is null or empty, showFragment returns early and currentFragment stays null.
     */
    private fun addFragments(entities: List<AdviceEntity>?) {
        entities?.let {
            for (entity in it) {
                val fragment = createFragment(entity)
                fragments.add(fragment)
            }
        }

        // 添加第一个fragment
        showFragment(0)
    }

    /**
     * Every fragment is hidden, the target is added on its first showing, and then it is shown.
     * Each fragment is attached once and afterwards only hidden or shown, so its input persists
     * across tab switches.
     */
    private fun showFragment(position: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The transaction is opened before this check, but nothing is committed when the list is
        // empty.
        if (CollectionUtils.isEmpty(fragments)) return

        for (fragment in fragments) {
            fragment?.let {
                beginTransaction.hide(it)
            } ?: return
        }

        // Position must be inside fragments. Both 0 and the tab positions come from the same
        // children list that filled it.
        val nextFragment = fragments[position]
        if (!nextFragment.isAdded) {
            beginTransaction.add(R.id.advice_content, nextFragment)
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of this change possibly being lost on restore.
        beginTransaction.show(nextFragment).commitAllowingStateLoss()
        currentFragment = nextFragment
    }

    /**
     * The entity travels to the fragment as a Parcelable under the key "bundleData".
     */
    private fun createFragment(entity: AdviceEntity): AdviceFragment {
        val bundle = Bundle()
        bundle.putParcelable("bundleData", entity)
        val fragment = AdviceFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * All four network callbacks check this after hideLoading and before touching any views or
     * toasts.
     */
    private fun isActivityDead(): Boolean {
        return isFinishing || isDestroyed
    }
}
