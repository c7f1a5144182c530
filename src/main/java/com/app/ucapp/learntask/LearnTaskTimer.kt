/*
 * Shows a countdown in an optional TextView and hands control to a listener early. Each tick
 * formats the remaining time onto the view; once 30 minutes or less remain, the listener is called
 * and the timer cancels itself instead of counting down.
 */
package com.app.ucapp.learntask

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.app.core.utils.TimeUtils

class LearnTaskTimer(
    mContext: Context, millisInFuture: Long, countDownInterval: Long, val timerView: TextView?
) : CountDownTimer(millisInFuture, countDownInterval) {

    private var finishListener: OnFinishListener? = null

    var text = ""

    override fun onTick(millisUntilFinished: Long) {
        // Stop counting and notify the listener once 30 minutes or less remain
        if (millisUntilFinished <= 30 * 60 * 1000) {
            finishListener?.onFinish()
            cancel()
            return
        }
        // Posted to the view's queue so the update runs on the UI thread; text keeps the last
        // formatted value for readers of this timer.
        timerView?.post {
            text = TimeUtils.formatDuration(millisUntilFinished)
            timerView?.text = text
        }
    }

    /**
     * Left empty: the listener is reached only through the cutoff in onTick.
     */
    override fun onFinish() {}

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        finishListener = onFinishListener
    }

    interface OnFinishListener {

        fun onFinish()
    }
}
