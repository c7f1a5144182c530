/*
 * Holds a success flag, an error message and optional CouponInfoEntity data.
 */
package com.app.mall.entity

class CouponResultEntity {
    var isSuccess = false
    var errorMsg = ""
    var data: CouponInfoEntity? = null
}
