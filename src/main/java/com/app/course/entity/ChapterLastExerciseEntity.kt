/*
 * Holds a chapter's last exercise node, an Int completion flag, and the next knowledge node id.
 */
package com.app.course.entity

data class ChapterLastExerciseEntity(var lastExerciseNodeId: Int,
                                     var lastExerciseNodeName: String,
                                     var hasFinish: Int,
                                     var nextKnowledgeNodeId: Int)
