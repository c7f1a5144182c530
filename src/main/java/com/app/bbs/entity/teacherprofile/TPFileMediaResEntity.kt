package com.app.bbs.entity.teacherprofile

/**
 * type is a free-form string; no set of values is enforced here.
 */
data class TPFileMediaResEntity(
    val mediaResourceUrl: String = "",
    val type: String = ""
)
