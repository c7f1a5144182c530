/*
 * A serializable teacher profile with rating, count and text fields, plus lists of experiences,
 * media resources and tags.
 */
package com.app.bbs.entity.teacherprofile

import java.io.Serializable

/**
 * With no arguments, every field is an empty string or an empty list, but the lists may still be
 * null.
 */
data class TPFileTeacherInfoEntity(
    val favorableRate: String = "",
    val koTeacherExperienceList: MutableList<TPFileExpEntity>? = mutableListOf(),
    val koTeacherMediaResourceList: MutableList<TPFileMediaResEntity>? = mutableListOf(),
    val koTeacherTagList: MutableList<TPFileTeacherTagEntity>? = mutableListOf(),
    val name: String = "",
    val serviceStudentNumber: String = "",
    val teachingAchievement: String = "",
    val teachingAge: String = "",
    val teachingStyle: String = "",
    val teachingCertificate: String = ""
) : Serializable
