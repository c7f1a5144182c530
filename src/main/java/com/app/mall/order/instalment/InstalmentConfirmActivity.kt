/*
 * Shows the instalment confirmation: the lender's title from the instalment extra, the order name,
 * the account's phone and an editable borrower name. InstalmentConfirmViewModel is asked for the
 * largest loan and the saved user name, and both arrive through LiveData observers. Submitting a
 * non-blank name passes the PayReqParam and that name to saveUserNameAndPay; when payResult then
 * carries a payUrl, that page is opened with the lender's channel name. buildIntent writes the
 * three extras under the same keys onCreate reads, so the keys must change together.
 */
package com.app.mall.order.instalment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.RouteNavigator
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.pay.PayReqParam
import com.app.mall.LayoutIds
import com.app.mall.MallStringIds
import com.app.mall.MallViewIds
import com.app.mall.order.instalment.entity.InstalMentEntity

/**
 * Confirms an instalment: the lender, the order, the largest loan for it and the borrower's name; the
 * lender's page the trade service answers is then opened to apply.
 */
class InstalmentConfirmActivity : BaseActivity() {
    private lateinit var viewModel: InstalmentConfirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set ahead of super.onCreate, so its views already exist when the base
        // class's onCreate runs.
        setContentView(LayoutIds.activity_instalment_confirm)
        super.onCreate(savedInstanceState)
        setActionBarTitle(getString(MallStringIds.installment_str))
        // Either extra is null if the Intent lacks it; a null payReqParam leaves the loan query
        // out and makes submit do nothing once a name is given.
        val payReqParam = intent.getParcelableExtra<PayReqParam>("payReqParam")
        val instalment = intent.getParcelableExtra<InstalMentEntity>("instalment")
        findViewById<TextView>(MallViewIds.instalment_c_title).text =
                getString(MallStringIds.instalment_channel_suffix, instalment?.channelName ?: "")
        findViewById<TextView>(MallViewIds.instalment_c_course).text = intent.getStringExtra("orderName")
        findViewById<TextView>(MallViewIds.instalment_c_phone_value).text = AccountUtils.getPhoneNum(this)
        val nameView = findViewById<EditText>(MallViewIds.instalment_c_name_value)

        viewModel = ViewModelProviders.of(this).get(InstalmentConfirmViewModel::class.java)
        viewModel.maxLoanAmount.observe(this, Observer { findViewById<TextView>(MallViewIds.instalment_c_money).text = it })
        // The saved name fills the field only while it is empty, so a late answer never overwrites
        // what the user has typed.
        viewModel.userName.observe(this, Observer { if (nameView.text.isEmpty()) nameView.setText(it) })
        viewModel.payResult.observe(this, Observer { result ->
            result?.payUrl?.let { RouteNavigator.openWebPage(it, instalment?.channelName, true) }
        })
        findViewById<TextView>(MallViewIds.instalment_c_submit).setOnClickListener {
            // Trimmed so a name of only spaces gets the toast instead of being sent.
            val name = nameView.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort(this, MallStringIds.instalment_c_input_name)
            } else if (payReqParam != null) {
                viewModel.saveUserNameAndPay(payReqParam, name)
            }
        }
        if (payReqParam != null) {
            // A null order number or coupon code is sent as an empty string.
            viewModel.queryMaxLoanAmount(payReqParam.orderNumber ?: "", payReqParam.newLoanCouponCode ?: "")
        }
        // Runs even without a payReqParam, so the name field can still be filled.
        viewModel.queryUserName(AccountUtils.getUserId(this))
    }

    companion object {
        /**
         * JvmStatic lets Java callers write InstalmentConfirmActivity.buildIntent without going
         * through Companion.
         */
        @JvmStatic
        fun buildIntent(context: Context, payReqParam: PayReqParam, orderName: String?, instalment: InstalMentEntity): Intent =
                Intent(context, InstalmentConfirmActivity::class.java)
                        .putExtra("payReqParam", payReqParam)
                        .putExtra("orderName", orderName)
                        .putExtra("instalment", instalment)
    }
}
