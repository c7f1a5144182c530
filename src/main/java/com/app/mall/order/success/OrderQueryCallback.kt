/*
 * Turns the raw JSON reply of an order lookup into one ResultCallback call: an error goes to
 * onFailure, and a paid order goes to onSuccess.
 */
package com.app.mall.order.success

import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.mall.entity.OrderDetailEntity
import com.google.gson.Gson
import okhttp3.Call
import org.json.JSONObject

    class OrderQueryCallback(private val callBack: OrderCallbacks.ResultCallback) :
        RawJsonObjectCallback() {

        override fun onError(call: Call, exception: Exception, id: Int) {
            callBack.onFailure(exception)
        }

        override fun onResponse(response: JSONObject?, id: Int) {
            // With a null response neither callback method is called, so the caller gets no
            // result.
            response?.let {
                val entity = Gson().fromJson(it.toString(), OrderDetailEntity::class.java)
                // The comparison is case-sensitive, so only the exact text PAID counts; a status
                // of paid, or a null status, goes to onFailure with the reply's errorMsg.
                if (entity.orderStatus.equals("PAID", false)) {
                    // A paid order with null or empty details is still reported, without a course name.
                    val firstItem = entity.orderDetails?.firstOrNull()
                    callBack.onSuccess(firstItem?.itemTitle, entity.orderNumber, entity.paidupAmount)
                } else {
                    callBack.onFailure(Exception(entity.errorMsg))
                }
            }
        }
    }
