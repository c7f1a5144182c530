package com.app.course.questionbank.examentity

import com.app.core.IKeepEntity

/** One student's row of an exam ranking; stuAnswerTime in seconds. */
class RankItemEntity : IKeepEntity {
    var stuId: Int = 0
    var stuRank: Int = 0
    var stuName: String? = null
    var stuScore: Double = 0.0
    var stuAnswerTime: Int = 0
}
