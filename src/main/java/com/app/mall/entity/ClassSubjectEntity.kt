/*
 * One study subject with its id, name and module list.
 */
package com.app.mall.entity

data class ClassSubjectEntity(
    var subjectId: Int,
    var subjectName: String? = "",
    var moduleList: List<ModuleEntity>//学习科目列表
) {
}
