/*
 * Turns graded exam question entities into flat answer records for submission, works out an
 * aggregate correct code for composite questions from their sub-questions, and sorts answer-card
 * entries into per-type groups for display. buildSubmitAnswers walks each question and, depending
 * on its type, emits one record per blank, per sub-question or per nested JUDGE_ESSAY part through
 * the private builders buildBlankAnswer and buildAnswer. Every function lives on the companion
 * object and keeps no state, so calls need no particular order; the remaining helpers only read
 * the correct field to report status.
 */
package com.app.course.questionbank

import com.app.core.utils.CollectionUtils
import com.app.course.exam.ExamBlankEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.examentity.SubmitAnswerEntityV3

/**
 * 交卷答案聚合持有器
 *
 *   1. [ExamAnswerJudge.buildSubmitAnswers]：本地 ExamQuestionEntity 列表 → 上报用的 SubmitAnswerEntityV3 列表
 *   2. [ExamAnswerJudge.resolveCorrectType]：按子题结果计算聚合题型的 correct
 *   3. [ExamAnswerJudge.groupByType]：把平铺卡片列表按题型分组给 ui 用
 */
class SubmitAnswerHolder {

    /** 上交答案、分组卡片列表的纯函数集合 */
    companion object ExamAnswerJudge {

        /**
         * Records come out in the input's iteration order, and an empty collection yields an empty
         * list.
         */
        fun buildSubmitAnswers(
            questionList: Collection<ExamQuestionEntity>,
            isAbsent: Boolean
        ): List<SubmitAnswerEntityV3> {
            val list = ArrayList<SubmitAnswerEntityV3>()
            for (question in questionList) {
                val questionType = question.questionType
                // With isAbsent false every question passes; with isAbsent true, a question whose
                // correct is, say, 3 is dropped entirely, along with all its blanks and
                // sub-questions.
                if (!isAbsent || question.correct == 5) {
                    when (questionType) {
                        "ORDER_FILL_BLANK",
                        "DISORDER_FILL_BLANK" -> {
                            // Each blank gives one record keyed by the parent question id, and
                            // buildBlankAnswer puts the blank id in questionSubId; a question with
                            // no blanks adds nothing.
                            for (blank in question.blankList) {
                                list.add(buildBlankAnswer(question.questionId, question.sequence, questionType, question.answerTime, blank))
                            }
                        }
                        "MANY_TO_MANY",
                        "COMPREHENSIVE",
                        "READING_COMPREHENSION",
                        "JUDGE_ESSAY" -> {
                            // Composite types are flattened, and every record produced here
                            // carries the parent question's sequence so they stay together under
                            // it.
                            for (sub in question.subQuestion) {
                                val subType = sub.questionType
                                when (subType) {
                                    "ORDER_FILL_BLANK",
                                    "DISORDER_FILL_BLANK" -> {
                                        for (blank in sub.blankList) {
                                            // Nested fill-blank sub-questions key their records by
                                            // the sub-question's own id, not the parent's.
                                            list.add(buildBlankAnswer(sub.questionId, question.sequence, subType, sub.answerTime, blank))
                                        }
                                    }
                                    "JUDGE_ESSAY" -> {
                                        // A JUDGE_ESSAY nested in a composite emits one record per
                                        // inner part; buildAnswer stores each part's id in
                                        // questionSubId, or 0 when the part's id equals the
                                        // sub-question id.
                                        for (student in sub.subQuestion) {
                                            list.add(buildAnswer(sub.questionId, question.sequence, sub.sequence, student, sub.answerTime))
                                        }
                                    }
                                    else -> list.add(buildAnswer(question.questionId, question.sequence, sub.sequence, sub, sub.answerTime))
                                }
                            }
                        }
                        else -> list.add(buildAnswer(question.questionId, question.sequence, 0, question, question.answerTime))
                    }
                }
            }
            return list
        }

        /** JUDGE_ESSAY 及综合类题型按子题结果计算聚合 correct，其余题型直接返回自身 correct */
        fun resolveCorrectType(question: ExamQuestionEntity): Int {
            // A null type falls back to the stored correct code unchanged.
            val questionType = question.questionType ?: return question.correct
            when (questionType) {
                "JUDGE_ESSAY" -> {
                    // Exactly two sub-questions are expected, read as student part then teacher
                    // part; any other count, including none, yields 2.
                    if (CollectionUtils.isEmpty(question.subQuestion) || question.subQuestion.size != 2) {
                        return 2
                    }
                    val studentQuestion = question.subQuestion[0]
                    val teacherQuestion = question.subQuestion[1]
                    // Both parts at 0 or 4 give 4. A student at 1 gives 1 when the teacher is also
                    // 1 and 3 otherwise. Any other student code, such as 0 or 2 with the teacher
                    // at 1, gives 2.
                    return when {
                        (studentQuestion.correct == 0 ||
                                studentQuestion.correct == 4) &&
                                (teacherQuestion.correct == 0 ||
                                        teacherQuestion.correct == 4) ->
                            4
                        studentQuestion.correct == 1 ->
                            if (teacherQuestion.correct == 1) 1 else 3
                        else -> 2
                    }
                }
                "READING_COMPREHENSION",
                "COMPREHENSIVE",
                "MANY_TO_MANY" -> {
                    // The flags note whether any sub-question has code 1, code 2, or code 0 or 4;
                    // codes 3 and 5 set none of them.
                    var hasRight = false
                    var hasWrong = false
                    var hasBank = false
                    for (subQuestion in question.subQuestion) {
                        if (subQuestion.correct == 1) hasRight = true
                        if (subQuestion.correct == 2) hasWrong = true
                        if (subQuestion.correct == 0 ||
                            subQuestion.correct == 4) hasBank = true
                        // The loop can stop once all three flags are set, since later
                        // sub-questions cannot change the outcome.
                        if (hasRight && hasWrong && hasBank) break
                    }
                    // Example: codes [1,1] give 1, [1,4] give 3, [2,0] give 2, and [3,5] or an
                    // empty sub-question list give 4.
                    return when {
                        hasRight -> if (hasWrong || hasBank) 3 else 1
                        hasWrong -> 2
                        else -> 4
                    }
                }
            }
            // This is reached for every type the when above does not handle, and returns the
            // stored code.
            return question.correct
        }

        /** 卡片列表按题型分组 */
        fun groupByType(cardList: List<ExamCardEntity>): List<GroupEntity> {
            // There is one bucket per recognised type string, and unrecognised or null types fall
            // into otherList.
            val singleList = ArrayList<ExamCardEntity>()
            val judgementList = ArrayList<ExamCardEntity>()
            val multiList = ArrayList<ExamCardEntity>()
            val fillBlankList = ArrayList<ExamCardEntity>()
            val fillBlankWOList = ArrayList<ExamCardEntity>()
            val judgeEssayList = ArrayList<ExamCardEntity>()
            val essayList = ArrayList<ExamCardEntity>()
            val comprehensiveList = ArrayList<ExamCardEntity>()
            val manyToManyList = ArrayList<ExamCardEntity>()
            val readingCompList = ArrayList<ExamCardEntity>()
            val otherList = ArrayList<ExamCardEntity>()

            // Cards keep their input order within each bucket.
            for (card in cardList) {
                when (card.questionType) {
                    "SINGLE_CHOICE" -> singleList.add(card)
                    "MULTI_CHOICE" -> multiList.add(card)
                    "JUDGE_CHOICE" -> judgementList.add(card)
                    "COMPREHENSIVE" -> comprehensiveList.add(card)
                    "JUDGE_ESSAY" -> judgeEssayList.add(card)
                    "ESSAY" -> essayList.add(card)
                    "READING_COMPREHENSION" -> readingCompList.add(card)
                    "DISORDER_FILL_BLANK" -> fillBlankWOList.add(card)
                    "ORDER_FILL_BLANK" -> fillBlankList.add(card)
                    "MANY_TO_MANY" -> manyToManyList.add(card)
                    else -> otherList.add(card)
                }
            }

            // Groups are emitted in this fixed order, not in the order types appear in cardList.
            // Empty buckets are left out, so an empty input gives an empty list.
            val groupList = ArrayList<GroupEntity>()
            if (singleList.isNotEmpty()) groupList.add(GroupEntity("单选题", singleList))
            if (judgementList.isNotEmpty()) groupList.add(GroupEntity("判断题", judgementList))
            if (multiList.isNotEmpty()) groupList.add(GroupEntity("多选题", multiList))
            if (fillBlankList.isNotEmpty()) groupList.add(GroupEntity("填空（有序）", fillBlankList))
            if (fillBlankWOList.isNotEmpty()) groupList.add(GroupEntity("填空（无序）", fillBlankWOList))
            if (judgeEssayList.isNotEmpty()) groupList.add(GroupEntity("判断论述题", judgeEssayList))
            if (essayList.isNotEmpty()) groupList.add(GroupEntity("文字题", essayList))
            if (comprehensiveList.isNotEmpty()) groupList.add(GroupEntity("综合题", comprehensiveList))
            if (manyToManyList.isNotEmpty()) groupList.add(GroupEntity("多选多", manyToManyList))
            if (readingCompList.isNotEmpty()) groupList.add(GroupEntity("完形填空", readingCompList))
            if (otherList.isNotEmpty()) groupList.add(GroupEntity("其他", otherList))
            return groupList
        }

        /**
         * The questionId passed is either a parent's id, in which case the entity's own id goes to
         * questionSubId, or the entity's own id, which gives questionSubId 0.
         */
        private fun buildAnswer(
            questionId: Int,
            sequence: Int,
            subSequence: Int,
            questionEntity: ExamQuestionEntity,
            answerTime: Int
        ): SubmitAnswerEntityV3 {
            val answerEntity = SubmitAnswerEntityV3()
            answerEntity.questionId = questionId
            answerEntity.sequence = sequence
            answerEntity.subSequence = subSequence
            answerEntity.judge = questionEntity.judge
            if (questionId == questionEntity.questionId) {
                answerEntity.questionSubId = 0
            } else {
                answerEntity.questionSubId = questionEntity.questionId
            }
            answerEntity.questionType = questionEntity.questionType
            answerEntity.answer = questionEntity.studentAnswer
            answerEntity.answerTime = answerTime
            answerEntity.correct = questionEntity.correct
            answerEntity.questionScore = questionEntity.score

            // A code of 1 earns the full score. A code of 3 earns judgeScore when it is nonzero
            // and half the score otherwise, so a score of 10 with judgeScore 0 gives 5.0. Every
            // other code earns 0.
            when (questionEntity.correct) {
                1 -> answerEntity.stuScore = questionEntity.score
                // 没有评分时按半分计
                3 -> answerEntity.stuScore = if (questionEntity.judgeScore != 0.0f) questionEntity.judgeScore.toDouble() else questionEntity.score / 2.0
                else -> answerEntity.stuScore = 0.0
            }
            return answerEntity
        }

        /**
         * The blank's boolean correct maps to code 1 or 2, and scoring is all-or-nothing: a
         * correct blank worth 2.0 gives stuScore 2.0, a wrong one 0.0. This builder sets neither
         * subSequence nor judge.
         */
        private fun buildBlankAnswer(
            questionId: Int,
            sequence: Int,
            questionType: String,
            answerTime: Int,
            blankEntity: ExamBlankEntity
        ): SubmitAnswerEntityV3 {
            val answerEntity = SubmitAnswerEntityV3()
            answerEntity.questionId = questionId
            answerEntity.sequence = sequence
            answerEntity.questionSubId = blankEntity.id
            answerEntity.questionType = questionType
            answerEntity.answer = blankEntity.studentAnswer
            answerEntity.answerTime = answerTime
            answerEntity.correct = if (blankEntity.correct) 1 else 2
            answerEntity.questionScore = blankEntity.score
            if (blankEntity.correct) {
                answerEntity.stuScore = blankEntity.score
            } else {
                answerEntity.stuScore = 0.0
            }
            return answerEntity
        }

        /** 计算单题聚合卡片状态；只看第一道子题 */
        fun computeAggregateStatus(question: ExamQuestionEntity): Int {
            // Only the three composite types are inspected: a null or empty sub-question list
            // gives 5, and otherwise the result is 5 only when the first sub-question's code is 5,
            // else 4. Every other type, JUDGE_ESSAY included, gives 5.
            return when (question.questionType) {
                "MANY_TO_MANY",
                "COMPREHENSIVE",
                "READING_COMPREHENSION" -> {
                    if (question.subQuestion == null || question.subQuestion.isEmpty()) {
                        5
                    } else {
                        if (question.subQuestion.first().correct != 5) 4 else 5
                    }
                }
                else -> 5
            }
        }

        /** 是否全部跳过 */
        fun allSkipped(questionList: List<ExamQuestionEntity>): Boolean {
            // An empty list returns true, since all holds vacuously; otherwise every question must
            // have correct equal to 5.
            return questionList.all { it.correct == 5 }
        }
    }
}
