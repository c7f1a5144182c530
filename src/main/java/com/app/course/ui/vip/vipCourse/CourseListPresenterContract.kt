/*
 * Empty marker interface that CourseListPresenter implements.
 */
package com.app.course.ui.vip.vipCourse

interface CourseListPresenterContract
