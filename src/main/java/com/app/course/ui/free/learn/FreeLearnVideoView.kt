/*
 * Callbacks the presenter uses to drive the video page: delivering courses, comments and like
 * counts, reporting errors by code, moving between pages and teachers, and closing the page.
 */
package com.app.course.ui.free.learn

import com.app.core.ui.base.MvpView
import com.app.course.entity.FreeLearnCommentEntity
import com.app.course.entity.SeriesCoursesEntity

interface FreeLearnVideoView : MvpView {
    fun showCourses(list: List<SeriesCoursesEntity>)

    fun showTeacherInfo(position: Int)

    fun showErrorMessage(code: Int)

    fun scrollToTeacher(position: Int)

    fun updateLikeCount(count: Int)

    fun showComments(list: List<FreeLearnCommentEntity>)

    fun moveToPosition(position: Int)

    fun showTeacherDialog()

    fun finishPage()

    fun getStatusBarHeight(): Int
}
