/*
 * Plain holder for one dated entry inside a robot answer; every field defaults to an empty string
 * or zero rather than null.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity

/**
 * endDateTime is a Long, but beginDateTime is a String, so code comparing them must convert one.
 */
class ConsultRobotAnswerBodyArrDataEntity (
    var buttonText: String? = "",// 按钮文案
    var endDate: String? = "",
    var examYearmonthId: Int? = 0,
    var endDateTime: Long? = 0L, // 截至日期时间戳
    var dateStatus: String? = "",
    var addressId: Int? = 0,
    var beginDate: String? = "",//开始日期
    var province: String? = "", // 省份
    var buttonStatus: Int? = 0, // 按钮状态
    var beginTime: String? = "",// 开始时间
    var endTime: String? = "", // 截至时间
    var beginDateTime: String? = "", // 开始日期时间戳
    var remindType: String? = ""
) : IKeepEntity
