/*
 * Opens the full-screen player for its fixed video URL whenever the attached view is clicked.
 */
package com.app.bbs.user.profile.teacher

import android.view.View
import com.app.core.RouteNavigator

/**
 * 视频播放点击事件
 */
class PlayContinueClickListener(private val url: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        RouteNavigator.openFullScreenPlayer(url, "")
    }
}
