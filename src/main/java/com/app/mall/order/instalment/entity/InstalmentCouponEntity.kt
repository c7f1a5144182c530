/*
 * Pairs a canLoan flag with the list of available instalment offers.
 */
package com.app.mall.order.instalment.entity

import com.app.core.IKeepEntity

data class InstalmentCouponEntity(
    val canLoan: Int?,
    val loanInfoList: List<InstalMentEntity>?
) :IKeepEntity{
}
