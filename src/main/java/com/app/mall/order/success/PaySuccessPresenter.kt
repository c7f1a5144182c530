/*
 * Contract the pay-success screen uses to start an order lookup and release itself.
 */
package com.app.mall.order.success

interface PaySuccessPresenter {
    fun loadOrder(orderNumber: String)
    fun detach()
}
