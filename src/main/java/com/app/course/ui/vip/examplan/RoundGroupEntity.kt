/*
 * One time-slot group: its rounds, whether it can be chosen (1 means yes), conflict text and a
 * mutable selection flag.
 */
package com.app.course.ui.vip.examplan

import com.app.core.IKeepEntity
import com.app.course.entity.RoundEntity

data class RoundGroupEntity(
        var isOptional: Int,
        var conflictDetail: String?,
        var roundGroup: List<RoundEntity>?,
        var isSelect: Boolean
) : IKeepEntity
