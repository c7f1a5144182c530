/*
 * Plain mutable holder for five integer fields, with data-class equality and copy.
 */
package com.app.course.entity

data class WrongQuestionLableEntity (
        var wrongQuestionPushId: Int,
        var hasSubmit: Int,
        var recordId: Int,
        var hasOffline: Int,
        var hasWrongQuestion: Int
)
