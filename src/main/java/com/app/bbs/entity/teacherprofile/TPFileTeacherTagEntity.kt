/*
 * Holds a single teacher tag name, which is empty by default.
 */
package com.app.bbs.entity.teacherprofile

import java.io.Serializable

data class TPFileTeacherTagEntity(
    val name: String = ""
) : Serializable
