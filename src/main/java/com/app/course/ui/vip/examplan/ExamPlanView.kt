/*
 * Declares the callbacks the exam plan data layer uses to report loading, arrangement,
 * introduction and province update results to the screen, plus the context used to attach device
 * info to requests.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import com.app.core.ui.base.MvpView
import com.app.course.entity.ExamPlanEntity
import com.app.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity

/**
 * 考试计划的View层
 */
interface ExamPlanView : MvpView {

    /**
     * 考试安排加载失败
     */
    fun showDataError()

    /**
     * 显示可能需要进行介绍
     */
    fun showCourseIntroduce(courseIntroduce: CourseIntroduceEntity?)

    /**
     * 显示考试计划的信息
     */
    fun showExamPlan(planEntity: ExamPlanEntity?)

    /**
     * 显示没有课程的空页面
     */
    fun showEmptyExamArrange()

    /**
     * 展示介绍的状态
     */
    fun showIntroduceStatus(isNeed: Int, hadIntroduced: Int)

    /**
     * 显示问题
     */
    fun showErrorMessage(message: String?)

    /**
     * 上下文
     */
    fun getContext(): Context?

    /**
     * 专门用来加载省份更新的
     */
    fun showProvinceUpdateError(message: String?)

    /**
     * ExamPlanDataSourceImpl calls this after a successful province update, right before it passes
     * the returned plan to showExamPlan.
     */
    fun showProvinceUpdateSuccess()
}
