/*
 * Models one exam paper record and builds it from a JSON object. The companion's fromJson starts
 * from a default instance and copies a key only when it is present and not JSON null, so absent
 * keys keep the defaults declared on the fields. The nested question list is parsed by
 * ExamQuestionEntity.parseJsonArray.
 */
package com.app.course.exam

import java.io.Serializable

import org.json.JSONObject

class ExamPaper : Serializable {
    //试卷记录Id
    var recordId = 0

    //试卷记录名称
    var recordName: String? = ""

    //试卷编号
    var paperCode: String? = ""

    //试卷总题数
    var total = 0

    //试卷中所有小题的总数
    var totalSubQuestionNum = 0

    //试卷错题数
    var wrongQuestionCount = 0

    //试卷收藏题数
    var favorQuestionCount = 0

    //最后答题位置问题序列
    var lastPositionSequence = 0

    //最后答题位置小题序列
    var lastPositionSubSequence = 0

    //试卷对应的试题列表
    var questionList: List<ExamQuestionEntity> = mutableListOf()


    //试卷Id
    var paperId = 0

    companion object {
        /**
         * Never returns null: a null argument yields a paper with every field at its declared
         * default.
         */
        fun fromJson(json: JSONObject?): ExamPaper {
            val paper = ExamPaper()
            json ?: return paper
            with(paper) {
                // isNull is true for both a missing key and an explicit JSON null, so either case
                // leaves the field unchanged; a present but non-numeric value still makes optInt
                // return 0.
                if (!json.isNull("recordId")) {
                    recordId = json.optInt("recordId")
                }
                if (!json.isNull("recordName")) {
                    recordName = json.optString("recordName")
                }
                if (!json.isNull("paperCode")) {
                    paperCode = json.optString("paperCode")
                }
                if (!json.isNull("total")) {
                    total = json.optInt("total")
                }

                if (!json.isNull("totalSubQuestionNum")) {
                    totalSubQuestionNum = json.optInt("totalSubQuestionNum")
                }
                if (!json.isNull("wrongQuestionCount")) {
                    wrongQuestionCount = json.optInt("wrongQuestionCount")
                }
                if (!json.isNull("favorQuestionCount")) {
                    favorQuestionCount = json.optInt("favorQuestionCount")
                }

                if (!json.isNull("lastPositionSequence")) {
                    lastPositionSequence = json.optInt("lastPositionSequence")
                }
                if (!json.isNull("lastPositionSubSequence")) {
                    lastPositionSubSequence = json.optInt("lastPositionSubSequence")
                }

                if (!json.isNull("questionList")) {
                    // Replaces the default empty list only when the key holds a non-null value;
                    // what comes back for a non-array value depends on parseJsonArray.
                    questionList = ExamQuestionEntity.parseJsonArray(json.optJSONArray("questionList"))
                }

                if (!json.isNull("paperId")) {
                    paperId = json.optInt("paperId")
                } else {
                    paperId = 0
                }
            }
            return paper
        }
    }
}
