package com.app.course.ui.vip.examplan

/**
 * Object with no members; it holds no state.
 */
object NoOpSingleton
