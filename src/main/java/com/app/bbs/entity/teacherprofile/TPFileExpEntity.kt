/*
 * Holds one teacher experience entry: school, introduction, and start and end time strings.
 */
package com.app.bbs.entity.teacherprofile

import java.io.Serializable

data class TPFileExpEntity(
    val endTime: String = "",
    val introduction: String = "",
    val schoolName: String = "",
    val startTime: String = ""
) : Serializable
