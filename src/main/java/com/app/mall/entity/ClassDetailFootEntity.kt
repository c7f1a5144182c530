package com.app.mall.entity

//课程安排列表
data class ClassDetailFootEntity(
    var arrangeVoList: List<ClassDateEntity>,//日期列表
    var subjectVoList: List<ClassSubjectEntity>//科目列表
) {
}
