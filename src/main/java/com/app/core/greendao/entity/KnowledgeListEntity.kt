/*
 * Plain data holder pairing a knowledge node name with three integer counts.
 */
package com.app.core.greendao.entity

data class KnowledgeListEntity(
    var frequencyType: Int,
    var knowledgeNodeName: String,
    var questionNum: Int,
    var countNum: Int
)
