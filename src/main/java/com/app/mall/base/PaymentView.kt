/*
 * Callbacks a payment screen implements to receive checkout load results.
 */
package com.app.mall.base

import com.app.mall.entity.PaymentEntity

interface PaymentView {
    fun setPayment(payment: PaymentEntity)

    fun onPaymentLoaded()

    fun showLoading()

    fun onPaymentLoadFailed()
}
