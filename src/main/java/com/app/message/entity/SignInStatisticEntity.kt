package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 返回的签到统计的实体类
 */
data class SignInStatisticEntity(
        var totalSignInCount: Int,   //签到的总人数
        var signInOrder: Int,    // 签到的顺序
        var statisticDate: String?,  //统计的日期
        var date: String?    //签到的日期
) : IKeepEntity
