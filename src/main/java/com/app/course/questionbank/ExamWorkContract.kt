/*
 * Declares the calls the practice engine makes on its presenter: loading the questions of a node
 * or a paper, submitting answers and changing favourites. Every method returns nothing, so results
 * reach the engine by other means. Only submitSubjectiveAnswer receives a JsonObjectCallback for
 * its response.
 */
package com.app.course.questionbank

import com.app.core.net.http.callback.JsonObjectCallback
import com.app.course.questionbank.examentity.SubmitAnswerEntityV3

/** What the practice engine asks of its presenter: load a paper, submit answers, keep favourites. */
interface ExamWorkContract {
    fun loadLastNodeQuestions(lastLevelNodeId: Int, repeatFlag: Int, questionStatus: String, cacheKey: String)

    fun loadExamPaper(paperCode: Int, teachUnitId: Int, retry: Int, modeType: Int, requestUrl: String, cacheKey: String)

    fun loadGroupPaper(paperCode: Int, roundId: Int, groupId: Int, retry: Int, modeType: Int, requestUrl: String, cacheKey: String)

    /**
     * answerList uses the same SubmitAnswerEntityV3 form that submitExamPaper takes.
     */
    fun submitChapterExercise(lastLevelNodeId: Int, recordId: Int, status: String, answerList: List<SubmitAnswerEntityV3>, questionStatus: String)

    fun submitExamPaper(recordId: Int, totalTime: Int, answerList: List<SubmitAnswerEntityV3>, questionStatus: String)

    fun removeFromCollection(type: String, questionId: Int)

    fun addToFavorites(questionId: Int)

    fun submitSubjectiveAnswer(lastLevelNodeId: Int, questionId: Int, sequence: Int, questionSubId: Int, questionType: String,
                               answer: String, answerTime: Int, recordId: Int, callback: JsonObjectCallback)
}
