/*
 * Shows the result of a completed payment by reading the order number from its intent, asking the
 * presenter to look the order up, and then either filling in the course name, order number and
 * amount or showing a retry view. The presenter calls back into showOrder or showError, and a
 * retry runs the same lookup again. The back key and the hidden back button keep the user here, so
 * the confirm button, which opens the protocol screen, is the way on.
 */
package com.app.mall.order.success

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.app.core.AppIds
import com.app.core.CoursePurchaseChecker
import com.app.core.RouteNavigator
import com.app.core.VipStatusManager
import com.app.core.net.request.RequestFactory
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.pricing.PriceFormatter

class PaySuccessActivity : BaseActivity(), PaySuccessView {
    private var presenter: PaySuccessPresenter?=null
    private var handler: Handler?=Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
    // setupTexts looks up views straight after, so the layout is set here before anything else.
    setContentView(LayoutIds.activity_pay_success)
    super.onCreate(savedInstanceState)
        presenter = PaySuccessPresenterImpl(this)
        setupTexts()
        requestOrder()
    }
    private fun requestOrder() {
        // The key must match the one put by start; with no order number nothing is requested and
        // the screen stays as the layout leaves it.
        val orderNumber = intent.getStringExtra("orderNumber")
            if( orderNumber!= null){
                presenter?.loadOrder(orderNumber)
                // The VIP refresh runs on every request, including each retry from the error view.
                VipStatusManager.getInstance(applicationContext).refreshVipStatus()
            }
    }
    private fun setupTexts() {
        setActionBarTitle("星禾学堂收银台")
        val redOne = "【我的】"
        val redTwo = "【我的订单】"
        val textOne = "您可与在【我的】页面中的【我的订单】中查看订单详情"
        val tipsOneText = SpannableString(textOne)
        val colorRed = Color.parseColor("#3A3A3A")
        arrayOf(redOne, redTwo).forEach {
            // Each phrase must occur in the text, because indexOf gives its first position and the
            // span runs for its length.
            tipsOneText.setSpan(ForegroundColorSpan(colorRed), textOne.indexOf(it),
                textOne.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tips1View = findViewById<TextView>(MallViewIds.explain)
        tips1View.text = tipsOneText
        val red1 = "重要提示："
        val textTwo = "重要提示：星禾不会以订单异常，系统升级为由，要求您点击任何链接进行退款操作。"
        val tipsTwoText = SpannableString(textTwo)
        arrayOf(red1).forEach {
            tipsTwoText.setSpan(ForegroundColorSpan(colorRed), textTwo.indexOf(it),
                textTwo.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tips2View = findViewById<TextView>(MallViewIds.tips)
        tips2View.text = tipsTwoText

        val backView = actionBarView.findViewById<View>(AppIds.actionbarButtonBack)
        backView.visibility = View.GONE
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it never finishes the activity; other keys
            // get the default handling.
            ToastUtils.showShort(this, "请确认协议，完成入学流程")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Sends the invalidCache request at once with no callback and posts the purchased-course query
     * to run 2000 ms later. Because it runs on every showOrder, each successful retry queues
     * another query.
     */
    private fun logoutAfterDelay() {
        handler?.postDelayed({
            CoursePurchaseChecker.queryHasPurchasedCourse(
                applicationContext)
        },2000)
        RequestFactory.newPost()
            .setUrl("login/account/invalidCache")
            .addUserId(applicationContext)
            .build().execute(null)

    }

    override fun showOrder(
        courseName: String,
        orderNumber: String,
        amount: Double
    ) {
        findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView).visibility = View.GONE
        findViewById<NestedScrollView>(MallViewIds.scrollView).visibility = View.VISIBLE
        findViewById<Button>(MallViewIds.confirm).visibility = View.VISIBLE
        findViewById<TextView>(MallViewIds.realName).text=courseName
        findViewById<TextView>(MallViewIds.realNumber).text=orderNumber
        findViewById<TextView>(MallViewIds.realMoney).text= PriceFormatter.formatAmount(amount)

        findViewById<Button>(MallViewIds.confirm).setOnClickListener {
            UserActionLog.recordAction(applicationContext, "click_confirm", "paysuccess_pay")
            RouteNavigator.openProtocol(true)
        }
        logoutAfterDelay()
    }

    override fun showError() {
        val errorView = findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView)
        errorView.visibility = View.VISIBLE
        findViewById<NestedScrollView>(MallViewIds.scrollView).visibility = View.GONE
        findViewById<Button>(MallViewIds.confirm).visibility = View.GONE
        // A refresh calls requestOrder, which reads the order number from the intent again.
        errorView.setOnRefreshListener(object :  SunlandNoNetworkLayout.OnRefreshListener{
            override fun onRefresh() {
               requestOrder()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching nulls the presenter's view, so a lookup that finishes after destroy calls
        // nothing on this activity.
        presenter?.detach()
        presenter = null
        // Passing null removes every pending callback, so the delayed purchase query does not run
        // after destroy.
        handler?.removeCallbacksAndMessages(null)
        handler=null
    }

    companion object {
        /**
         * Puts the order number under the key that requestOrder reads.
         */
        fun start(activity: Activity, orderNumber: String) {
            val intent = Intent(activity, PaySuccessActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            activity.startActivity(intent)
        }
    }
}
