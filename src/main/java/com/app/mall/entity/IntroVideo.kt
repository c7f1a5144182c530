/*
 * Immutable video description: nullable video and cover urls plus integer dimensions.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

data class IntroVideo(
    val height: Int,
    val url: String?,
    val width: Int,
    val coverUrl:String?
):IKeepEntity
