/*
 * Holds one order's payment details as a data class of mostly nullable fields, with a nested list
 * of bank entries.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

/**
 * As a data class, equals, hashCode and copy cover all seventeen constructor properties; only
 * orderTime, isContainLoan and canChangeLoan are non-null.
 */
data class PaymentEntity(
    var orderNumber: String?,
    var itemTitle: String?,
    var itemNo: String?,
    var totalAmount: Double?,
    var paidUpAmount: Double?,
    var loanCouponMaxAmount: Double?,
    var waitPaidAmount: Double?,
    var orderTime: Int,
    var depositAmount: Double?,
    var expiredDate: String?,
    var stuName: String?,
    var stuMobile: String?,
    var paymentStatus: String?,
    var returnUrl: String?,
    var isContainLoan: Int,
    var canChangeLoan: Int,
    var payBankList: List<PayBankEntity>?
) : IKeepEntity
