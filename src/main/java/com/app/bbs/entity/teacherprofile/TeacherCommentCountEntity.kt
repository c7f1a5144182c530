/*
 * Mutable counts of total, good, middle and bad comments, with no defaults.
 */
package com.app.bbs.entity.teacherprofile

data class TeacherCommentCountEntity(
    var totalCommentCount: Int,
    var goodCommentCount: Int,
    var middleCommentCount: Int,
    var badCommentCount: Int
)
