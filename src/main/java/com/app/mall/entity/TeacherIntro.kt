/*
 * Immutable value pairing an optional url with integer height and width.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

data class TeacherIntro(
    val height: Int,
    val url: String?,
    val width: Int
): IKeepEntity
