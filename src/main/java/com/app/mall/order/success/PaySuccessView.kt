/*
 * Callbacks the presenter makes on the screen after an order lookup.
 */
package com.app.mall.order.success

import com.app.core.ui.base.MvpView

interface PaySuccessView : MvpView {
    fun showOrder(courseName: String, orderNumber: String, amount: Double)
    fun showError()
}
