/*
 * Changes an account's password through the login endpoint, proven by the SMS token stored after
 * checkSms, and reports the result to a PasswordChangeView. The class keeps its own Context and
 * view references alongside those held by LoginBasePresenter, and has its own error handler.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.text.TextUtils
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import okhttp3.Call
import org.json.JSONObject
import java.net.SocketTimeoutException

/**
 * callback is also passed to LoginBasePresenter as its view, so the inherited login methods report
 * to the same object.
 */
class PasswordChangePresenter(
    private val context: Context,
    private val callback: PasswordChangeView?
) : LoginBasePresenter(callback) {

    interface PasswordChangeView : LoginView {
        fun onChangeSuccess()
    }

    /**
     * An empty or null account or password returns without sending a request and without any view
     * callback.
     */
    fun changePassword(account: String?, pwd: String) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            return
        }

        RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("loginAccount", account)
            putValue("loginPsw", pwd)
            putValue("loginMethod", "changePass")
            putValue("loginSMSToken", AccountUtils.getSmsToken(context))
            putValue("channel", "android_app")
        }.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(e)
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                // Success only when the state code is 1. A null response or any other code shows
                // errMsg, using the default message when errMsg is absent.
                if (json?.optInt("") == 1) {
                    callback?.onChangeSuccess()
                } else {
                    callback?.showError(json?.optString("errMsg", "") ?: "")
                }
            }
        })
    }

    /**
     * Separate from the base class's private handleError, which this class cannot call. It reads
     * network state from callback with !!, so callback must be non-null when a request fails.
     */
    private fun handleError(e: Exception?) {
        val msg = when {
            e is SocketTimeoutException -> ""
            !callback!!.isNetworkAvailable() -> ""
            else -> ""
        }
        callback?.showError(msg)
    }
}
