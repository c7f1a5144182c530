/*
 * Opens the url from the youZanEntity intent extra in the layout's view and keeps that view's
 * login state in sync. When the view raises an auth event, the presenter is asked to load an
 * entity. showYouzanEntity, the YouzanView callback, then copies the entity's token and cookie
 * into both YouzanSDK and the view. initData must run before setupWebView because the auth
 * callback uses the presenter. Back presses step through the page history before the screen
 * closes, and the WebCallback methods have empty bodies here.
 */
package com.app.ucapp.ui.main

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import com.app.core.ui.base.BaseActivity
import com.app.ucapp.ui.web.JSBridge
import com.app.ucapp.ui.web.WebCallback
import com.norrovel.app.R
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import kotlinx.android.synthetic.main.activity_youzan_browser.*
import org.json.JSONObject

class YouzanBrowserActivity : BaseActivity(), WebCallback, YouzanPresenter.YouzanView {

    private var entity: YouZanEntity? = null

    private lateinit var presenter: YouzanPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youzan_browser)

        initData()

        setupWebView()

    }

    private fun initData() {
        // Null when the extra is absent. In that case loadUrl receives null.
        entity = intent.getParcelableExtra("youZanEntity")
        presenter = YouzanPresenter(this, this)
    }

    private fun setupWebView() {
        view.loadUrl(entity?.url)
        view.subscribe(object : AbsAuthEvent() {
            override fun call(context: Context?, flag: Boolean) {
                // The flag argument is ignored, so every auth event triggers a load.
                presenter.loadYouzanEntity()
            }
        })
        // Exposes a JSBridge built from this activity and the view to page scripts under the name
        // "JSBridge".
        view.addJavascriptInterface(JSBridge(this, view), "JSBridge")
        web_iv_back.setOnClickListener {
            if (view.canGoBack()) {
                view.goBack()
            } else {
                finish()
            }
        }

    }


    override fun onPageStarted() {

    }

    override fun onUrlChanged(url: String?) {

    }

    override fun onTitleChanged(title: String?) {
    }

    override fun getWebView(): WebView? {
        return null
    }

    override fun onJsonResult(jsonObject: JSONObject?, jsonObject1: JSONObject?) {
    }

    override fun onClose() {
    }

    override fun onReload() {
    }

    override fun onAuthResult(isSupply: Boolean, expired: String?, userNo: String?) {
    }

    override fun setShareVisible(visible: Boolean) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only when there is history to return to. Otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && view.canGoBack()) {
            view.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showYouzanEntity(entity: YouZanEntity?) {

        val token = YouzanToken()
        token.accessToken = entity?.access_token
        token.cookieKey = entity?.cookie_key
        token.cookieValue = entity?.cookie_value
        // A null entity still syncs a token whose three fields are all null.
        YouzanSDK.sync(applicationContext, token)
        view.sync(token)

    }


}
