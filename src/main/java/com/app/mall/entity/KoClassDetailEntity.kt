/*
 * Immutable detail record for a class, covering counts, prices, date strings, intro media, courses
 * and intros. Every reference-typed field is nullable, so readers must handle absent values.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

data class KoClassDetailEntity(
    val buyCount: Int,
    val classIntros: List<ClassIntro>?,
    val courses: List<Course>?,
    val examDate: String?,
    val id: Int,
    val introPic: IntroPic?,
    val introVideo: IntroVideo?,
    val lessonCount: Int,
    val name: String?,
    val originPrice: String?,
    val productNo: String?,
    val startTime: String?,
    val teacherIntros: List<TeacherIntro>?
):IKeepEntity
