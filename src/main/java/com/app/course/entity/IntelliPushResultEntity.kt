/*
 * Carries a predicted score, the predicted gain, a remark and the answer card entries.
 */
package com.app.course.entity

import com.app.course.newExamlibrary.ExamAnswerCardEntity
import java.util.ArrayList

data class IntelliPushResultEntity(
    //预测分数
    var predictScore: Float,
    //预测提分
    var increaseScore: Float,
    //点评
    var notice: String,
    //答题卡
    var studentAnswerInfo: ArrayList<ExamAnswerCardEntity>
)
