/*
 * Holds one coupon's number, type, value and validity range as longs.
 */
package com.app.mall.entity

class OrigCoupon {
    var couponNumber: String = ""//券编号

    var couponType: String = ""//券类型

    var couponValue: Double = 0.0//券价值

    var validBegin: Long = 0L//券有效期

    var validEnd: Long = 0L
}
