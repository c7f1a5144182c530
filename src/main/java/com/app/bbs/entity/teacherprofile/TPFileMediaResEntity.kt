/*
 * Holds one teacher media resource: a URL and a type string.
 */
package com.app.bbs.entity.teacherprofile

import java.io.Serializable

data class TPFileMediaResEntity(
    val mediaResourceUrl: String = "",
    val type: String = ""
) : Serializable
