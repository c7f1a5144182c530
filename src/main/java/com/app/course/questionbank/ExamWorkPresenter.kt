package com.app.course.questionbank

import com.app.core.ui.base.Presenter

/**
 * 考试作业页面的Presenter接口
 */
interface ExamWorkPresenter : Presenter<ExamWorkView> {
}
