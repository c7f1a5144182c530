package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 用于签到列表外层的包装类
 */
data class SignInListWrappter(
        var recordList:List<SignInRecordEntity>,  //签到的记录的列表
        var statisticList:List<SignInStatisticEntity> //签到数据的列表
):IKeepEntity
