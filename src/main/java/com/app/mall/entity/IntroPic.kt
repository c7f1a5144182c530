/*
 * Immutable picture description: a nullable url plus integer height and width.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

data class IntroPic(
    val height: Int,
    val url: String?,
    val width: Int
):IKeepEntity
