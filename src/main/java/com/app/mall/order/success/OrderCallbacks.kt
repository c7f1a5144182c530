/*
 * Declares the callback through which an order lookup reports its outcome.
 */
package com.app.mall.order.success

interface OrderCallbacks {
    interface ResultCallback {
        fun onSuccess(courseName: String?, orderNo: String?, amount: Double?)
        fun onFailure(exception: Exception)
    }
}
