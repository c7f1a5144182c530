/*
 * Countdown timer that draws the remaining time into a TextView, with each time digit wrapped in
 * its own TagSpan. Each tick formats the time with TimeUtil.getCountTime and posts the render to
 * the view's thread. onFinish posts a zeroed "00: 00: 00" and then calls the listener. The
 * listener runs before the zeros are drawn, because only the render is posted. Counting starts
 * only when the inherited start() is called.
 */
package com.app.mall.pricing

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.app.core.utils.TimeUtil

class CountdownText(
        private val mContext: Context,
        millisInFuture: Long,
        countDownInterval: Long,
        val textView: TextView?) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Holds the last formatted string. It is updated inside the posted runnable, so it lags a tick
     * until that runnable runs.
     */
    var text = ""
    private var finishListener: OnFinishListener? = null
    /**
     * Six shared span instances, one per digit position, reused on every tick's new builder.
     */
    private val spans: Array<TagSpan> = arrayOf(
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")),
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")),
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")),
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")),
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")),
            TagSpan(mContext, Color.parseColor("#f5f5f5"), Color.parseColor("#000000")))

    override fun onTick(millisUntilFinished: Long) {
        // With a null textView nothing is drawn and text is not updated.
        textView?.post(Runnable {
            text = TimeUtil.getCountTime(millisUntilFinished)
            applySpans(text, textView)
        })
    }

    override fun onFinish() {
        textView?.post(Runnable {
            text = "00: 00: 00"
            applySpans(text, textView)
        })
        finishListener?.onFinish()
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        finishListener = onFinishListener
    }

    // Each digit of "HH: MM: SS" gets its own span.
    private fun applySpans(text: String, textView: TextView?) {
        // Offsets assume the "00: 00: 00" layout: hours at 0–1, minutes at 4–5, seconds at 8–9,
        // separators at 2–3 and 6–7. Text shorter than 10 chars makes setSpan throw
        // IndexOutOfBoundsException.
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(spans[0], 0, 1, Spanned.SPAN_COMPOSING)
        spannableStringBuilder.setSpan(spans[1], 1, 2, Spanned.SPAN_COMPOSING)
        spannableStringBuilder.setSpan(spans[2], 4, 5, Spanned.SPAN_COMPOSING)
        spannableStringBuilder.setSpan(spans[3], 5, 6, Spanned.SPAN_COMPOSING)
        spannableStringBuilder.setSpan(spans[4], 8, 9, Spanned.SPAN_COMPOSING)
        spannableStringBuilder.setSpan(spans[5], 9, 10, Spanned.SPAN_COMPOSING)
        textView?.text = spannableStringBuilder
    }

    interface OnFinishListener {
        /**
         * The default empty body lets implementers skip overriding.
         */
        fun onFinish() {}
    }
}
