package com.app.course.ui.vip.examplan

/**
 * EventBus event posted when the course introduction dialog is dismissed; it has no members.
 */
object CourseIntroduceDismissedEvent{

}
