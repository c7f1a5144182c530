/*
 * Lets any activity that extends it react to payment result broadcasts. A receiver is registered
 * in onCreate and unregistered in onDestroy, and each matching broadcast is forwarded to
 * onPayResult, which subclasses can override to handle the outcome.
 */
package com.app.core.utils.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import com.app.core.ui.base.BaseActivity
import com.app.core.utils.ToastUtils

open class BasePayActivity : BaseActivity() {

    private val payResultFilter = IntentFilter("com.example.app.ACTION_PAY_RESULT")

    private val resultReceiverLazy: ResultOfPayReceiver by lazy { ResultOfPayReceiver() }

    private fun getResultOfPayReceiver() = resultReceiverLazy

    private fun registerPayReceiver() {
        // From Android 13 the not-exported flag is passed, so other apps cannot send broadcasts to
        // this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(getResultOfPayReceiver(), payResultFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(getResultOfPayReceiver(), payResultFilter)
        }
    }

    private fun unregisterPayReceiver() {
        unregisterReceiver(getResultOfPayReceiver())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPayReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterPayReceiver()
    }

    protected open fun onPayResult(context: Context?, intent: Intent?) {
        // A missing bundleData extra counts as false and shows the toast. A null intent gives null
        // rather than false, so nothing is shown.
        if (intent?.getBooleanExtra("bundleData", false) == false) {
            ToastUtils.showShort(this, "支付失败")
        }
    }

    inner class ResultOfPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onPayResult(context, intent)
        }
    }
}
