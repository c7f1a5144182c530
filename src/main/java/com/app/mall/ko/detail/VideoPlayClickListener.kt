/*
 * On click, opens RouteNavigator's full-screen player with the entity's intro video URL, which is
 * null when introVideo is null.
 */
package com.app.mall.ko.detail

import android.view.View

import com.app.core.RouteNavigator
import com.app.mall.entity.KoClassDetailEntity

internal class VideoPlayClickListener(private var entity: KoClassDetailEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.openFullScreenPlayer(entity.introVideo?.url, "")
    }

}
