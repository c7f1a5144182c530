package com.app.core.ui

/**
 * Posted on EventBus when start is tapped outside mode 1.
 */
class StartExerciseEvent
