/*
 * Presenter contract for the teacher Q&A screen: paged question loading by teacher email.
 */
package com.app.bbs.user.profile.teacher

import com.app.core.ui.base.Presenter

interface TeacherQaPresenterApi : Presenter<TeacherQaView> {
    fun loadQuestions(teacherEmail: String)
}
