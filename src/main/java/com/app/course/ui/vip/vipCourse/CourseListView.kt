/*
 * Callbacks CourseListPresenter uses to show loading, packages, subjects or a failed load, plus
 * the context it needs for account data; StudyPlanCourseAdapter calls showSubject for a tapped
 * row.
 */
package com.app.course.ui.vip.vipCourse

import android.content.Context

import com.app.core.ui.base.MvpView
import com.app.course.entity.CourseListEntity
import com.app.course.entity.PackageListEntity
import com.app.course.entity.SubjectListEntity

/**
 * Description :我的课表视图
 */
interface CourseListView : MvpView {
    fun showCourseList(response: CourseListEntity?)
    fun onSubjectListLoaded(isSuccess: Boolean)
    fun getContext(): Context?
    fun onUserPackagesLoaded(isSuccess: Boolean)
    fun showPackages(packageList: List<PackageListEntity>?)
    fun showSubject(subjectListEntity: SubjectListEntity?)

}
