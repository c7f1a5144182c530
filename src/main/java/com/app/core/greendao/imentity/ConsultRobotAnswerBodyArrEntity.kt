/*
 * Plain holder for one item of a robot answer body, with optional link, image size, company
 * contact, coordinates and a nested list of dated entries.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity

/**
 * data defaults to a new ArrayList for each instance; longitude and latitude stay Strings.
 */
class ConsultRobotAnswerBodyArrEntity (
        var province: String? = "",
        var published: String? = "", // 图文相关--发布时间
        var data: List<ConsultRobotAnswerBodyArrDataEntity>? = ArrayList(),
        var url: String? = "", // 图文相关--网页地址
        var city: String? = "",
        var companyName: String? = "", // 培训机构名称
        var companyAddress: String? = "", // 培训机构地址
        var phone: String? = "", // 电话
        var longitude: String? = "", // 经度
        var width: Int? = 0, // 图片宽度
        var heigh: Int? = 0, // 图片高度
        var type: String? = "",
        var latitude: String? = "" // 纬度
) : IKeepEntity
