/*
 * Runs the checkout screen for one order: it asks a payment presenter for the order on every start
 * and renders the answers the presenter sends through the PaymentView callbacks. Each load shows
 * the loading dialog. setPayment renders the order number, the amounts and a payment countdown, or
 * reroutes cancelled and paid orders; onPaymentLoaded or onPaymentLoadFailed then switches between
 * the content and the retry view and dismisses the dialog. The order id comes from the launching
 * intent or any newer one, and the cancelled flag carries setPayment's verdict to onPaymentLoaded.
 * initView must run in onCreate before onStart, because it creates the presenter that fetchOrder
 * uses.
 */
package com.app.mall.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.SunlandLoadingDialog
import com.app.core.utils.TimeUtils
import com.app.mall.LayoutIds
import com.app.mall.MallStringIds
import com.app.mall.MallViewIds
import com.app.mall.adapter.NewPaymentAdapter
import com.app.mall.base.PaymentPresenter
import com.app.mall.base.PaymentPresenterImpl
import com.app.mall.base.PaymentView
import com.app.mall.entity.PayBankEntity
import com.app.mall.entity.PaymentEntity
import com.app.mall.order.instalment.InstalmentListViewModel
import com.app.mall.order.instalment.entity.InstalMentEntity
import com.app.mall.order.instalment.entity.InstalmentParam
import com.app.mall.order.success.PaySuccessActivity
import com.app.mall.pricing.CountdownText
import com.app.mall.pricing.PriceFormatter

