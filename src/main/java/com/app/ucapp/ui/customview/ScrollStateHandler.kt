/*
 * Receives scrollY samples on the looper of the thread that creates it. A sample that differs from
 * the last is stored and followed by a fresh one 5 ms later; a repeated sample ends the chain and
 * reports a stop.
 */
package com.app.ucapp.ui.customview

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

// Polls the scroll position until it stops changing, then reports the scroll as stopped
class ScrollStateHandler(private val viewRef: WeakReference<AnimationTabLayoutScrollView>) : Handler() {

    /**
     * Starts at 0 and carries over between gestures.
     */
    private var lastScrollY: Int = 0

    override fun handleMessage(msg: Message?) {
        if (msg == null) return
        when (msg.what) {
            MESSAGE_SCROLL_STATE -> {
                // A missing sample, such as after the view is collected, ends the chain.
                val currentScrollY = msg.obj as? Int ?: return
                when {
                    currentScrollY == lastScrollY -> viewRef.get()?.setScrollStopped(true)
                    else -> {
                        viewRef.get()?.setScrollStopped(false)
                        lastScrollY = currentScrollY
                        // Read when scheduling, so each delivery compares positions about 5 ms
                        // apart.
                        val newMsg = obtainMessage(MESSAGE_SCROLL_STATE, viewRef.get()?.scrollY)
                        sendMessageDelayed(newMsg, DEFAULT_MESSAGE_DELAY)
                    }
                }
            }
        }
    }

    companion object {

        const val MESSAGE_SCROLL_STATE = 1
        private const val DEFAULT_MESSAGE_DELAY = 5L
    }
}
