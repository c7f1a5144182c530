/*
 * Extends the platform frame animation so that a listener hears when it starts and when its last
 * frame is reached. After start, a Handler re-posts a runnable at a fixed interval. Each run asks
 * whether the current frame is the last one. The runnable never changes frames itself; the
 * superclass does that, so this is only a poll. When the last frame is seen, or stop is called,
 * the listener's onFinish fires and the pending runnable is removed.
 */
package com.app.bbs.home

import android.graphics.drawable.AnimationDrawable
import android.os.Handler

class FrameAnimationDrawable : AnimationDrawable() {
    companion object {
        /**
         * Static entry points let the runnable object reach the private scheduling methods of its
         * outer drawable.
         */
        fun advanceFrame(animation: FrameAnimationDrawable) {
            animation.scheduleNextFrame()
        }

        fun finishAnimation(animation: FrameAnimationDrawable) {
            animation.stopAnimation()
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the drawable must
     * be built on a Looper thread, usually the main one.
     */
    private val handler = Handler()
    private var listener: FrameAnimationListener? = null
    /**
     * Caches the poll interval. Zero means it has not been computed yet.
     */
    private var frameDuration = 0

    private val frameRunnable = object : Runnable {
        override fun run() {
            // Compares references, so a repeated frame object that is also the last frame ends the
            // poll early.
            if (getFrame(numberOfFrames - 1) !== current) {
                advanceFrame(this@FrameAnimationDrawable)
            } else {
                finishAnimation(this@FrameAnimationDrawable)
            }
        }
    }

    interface FrameAnimationListener {
        fun onStart()
        fun onFinish()
    }

    /**
     * Takes the longest frame duration, capped at 1000 ms. Frames of 100, 250 and 80 ms give 250.
     * A frame of 1500 ms gives 1000.
     */
    private fun getMaxFrameDuration(): Int {
        for (index in 0 until numberOfFrames) {
            if (frameDuration < getDuration(index)) {
                frameDuration = getDuration(index)
            }
        }

        // If every frame has zero duration the result stays 0, so it is recomputed on each poll
        // and the runnable is posted with no delay.
        if (frameDuration > 1000) frameDuration = 1000
        return frameDuration
    }

    private fun scheduleNextFrame() {
        val duration = if (frameDuration == 0) getMaxFrameDuration().toLong() else frameDuration.toLong()
        handler.postDelayed(frameRunnable, duration)
    }

    /**
     * Reached from both explicit stop() and natural completion, so onFinish can fire for either.
     */
    private fun stopAnimation() {
        listener?.onFinish()
        handler.removeCallbacks(frameRunnable)
    }

    override fun start() {
        super.start()
        // The first poll is posted before onStart is delivered.
        scheduleNextFrame()
        listener?.onStart()
    }

    override fun stop() {
        super.stop()
        stopAnimation()
    }

    fun setOnFrameAnimationListener(listener: FrameAnimationListener) {
        this.listener = listener
    }
}
