package com.app.core.greendao.entity

/**
 * 弹窗预测分数实体对象
 */
data class AiPushAlertEntity(

    var knowledgeTreeId: Int,//知识点树id

    var subjectId: Int,//学科id

    var subjectName: String,//学科名称

    var predictScore: Int,//预测分数

    var allowAlert: Int,

    var alertType: Int,//弹框类型

    var teachUnitId: Int,//课程id

)
