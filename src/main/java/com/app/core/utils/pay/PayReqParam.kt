/*
 * Holds the parameters of a payment request and lets them travel between Android components as a
 * Parcelable. createPayRequest fills in the terminal type and payment method. For the FM_WEIXIN
 * method it also attaches a nested PayBizContent carrying the user IP and the WxConfig app ID.
 * Both classes write their fields to a Parcel in declaration order and read them back in that same
 * order through their secondary constructors, which their CREATOR objects call.
 */
package com.app.core.utils.pay

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity
import com.app.core.utils.NetworkUtils
import com.app.core.WxConfig

/**
 * 支付请求参数
 */
data class PayReqParam(
    var orderNumber: String? = null,
    var payMethodCode: String? = null,
    var payAmountInput: String? = null,
    var termType: String? = null,
    var payBizContent: PayBizContent? = null,
    var newLoanCouponCode: String? = null
) : IKeepEntity, Parcelable {
    /**
     * Reads must follow the exact order used by writeToParcel; swapping two lines would put values
     * into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<PayBizContent>(PayBizContent::class.java.classLoader),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderNumber)
        writeString(payMethodCode)
        writeString(payAmountInput)
        writeString(termType)
        // The nested object is written with flags 0 and read back in the constructor with
        // PayBizContent's class loader.
        writeParcelable(payBizContent, 0)
        writeString(newLoanCouponCode)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Any other payType leaves payBizContent null. A null context still builds the WeChat
         * content, but without userIp.
         */
        fun createPayRequest(context: Context?, payType: String): PayReqParam {
            return PayReqParam().let { payReqParam ->
                payReqParam.termType = "mobileApp"
                payReqParam.payMethodCode = payType
                if ("FM_WEIXIN" == payType) {
                    PayBizContent().let { bizContent ->
                        context?.let { ctx ->
                            bizContent.userIp = NetworkUtils.getIpAddress(ctx)
                        }
                        bizContent.appId = WxConfig.APP_ID
                        payReqParam.payBizContent = bizContent
                    }
                }
                payReqParam
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PayReqParam> {
            override fun createFromParcel(source: Parcel): PayReqParam = PayReqParam(source)
            override fun newArray(size: Int): Array<PayReqParam?> = arrayOfNulls(size)
        }
    }

    data class PayBizContent(
        var userIp: String? = null,
        var appId: String? = "",
        /**
         * 借款单号
         */
        val loanCode: String? = null,
        /**
         * 分期数
         */
        val epayDivideCount: Int? = null,
        /**
         * 支付结果回调地址
         */
        val callBackUrl: String? = null
    ) : IKeepEntity, Parcelable {
        /**
         * A null appId written to the parcel is read back as an empty string, matching the field
         * default.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString() ?: "",
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(userIp)
            writeString(appId)
            writeString(loanCode)
            writeValue(epayDivideCount)
            writeString(callBackUrl)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PayBizContent> {
                override fun createFromParcel(source: Parcel): PayBizContent = PayBizContent(source)
                override fun newArray(size: Int): Array<PayBizContent?> = arrayOfNulls(size)
            }
        }
    }
}
