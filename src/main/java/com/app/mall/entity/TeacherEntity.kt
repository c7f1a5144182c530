/*
 * Holds a teacher's display data as mutable strings, each defaulting to empty so unset fields read
 * as "" rather than null.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

class TeacherEntity: IKeepEntity {
    var instructorName = ""
    /**
     * 头像
     */
    var headImgUrl = ""
    /**
     * 教学特色
     */
    var teachingFeatures = ""
    /**
     * banner
     */
    var banner = ""
    /**
     * 263邮箱
     */
    var email263 = ""
    /**
     * userId
     */
    var teacherSunlandUserId = ""

}
