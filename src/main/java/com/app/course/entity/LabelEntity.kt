/*
 * A label type and a note, both nullable, marked IKeepEntity.
 */
package com.app.course.entity

import com.app.core.IKeepEntity

data class LabelEntity(
    // 标签类型
    var labelType: String?,
    var note: String?
) : IKeepEntity
