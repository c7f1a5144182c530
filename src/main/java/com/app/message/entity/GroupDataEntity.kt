package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 班群小组数据信息
 * entity
 */

data class GroupDataEntity(var rankCount: Int = 0,//班级排名人数

                           var classId: Int = 0,
                           var queryTime: String? = null,
                           var title: String?= null,//分组小组名称
                           var type: Int = 0
) : IKeepEntity
