/*
 * Groups course items under a project name for the mistake-course list, through the same interface
 * as the term grouping.
 */
package com.app.course.entity

class MistakeClassifyByTeam : MistakeCourseUIInterface {
    // 标题
    private var projectSecondName: String? = null

    // 课程列表
    private var currentSubjectList: List<CurrentTermItemEntity>? = null
    private var packageId: Int? = null
    private var packageName: String? = null
    private var provinceId: Int? = null
    private var stuPackageStatus: String? = null


    // ordDetailId
    var ordDetailId: Int? = null
        /**
         * Readable from outside but settable only inside this class, so it stays null unless this
         * class assigns it.
         */
        private set
    override fun getTitle(): String? {
        return projectSecondName
    }

    override fun getCourseList(): List<CurrentTermItemEntity>? {
        return currentSubjectList
    }
}
