package com.app.course.entity

/**
 * startTime is a Float, so a knowledge point can start partway through a second.
 */
data class KnowledgeLisEntity(
    //知识点id
    var knowledgeNodeId: Int,
    //知识点名字
    var knowledgeNodeName: String,
    //开始时间
    var startTime: Float,
    //ppt
    var ppt: String
)
