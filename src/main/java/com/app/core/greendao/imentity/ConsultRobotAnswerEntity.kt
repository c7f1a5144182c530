/*
 * Plain holder for a robot answer: text, type code and message id, all defaulted.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity

class ConsultRobotAnswerEntity (
    var answer: String? = "", // 机器人答案
    var answerType: Int? = 0,
    var msgId: Int? = 0
) : IKeepEntity
