/*
 * Serializable holder describing one major: flags, ids, descriptive text, price, buyer count, plus
 * lists of required and elective exams, teachers and items. Every field is mutable and non-null,
 * starting at false, zero, an empty string or an empty list.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity
import java.io.Serializable

class MajorEntity : Serializable , IKeepEntity {

    var ifHaveFreePackage: Boolean = false//是否有免费物流

    var ifShowCard: Boolean = false//是否显示卡片

    var _major: Long = 0L//专业id

    var oldCategoryId = 0L

    var major: String = ""//专业名称

    var oneWordInstuction: String = ""//一句话简介

    /**
     * Kept as text, so numeric use needs parsing.
     */
    var majorMinPrice: String = ""//专业最低报名价格

    var subjectNo = ""//所属学科

    var buyCount: Int = 0//购买人数

    var educationalBackground: String = ""

    var degree: String = ""

    var makingExplain: String = ""

    var jobOrientation: String = ""

    var collegeExaminersName = ""

    var requiredExamList: ArrayList<ExamEntity> = arrayListOf()//考试列表

    var selectExamList: ArrayList<ExamEntity> = arrayListOf()//选考考试列表

    var signUpTime: String = ""

    var examinationPeriodList: String = ""

    var teacherInfoList: ArrayList<TeacherEntity> = arrayListOf()//师资列表

    var itemList: ArrayList<ClassTypeEntity> = arrayListOf()//商品列表
}
