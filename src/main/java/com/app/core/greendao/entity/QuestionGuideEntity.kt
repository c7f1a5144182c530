/*
 * Data holder for a subject's score figures, question count and knowledge nodes.
 */
package com.app.core.greendao.entity

data class QuestionGuideEntity(
    var predictScore: Double,
    var subjectName: String,
    var increaseScore: Double,
    var questionNum: Int,
    var containNodeList: List<KnowledgeListEntity>
)
