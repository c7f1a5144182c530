/*
 * Shows a web page in a WebView and closes when the user taps the agree button, logging that tap.
 * Callers build the launch intent with createIntent, and onCreate reads its "url" extra before
 * setupViews loads it.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class AgreementActivity : BaseActivity() {

    companion object {
        /**
         * Stores the page address under the "url" key, which is the same key onCreate reads back.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_agreement)
        super.onCreate(savedInstanceState)
        // The extra is required, so launching this screen without it throws here.
        url = intent.getStringExtra("url")!!
        setupViews()
    }

    private fun setupViews() {
        findViewById<WebView>(ViewIds.wb_agreement)?.webViewClient = AgreementWebViewClient()
        findViewById<WebView>(ViewIds.wb_agreement)?.loadUrl(url)
        findViewById<Button>(ViewIds.bt_agree)?.setOnClickListener {
            UserActionLog.recordAction(this, "click_ikown", "agreement_page")
            finish()
        }
    }

    class AgreementWebViewClient : WebViewClient() {
        /**
         * Loading the link in the same view and returning true keeps followed links inside this
         * page instead of passing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
