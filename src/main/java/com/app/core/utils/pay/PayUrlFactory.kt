/*
 * Builds a payment page URL from the loan server URL. The order number, encrypted with AesCipher
 * under keyTwo, and the payment channel are added as query parameters.
 */
package com.app.core.utils.pay

import android.net.Uri

import com.app.core.net.ServerConfig
import com.app.core.net.security.AesCipher

class PayUrlFactory {
    companion object {
        fun buildPayUrl(orderNo: String, paychannel: String?): String {
            val uriBuilder = Uri.parse(ServerConfig.loanUrl + "?pagedetail=apppay").buildUpon()
            val str = AesCipher.encrypt(orderNo, AesCipher.keyTwo)
            uriBuilder.appendQueryParameter("param", str)
            uriBuilder.appendQueryParameter("paychannel", paychannel)
            return uriBuilder.build().toString()
        }
    }
}
