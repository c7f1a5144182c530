/*
 * Data class holding one module's id, optional name and course count.
 */
package com.app.mall.entity

data class ModuleEntity(
        var moduleId: Int,
        var moduleName: String? = "", var courseNum: Int//课程数
)
