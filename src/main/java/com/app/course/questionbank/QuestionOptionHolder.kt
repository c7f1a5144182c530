/*
 * Pairs an option with its possibly null question and an index.
 */
package com.app.course.questionbank

import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity

class QuestionOptionHolder(val question: ExamQuestionEntity?, val option: ExamOptionEntity, val index: Int)
