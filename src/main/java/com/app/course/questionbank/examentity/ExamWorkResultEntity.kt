package com.app.course.questionbank.examentity

import com.app.core.IKeepEntity
import com.app.course.questionbank.ExamCardEntity

/**
 * The result page of a practice paper as the server sends it (parsed with Gson): the score or the
 * rate of right answers, the ranking, the answer card and the knowledge nodes of the wrong answers.
 */
class ExamWorkResultEntity : IKeepEntity {
    var recordId: Int = 0
    /** 2: exam mode (scored), else practice mode (rate of right answers). */
    var modeType: Int = 0
    var totalScore: Double = 0.0
    var paperScore: Double = 0.0
    var rightRate: String? = null
    var ranking: String? = null
    /** Seconds. */
    var answerTime: Int = 0
    /** MASTERY_MASTERED or another level of the node. */
    var mastery: String? = null
    var rightQuestionNumber: Int = 0
    var wrongQuestionNumber: Int = 0
    var nextKnowledgeNodeId: Int = -1
    var studentAnswerInfo: List<ExamCardEntity>? = null
    var wrongQuestionNodeInfo: List<ResultNodeEntity>? = null
}

/** A knowledge node the wrong answers touch, with the lesson fragment that teaches it. */
class ResultNodeEntity : IKeepEntity {
    var knowledgeNodeName: String? = null
    var knowledgeNodeFrequency: Int = 0
    var knowledgeNodeFragment: VideoResultEntity? = null
}
