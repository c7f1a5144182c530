/*
 * Holds a round's id with nullable type and start and end date strings; implements IKeepEntity.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class RoundEntity(
    var roundId: Long,
    var roundType: String?,
    var roundStartDate: String?,
    var roundEndDate: String?
):IKeepEntity
