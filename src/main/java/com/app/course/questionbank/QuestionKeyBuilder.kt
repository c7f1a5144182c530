package com.app.course.questionbank

import com.app.course.exam.ExamQuestionEntity

/**
 * The key under which a question page's entity waits in MemoryCache while only the key travels in
 * the page's arguments: one key per entity object, so two pages never read each other's question.
 */
object QuestionKeyBuilder {
    @JvmStatic
    fun buildKey(question: ExamQuestionEntity): String =
            "question_${question.questionId}_${question.sequence}_${System.identityHashCode(question)}"
}
