/*
 * Implemented by the host to seek playback to a chapter's time string.
 */
package com.app.course.ui.video.newVideo.anchor

import com.app.core.ui.base.MvpView

interface PointVideoPositionPresenter : MvpView {
    fun seekToTime(startTime: String)
}
