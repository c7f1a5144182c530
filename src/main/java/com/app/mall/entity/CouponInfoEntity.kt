/*
 * Wraps an optional OptimalCoupon, which stays null until one is assigned.
 */
package com.app.mall.entity

class CouponInfoEntity {
    var optimalCoupon: OptimalCoupon? = null
}
