/*
 * Actions the video page asks for: loading courses, liking, teacher lookups, choosing.
 */
package com.app.course.ui.free.learn

interface FreeLearnPresenter {
    fun loadData()

    fun likeVideo(id: Int)

    fun loadTeacherInfo(teacherId: Int)

    fun chooseTeacher(seriesCourseId: Int)
}
