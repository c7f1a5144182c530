/*
 * Plain holder for a robot answer body: type, command, title and a list of items that defaults to
 * empty.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity

class ConsultRobotAnswerBodyEntity (
    var arr: List<ConsultRobotAnswerBodyArrEntity>? = ArrayList(),
    var type: String? = "",
    var command: String? = "",
    var answerTitle: String? = ""
) : IKeepEntity
