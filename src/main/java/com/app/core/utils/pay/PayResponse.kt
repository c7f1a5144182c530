/*
 * Carries a payment response: action type, method code, raw JSON payment parameters and a payment
 * URL.
 */
package com.app.core.utils.pay

import com.google.gson.JsonObject

import com.app.core.IKeepEntity

data class PayResponse(
    val actionType: String? = null,
    val payMethodCode: String? = null,
    val payParam: JsonObject? = null,
    val payUrl: String? = null
) : IKeepEntity
