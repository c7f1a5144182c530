/*
 * Mutable holder linking an exam arrangement and subject to optional round groups.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class AllotExamEntity(var examArrId: Long, var subjectId: Long, var subjectName: String?, var roundGruop: List<RoundEntity>?) : IKeepEntity {
}
