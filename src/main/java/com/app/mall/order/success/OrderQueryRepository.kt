/*
 * Sends the order lookup request and hands its reply to OrderQueryCallback, which reports back
 * through the caller's ResultCallback.
 */
package com.app.mall.order.success

import com.app.core.net.NetEnv
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.RequestFactory

class OrderQueryRepository : OrderCallbacks {
    fun queryOrder(orderNumber: String, callBack: OrderCallbacks.ResultCallback) {
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(), "/tradeApi/trade/queryOrderByOrderNumberV2")
        builder.withChannelAppId()
        // The order number goes out as a form field on the path appended to the API base URL.
        builder.putValue("orderNumber", orderNumber)
        builder.setUnsafe()
        builder.setBodyType(ApiRequest.BodyType.CommonType)
        builder.build().execute(OrderQueryCallback(callBack))
    }
}
