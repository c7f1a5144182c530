/*
 * Callback contract that receives a single floating-point progress value.
 */
package com.app.course.ui.video.newVideo.knowledge

interface ProgressListener {
    fun onProgress(progress: Float)
}
