package com.app.course.questionbank

/** Posted by the answer card when the user hands in an exam-mode paper. */
object SubmitExamEvent

/** Posted by the answer card when the user starts the exercise again. */
object RestartExerciseEvent
