/*
 * Gathers order fields with defaults: orderType starts as NORMAL, amounts at 0.0, ids at 0, and
 * strings and lists empty, so unset fields are never null.
 */
package com.app.mall.entity

class CreateOrderRequestEntity {
    var couponAmount = 0.0
    var orderType = "NORMAL"
    var insureAmount = 0.0
    var insurances: List<InsuranceShowInfo> = listOf() // 保险信息
    var itemId = 0
    var itemPrice = 0.0 // 商品的原价
    var provinceId = 0 // 省ID
    var itemNo = ""
    var itemTitle = ""
    var couponNumber = "" // 优惠券number
    var loanCouponNumber = "" // 分期优惠券
    var stuId = ""
    var bizDate = ""
    var totalAmount = 0.0
    var returnUrl = "" // 回调地址
    var activityList: List<CreateActivityEntity> = listOf() // 优惠信息
}
