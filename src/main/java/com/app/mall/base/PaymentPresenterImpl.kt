/*
 * Loads an order's checkout data from the trade API and hands it to a PaymentView, keeping the
 * last result for the amount getters. loadCheckout shows loading and posts a form request. On
 * success it stores the entity both here and in the view before signalling onPaymentLoaded.
 * Request errors and null bodies both end in onPaymentLoadFailed. Until a load succeeds, or after
 * setPayment(null), both amount getters return 0.0. openOrderDetail builds a web URL and routes to
 * it without touching the stored payment.
 */
package com.app.mall.base

import android.text.TextUtils
import com.app.core.RouteNavigator
import com.app.core.net.ServerConfig
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.BeanCallback
import com.app.core.net.request2.RequestFactory
import com.app.mall.entity.PaymentEntity
import okhttp3.Call

class PaymentPresenterImpl(val view: PaymentView) : PaymentPresenter {
    private var payment: PaymentEntity? = null

    fun setPayment(payment: PaymentEntity?) {
        this.payment = payment
    }

    override fun loadCheckout(orderId: String) {
        view.showLoading()

        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/tradeApi/trade/loadCheckout")
        builder.putValue("orderNumber", orderId)
        builder.putValue("termType", "mobileApp")
        builder.putValue("extraInfo", "APP_LOAN")
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.CommonType)
        builder.setUnsafe()
        builder.build().execute(object : BeanCallback<PaymentEntity>() {
            // Only the code string "1" is accepted as a success code.
            override fun isSuccessCode(code: String?): Boolean {
                return TextUtils.equals(code, "1")
            }

            // A null body is reported to the view as a failed load.
            override fun onResponse(response: PaymentEntity?, id: Int) {
                if (response != null) {
                    setPayment(response)
                    view.setPayment(response)
                    view.onPaymentLoaded()
                } else {
                    view.onPaymentLoadFailed()
                }
            }

            override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                super.onError(call, e, id)
                view.onPaymentLoadFailed()
            }
        })
    }

    override fun getTotalAmount(): Double {
        return payment?.totalAmount ?: 0.0
    }

    override fun getPaidUpAmount(): Double {
        return payment?.paidUpAmount ?: 0.0
    }

    override fun openOrderDetail(orderId: String) {
        // For order "A1" the URL is the CS base followed by
        // /index.html#/order/item/A1?channelcode=app, with the id appended as given.
        val buffer = StringBuilder(ServerConfig.getCsUrl())
        buffer.append("/index.html#/order/item/")
        buffer.append(orderId)
        buffer.append("?channelcode=app")
        RouteNavigator.openWebPage(buffer.toString(), null, true)
    }
}
