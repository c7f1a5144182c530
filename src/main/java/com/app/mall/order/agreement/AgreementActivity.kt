/*
 * Shows a training agreement screen for an order item: the activity reads the item number and
 * province from its start intent and asks a presenter for the data. The presenter calls back with
 * the agreement HTML, which goes into a WebView with a confirm button, and with a list of rights
 * entries, which pop up in a countdown dialog. A failed load swaps the page for a no-network view
 * whose refresh re-runs the same request. Pressing confirm returns RESULT_OK to the caller of
 * start. onDestroy dismisses the dialog, tears down the WebView and detaches the presenter.
 */
package com.app.mall.order.agreement

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.AgreementEntity
import com.app.mall.entity.ProtocolRuleProvince

class AgreementActivity : BaseActivity(), AgreementView, View.OnClickListener {

    /**
     * Created in onCreate and cleared in onDestroy, so a load started by the refresh listener
     * after destruction is skipped by the safe call.
     */
    private var presenter: AgreementPresenter? = null

    /**
     * Held so onDestroy can dismiss the dialog. Otherwise a dialog still showing would outlive its
     * window.
     */
    private var agreementDialog: AgreementDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_agreement_order)
        super.onCreate(savedInstanceState)

        presenter = AgreementPresenterImpl(this)
        setActionBarTitle("示例学院网络培训协议")
        setupWebView()
        loadAgreement()
    }

    /**
     * An empty list shows nothing. A first entry that has a parent is only logged, and the dialog
     * is still built from the whole list.
     */
    override fun showAgreement(content: List<AgreementEntity>) {
        if (content.isNotEmpty()) {
            if (content[0].parent != null) {
                Log.e("showAgreement", "当前集不是root")
            }

            agreementDialog = AgreementDialog(content, this)
            agreementDialog?.show()
        }
    }

    /**
     * Also used as the retry action from showError. When the provinceId extra is missing it falls
     * back to 4.
     */
    private fun loadAgreement() {
        val itemNo = intent.getStringExtra("itemNo")
        val provinceId = intent.getIntExtra("provinceId", 4)
        presenter?.loadAgreements(itemNo, provinceId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Settings are applied once, before any content is loaded. Zoom, a wide viewport, overview
        // mode and a single-column layout make the HTML fit the screen width while still letting
        // the user zoom.
        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            settings.run {
                this.cacheMode = WebSettings.LOAD_NO_CACHE
                this.pluginState = WebSettings.PluginState.ON
                this.javaScriptEnabled = true
                this.domStorageEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //判断系统大于等于5.0
                    this.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;  //注意是ALWAYS 允许所有加载
                }

                // 支持缩放
                this.setSupportZoom(true)
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
                this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                this.setDisplayZoomControls(true)
                this.defaultFontSize = 48
            }
        }
    }


    companion object {
        /**
         * Uses the application context for the intent and returns through startActivityForResult,
         * so the caller gets RESULT_OK from onClick under requestCode. A null protocolRuleList is
         * sent as an empty list.
         */
        fun start(activity: BaseActivity, itemNo: String, provinceId: Int, requestCode: Int,
                  hasAgree: Boolean, protocolRuleList: ArrayList<ProtocolRuleProvince>?) {
            val intent = Intent(activity.applicationContext, AgreementActivity::class.java)
            intent.putExtra("itemNo", itemNo)
            intent.putExtra("provinceId", provinceId)
            intent.putExtra("hasAgree", hasAgree)
            intent.putParcelableArrayListExtra("protocolRuleProvince", protocolRuleList ?: ArrayList())
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Hides the page and the confirm button, so nothing can be agreed to while the content is
     * missing.
     */
    override fun showError() {
        with(findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView)) {
            visibility = View.VISIBLE
        }

        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            visibility = View.GONE
        }

        with(findViewById<Button>(MallViewIds.confirm)) {
            visibility = View.GONE
        }

        with(findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView)) {
            // Refresh calls loadAgreement again. Because the presenter keeps a rights list it
            // already fetched, a retry may request only the text.
            setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
                override fun onRefresh() {
                    loadAgreement()
                }
            })
        }
    }

    /**
     * Undoes showError, then loads the HTML with a null base URL. The button label depends on the
     * hasAgree extra from start: true shows "已同意" and false shows "同意".
     */
    override fun showAgreementContent(agreement: String) {
        with(findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView)) {
            visibility = View.GONE
        }

        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            visibility = View.VISIBLE
        }

        with(findViewById<Button>(MallViewIds.confirm)) {
            visibility = View.VISIBLE
        }

        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            loadDataWithBaseURL(null, agreement, "text/html", "utf-8", null)
        }

        with(findViewById<Button>(MallViewIds.confirm)) {
            setOnClickListener(this@AgreementActivity)
        }

        with(findViewById<Button>(MallViewIds.confirm)) {
            val hasAgree = intent.getBooleanExtra("hasAgree", false)
            text = if (hasAgree) "已同意" else "同意"
        }
    }

    /**
     * Every click on the confirm button reports success and closes the screen, whatever its label
     * says.
     */
    override fun onClick(v: View?) {
        setResult(Activity.RESULT_OK)
        UserActionLog.recordAction(applicationContext, "Click_agree", "agreement_page")
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Passes the activity's pause and resume on to the WebView, so it does not keep working in
        // the background.
        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        with(findViewById<WebView>(MallViewIds.agreementContent)) {
            onResume()
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy. The WebView is removed from its parent and
     * has its page, history and JavaScript cleared before destroy(). detach() stops later network
     * callbacks from reaching this destroyed view.
     */
    override fun onDestroy() {
        agreementDialog?.dismiss()
        agreementDialog = null
        super.onDestroy()
        findViewById<WebView>(MallViewIds.agreementContent)?.run {
            val parent = parent
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }

            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()

            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            removeAllViews()
            destroy()
        }

        presenter?.detach()
        presenter = null
    }
}
