package com.app.course.questionbank.examentity

import com.app.core.IKeepEntity

/** An exam's ranking: how many took it, and the rows (the asking student first, then by rank). */
class RankEntity : IKeepEntity {
    var totalStuNum: Int = 0
    var rankList: List<RankItemEntity>? = null
}
