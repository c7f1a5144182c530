package com.app.message.entity

import com.app.core.IKeepEntity
import com.app.message.ui.grouprank.RankType

/**
 * 请求参数的实体
 */
data class GroupRankRequestEntity(
    var rankType: RankType? = null,
    var groupId: Int? = 0,          //家族id
    var number: Int? = 0,           //请求排行榜条数
    var queryTime: String? = "",       //查询时间,靠前Id
    var title: String? = "",          // 查询标题
    var classId: Int? = 0,         // 第一类型是否包含自己
    var groupType:Int? =0//哪个类型的数据
) : IKeepEntity
