package com.app.mall.entity

//日期列表
data class ClassDateEntity(
    var attendDate: String? = "",//考勤日期
    var courseList: List<CourseEntity>
) {
}
