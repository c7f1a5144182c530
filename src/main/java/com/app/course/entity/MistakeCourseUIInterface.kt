/*
 * Shared shape of the term and team groupings: a title plus items.
 */
package com.app.course.entity

interface MistakeCourseUIInterface {
    fun getTitle(): String?
    fun getCourseList(): List<CurrentTermItemEntity>?
}
