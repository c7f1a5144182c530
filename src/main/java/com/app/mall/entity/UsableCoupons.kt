/*
 * Plain mutable holder for one coupon's fields: strings default to empty, amounts to 0.0, stuId to
 * 0 and forceBuyInsurance to false, and limitedCategory is the only nullable field, so readers
 * must null-check it.
 */
package com.app.mall.entity

import com.app.mall.entity.LimitedCategory

class UsableCoupons {
    /** 优惠券面值  */
    var couponValue = 0.0
    /** "优惠券类型"  */
    var couponType = ""
    /** "优惠券状态"  */
    var couponStatus = ""
    /** "优惠券有效期开始时间"  */
    var validBegin = ""
    /** "优惠券有效期结束时间"  */
    var validEnd = ""
    /** "购买优惠券的卖家id"  */
    var sellerId = ""
    /**
     * These timestamps are kept as raw strings, with no parsing here.
     */
    var createTime = ""
    var bindTime = ""
    var activeTime = ""
    var useTime = ""
    /**
     * "使用优惠的限制"
     */
    var useTogether = ""
    /**
     * useTogether的描述
     */
    var useTogetherDisplay = ""
    /** "限制使用的种类"  */
    var limitedCategory: LimitedCategory? = null
    /** "优惠金额"  */
    var maxUsableValue = 0.0
    /** "优惠券编码"  */
    var couponNumber = ""
    /** "描述"  */
    var couponDescrib = ""
    /** "优惠券状态描述"  */
    var couponStatusDescrib = ""
    var stuId = 0

    /** "必购保险标签"  */
    var forceBuyInsurance = false
}
