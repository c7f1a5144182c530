/*
 * Callbacks the login presenters use to report progress and results; the view also supplies the
 * Context their requests need.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import com.app.core.ui.base.MvpView

interface LoginView : MvpView {
    fun onSmsSent()
    fun onAuthSuccess()
    fun onWechatUnbound()
    fun showError(message: String?)
    /**
     * checkAccountExist passes true here when the mobile has no account.
     */
    fun showLoading(show: Boolean)
    fun showSafetyVerify(account: String)
    fun onLoginFinished()
    fun getContext(): Context
}
