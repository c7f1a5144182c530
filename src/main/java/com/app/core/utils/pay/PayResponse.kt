package com.app.core.utils.pay

import c.g.a.l

import com.app.core.IKeepEntity

/**
 * Every field is nullable with a null default, so absent keys stay null.
 */
data class PayResponse(
    val actionType: String? = null,
    val payMethodCode: String? = null,
    val payParam: l? = null,
    val payUrl: String? = null
) : IKeepEntity
