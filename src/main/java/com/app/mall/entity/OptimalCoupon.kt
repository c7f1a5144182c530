/*
 * Holds one coupon selection: insurance flag, total deduction, coupon numbers, per-type entries.
 */
package com.app.mall.entity

class OptimalCoupon {

    var forceBuyInsurance: Boolean = false//是否强制保险
    var maxUsableValue: Double = 0.0//总抵扣金额
    var couponNumbers: String = ""//优惠券编号
    var origCoupons: ArrayList<OrigCoupon> = ArrayList()//不同优惠券种类
}
