package com.app.course.ui.vip.examplan

/**
 * Declares no members, so it holds no state for callers.
 */
object ExamPlanSingleton{

}
