package com.app.core.greendao.entity

/**
 * 预测分数实体对象
 */
data class AiPushSubjectEntity(

    var subjectId: Int,//学科id

    var subjectName: String,//学科名称

    var predictScore: Int,//预测分数

    var knowledgeTreeId: Int,//知识点树id

    ) {

}
