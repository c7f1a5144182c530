/*
 * Holds service-period day counts and end date, defaulting to zero/empty.
 */
package com.app.mall.entity

class NoProtocolServicePeriodResult {
    var baseServicePeriod: Int = 0//基础服务天数
    var serviceDay: Int = 0//当前服务期天数
    var serviceEndDate: String = ""//当前服务截止日期
}
