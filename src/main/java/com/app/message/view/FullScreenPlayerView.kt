package com.app.message.view

import android.content.Context
import android.util.AttributeSet

import cn.jzvd.JzvdStd

class FullScreenPlayerView(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs) {

    interface BackListener {
        fun onBack()
    }

    var listener: BackListener? = null

    /**
     * Player handling runs first; the listener, if set, is told afterwards.
     */
    override fun gotoNormalScreen() {
        super.gotoNormalScreen()
        listener?.onBack()
    }
}
