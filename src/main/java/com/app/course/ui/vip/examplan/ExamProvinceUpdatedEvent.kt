package com.app.course.ui.vip.examplan

/**
 * EventBus event posted when the exam province has been updated; it has no members.
 */
object ExamProvinceUpdatedEvent
