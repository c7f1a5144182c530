/*
 * Holds the last node's id and name, with done and total question counts.
 */
package com.app.course.entity

data class NodeDetailEntity(
    var lastNodeId: Int,
    var lastNodeName: String,
    var doneQuestionNum: Int,
    var totalQuestionNum: Int
)