@Route(path = "/mall/AppPayActivity")
class AppPayActivity : BaseActivity(), PaymentView, NewPaymentAdapter.OnPaymentSelectedListener {
    /**
     * Filled from the instalmentParam intent extra by this activity's router injector.
     */
    @Autowired
    @JvmField
    var instalmentParam: InstalmentParam? = null
    private lateinit var presenter: PaymentPresenter
    private var countDownTimer: CountdownText? = null
    private var orderId: String? = null
    private var loadingDialog: SunlandLoadingDialog? = null
    /**
     * Set on every setPayment call and read by onPaymentLoaded.
     */
    private var cancelled = false
    lateinit var viewModel: InstalmentListViewModel
        public set
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_app_pay)
        super.onCreate(savedInstanceState)
        // Runs after setContentView, so the views that initView looks up already exist.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its finish listener cannot reload the order after the screen is
        // gone.
        countDownTimer?.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the stored id changes here; the order is loaded with it on the next fetch, such as
        // onStart or a retry tap.
        orderId = intent?.getStringExtra("orderId")
    }

    override fun onStart() {
        super.onStart()
        fetchOrder()
    }

    private fun initView() {
        setActionBarTitle("收银台")
        loadingDialog = SunlandLoadingDialog(this@AppPayActivity)
        val intent = intent
        orderId = intent.getStringExtra("orderId")
        presenter = PaymentPresenterImpl(this)
        viewModel = ViewModelProviders.of(this)[InstalmentListViewModel::class.java]
        val noNetworkView: SunlandNoNetworkLayout = findViewById(MallViewIds.payNoNetworkView)
        noNetworkView.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                loadingDialog?.show()
                // A missing order id is sent as an empty string rather than null.
                presenter.loadCheckout(orderId ?: "")
            }
        })
        // Observing with this activity as owner ties delivery of loan list updates to its
        // lifecycle.
        viewModel.loanList.observe(this,InstalmentListObserver)
    }

    // The checkout's loading is this screen's own dialog, which its answers dismiss (the base's stayed up over the cashier)
    override fun showLoading() {
        loadingDialog?.show()
    }

    private fun fetchOrder() {
        // Called from onStart, so returning to this screen reloads the order and its current
        // status.
        loadingDialog?.show()
        presenter.loadCheckout(orderId ?: "")
    }

    override fun onPaymentLoaded() {
        // A cancelled order keeps the retry view that setPayment showed.
        if (cancelled) return
        val dataView = findViewById<ScrollView>(MallViewIds.dataView)
        dataView.visibility = View.VISIBLE
        val noNetworkView = findViewById<SunlandNoNetworkLayout>(MallViewIds.payNoNetworkView)
        noNetworkView.visibility = View.GONE
        loadingDialog?.dismiss()
    }

    private fun hideContent() {
        val dataView = findViewById<ScrollView>(MallViewIds.dataView)
        dataView.visibility = View.GONE
        val noNetworkView = findViewById<SunlandNoNetworkLayout>(MallViewIds.payNoNetworkView)
        noNetworkView.visibility = View.GONE
    }

    /**
     * hideContent runs first, so the data view is gone before the retry view appears.
     */
    override fun onPaymentLoadFailed() {
        hideContent()
        loadingDialog?.dismiss()
        val noNetworkView = findViewById<SunlandNoNetworkLayout>(MallViewIds.payNoNetworkView)
        noNetworkView.visibility = View.VISIBLE
    }

    override fun setPayment(viewEntity: PaymentEntity) {
        // A cancelled order is not rendered and shows the retry view; a paid order opens the
        // success screen in place of this one and skips rendering.
        cancelled = viewEntity.paymentStatus == "CANCELLED"
        if (cancelled) {
            onPaymentLoadFailed()
            return
        } else if (viewEntity.paymentStatus == "PAYMENT_SUCCESS") {
            PaySuccessActivity.start(this, orderId ?: "")
            finish()
            return
        }
        // The countdown row shows only when expiredDate is present and its formatted duration is
        // exactly 10 characters long; a non-numeric expiredDate makes toLong throw
        // NumberFormatException.
        if (TextUtils.isEmpty(viewEntity.expiredDate) || TimeUtils.formatDurationColon(
                viewEntity.expiredDate?.toLong() ?: 0L).length != 10) {
            val dRL: RelativeLayout = findViewById(MallViewIds.pay_count_down_rl)
            dRL.visibility = View.GONE
        } else {
            val dRL: RelativeLayout = findViewById(MallViewIds.pay_count_down_rl)
            dRL.visibility = View.VISIBLE
            if (countDownTimer != null) {
                // Cancelling the previous countdown keeps two timers from writing to the same text
                // view after a reload.
                countDownTimer!!.cancel()
            }
            // Count down to the payment deadline and reload the order when it runs out
            val startTime = viewEntity.expiredDate?.toLong() ?: 0L
            val countDownTextView: TextView = findViewById(MallViewIds.countDownText)
            countDownTimer = CountdownText(this@AppPayActivity, startTime, 1L, countDownTextView)
            countDownTimer!!.setOnFinishListener(object : CountdownText.OnFinishListener {
                override fun onFinish() {
                    super.onFinish()
                    // This reload skips the loading dialog that fetchOrder and the retry listener
                    // show.
                    presenter.loadCheckout(orderId ?: "")
                }
            })
            countDownTimer!!.start()
        }
        val orderIdTextView: TextView = findViewById(MallViewIds.orderId)
        orderIdTextView.text = viewEntity.orderNumber ?: ""
        val totalAmountTextView: TextView = findViewById(MallViewIds.amountPayable)
        // Both amounts come from the presenter, not from viewEntity, and PriceFormatter formats
        // them into string resources.
        totalAmountTextView.text = resources.getString(MallStringIds.total_amount,
            PriceFormatter.formatAmount(presenter.getTotalAmount()))
        val amountPaidTextView: TextView = findViewById(MallViewIds.amountPaid)
        amountPaidTextView.text = resources.getString(MallStringIds.amount_paid_value,
            PriceFormatter.formatAmount(presenter.getPaidUpAmount()))
    }

    override fun onPaymentSelected(entity: PayBankEntity?) {

    }

    companion object {
        /**
         * The orderId extra key must match the key read by initView and onNewIntent.
         */
        fun createIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, AppPayActivity::class.java)
            intent.putExtra("orderId", orderId)
            return intent
        }

    }

    private object InstalmentListObserver : Observer<List<InstalMentEntity>> {
        override fun onChanged(t: List<InstalMentEntity>?) {

        }
    }

}
