/*
 * Shows a full-screen loading dialog that plays a Lottie animation and cannot be closed by
 * touching outside it. onCreate inflates the layout and then sizes the window. The animation
 * starts on every window focus change. Overridden show and dismiss ignore repeated calls and check
 * whether an Activity host is finishing or destroyed. Exceptions from the underlying show, and
 * from dismiss while the Activity is going away, are swallowed.
 */
package com.app.core.ui.customView

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.airbnb.lottie.LottieAnimationView
import com.app.core.AppIds
import com.app.core.AppStyles
import com.app.core.CoreColorRes
import com.app.core.LayoutRes

/**
 * 加载进度弹窗
 */
class LoginLoadingDialog(private val mContext: Context) : Dialog(mContext, AppStyles.loadingLoginTheme) {

    @Suppress("DEPRECATION")
    private fun initWindow() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            // The transparent drawable removes the default dialog frame so only the layout content
            // shows; Resources.getDrawable is deprecated, hence the suppression.
            window?.setBackgroundDrawable(mContext.resources.getDrawable(CoreColorRes.transparent))
            val params = it.attributes
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            // Back presses can still cancel the dialog; only outside touches are disabled.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun dismiss() {
        //未展示时不处理
        if (isShowing.not()) {
            return
        }
        //如果Activity是无效的，关闭时忽略异常
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                try {
                    super.dismiss()
                } catch (e: Exception) {

                }
                return
            }
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.loading_login_layout)
        initWindow()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on focus loss as well as gain, and calls playAnimation each time.
        findViewById<LottieAnimationView>(AppIds.lav_load).playAnimation()
    }

    override fun show() {
        //已在展示时不处理
        if (isShowing) {
            return
        }
        //如果Activity是无效的，不进行展示
        if (mContext is Activity) {
            val activity = mContext as Activity
            // A dying host Activity skips showing entirely, with no exception and no state change.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: Exception) {

        }
    }
}
