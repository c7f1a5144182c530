package com.app.mall.entity

import com.app.core.IKeepEntity

/**
 * 课程
 */
data class Course(
    val startDate: String?,// 上课日期
    val endTime: String?, // 下课时间
    val startTime: String?,// 上课时间
    val liveId: String?,// 直播
    val replayId: String?,// 回放
    val teachEmail: String?,// 邮件
    val teachUnitId: Int,// 校区id
    val teachUnitName: String?,// 校区名称
    val attendClassTeacher: String?// 老师名称
) : IKeepEntity
