package com.app.course.ui.vip.examplan

/**
 * EventBus event posted when a lesson time or exam subject change has succeeded; it has no members.
 */
object CourseTimeChangedEvent {
}
