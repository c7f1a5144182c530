/*
 * Mutable bag of optional settings and results with no logic of its own, referenced from
 * MockOrTikuEntity.params. Most numeric fields are nullable yet start at zero rather than null, so
 * readers see 0 until a value is assigned.
 */
package com.app.core.greendao.entity

import com.app.core.IKeepEntity

class MockOrTikuParamEntity:IKeepEntity {
    var startTime: String? = null
    var endTime: String? = null
    var mockExamName: String? = null
    var mockExamId: Int? = 0
    var recordId: Int? = 0
    var exerciseRecordId: Int? = 0
    var statusCode: String? = null
    var showDetailUrl: String? = null
    var examUrl: String? = null
    var score: String? = null
    /**
     * Unlike most fields here, these two and packageId are non-null Int, so they can never be null
     * and default to 0.
     */
    var isFreezed = 0
    var isExpired = 0
    var predictScore: Double? = 0.0
    var increaseScore: Boolean? = false
    var ordDetailId: Long? = 0
    var packageId = 0
    var enterType: String? = null
    var exercisePaperId: Int? = 0
    var paperIdSource: String? = null
    var exerciseExamId: Int? = 0
    var leftTime: Long? = 0
    var tikuUrl: String? = null
    var waitDays: Int? = 0

    /**
     * Non-null String that starts empty rather than null.
     */
    var secondProjName: String = ""
    var targetTime:Int?=0
    var currentStudyTime:Int?=0
    var completeStatus:Int?=0
    var continueDays:Int?=0
    var beyondPercent:Int?=0
    var totalDays:Int?=0
    var ifShowStudyResult:Int?=0


}
