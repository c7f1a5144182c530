package com.app.course.questionbank

import android.util.Log

/** Logs this text as an error under the practice engine's tag. */
fun String.loggerE() {
    Log.e("questionbank", this)
}
