package com.app.mall.entity

import com.app.core.IKeepEntity

//课程简介
data class ClassIntro(
    val height: Int,
    val url: String?,
    val width: Int
): IKeepEntity
