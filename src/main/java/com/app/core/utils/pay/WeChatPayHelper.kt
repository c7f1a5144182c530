/*
 * Starts a WeChat payment through the WeChat Open SDK by registering the app ID and sending a
 * PayReq built from the given fields.
 */
package com.app.core.utils.pay

import android.content.Context

import com.app.core.WxConfig
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatPayHelper {
    companion object {
        fun sendWeChatPay(
            context: Context,
            partnerId: String?,
            prepayId: String?,
            packageValue: String?,
            nonceStr: String?,
            timeStamp: String?,
            sign: String?,
            extData: String?
        ) {
            // If any of the six required fields is null, the call returns without sending anything
            // and without reporting it.
            if (partnerId != null && prepayId != null && packageValue != null && nonceStr != null && timeStamp != null && sign != null) {
                // The API object is created without an app ID and registered with WxConfig.APP_ID
                // before sendReq is called.
                WXAPIFactory.createWXAPI(context, null).let { api ->
                    api.registerApp(WxConfig.APP_ID)
                    api.sendReq(PayReq().apply {
                        appId = WxConfig.APP_ID
                        this.partnerId = partnerId
                        this.prepayId = prepayId
                        this.packageValue = packageValue
                        this.nonceStr = nonceStr
                        this.timeStamp = timeStamp
                        this.sign = sign
                        // extData is optional; null or empty values are left off the request.
                        if (extData != null && extData.isNotEmpty()) {
                            this.extData = extData
                        }
                    })
                }
            }
        }
    }
}
