/*
 * Groups a term's subjects for the mistake-course list and uses the term as the title.
 */
package com.app.course.entity

class MistakeClassifyBySubject : MistakeCourseUIInterface {
    // 学期
    private var term: String? = null

    // 科目列表
    private var subjectList: List<CurrentTermItemEntity>? = null

    /**
     * Returns 0 when the list is null, so callers need no null check.
     */
    val subjectListSize: Int
        get() = if (subjectList == null) 0 else subjectList!!.size

    override fun getTitle(): String? {
        return term
    }

    override fun getCourseList(): List<CurrentTermItemEntity>? {
        return subjectList
    }
}
