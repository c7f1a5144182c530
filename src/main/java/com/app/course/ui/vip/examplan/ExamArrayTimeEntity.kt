/*
 * Data holder pairing a total count with an optional list of round groups.
 */
package com.app.course.ui.vip.examplan

import com.app.core.IKeepEntity

data class ExamArrayTimeEntity(
    var totalSize: Int, var roundGroupList: List<RoundGroupEntity>?
) : IKeepEntity
