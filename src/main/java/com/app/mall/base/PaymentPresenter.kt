/*
 * Contract for loading a checkout, reading its amounts and opening order details.
 */
package com.app.mall.base

interface PaymentPresenter {
    fun loadCheckout(orderId: String)

    fun getTotalAmount(): Double

    fun getPaidUpAmount(): Double

    fun openOrderDetail(orderId: String)
}
