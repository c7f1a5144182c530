/*
 * Counts down and writes the remaining time as zero-padded minutes:seconds into a TextView,
 * posting each update to the view's thread. The constructor clears the text, and each tick writes
 * the new value. onFinish writes 00:00 in a fixed color and then notifies the optional listener.
 */
package com.app.course.exam.guide;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class ExamCountDownTimer extends CountDownTimer {
    private TextView textView;
    private int textColor;
    private CountDownListener listener;

    public ExamCountDownTimer(long millisInFuture, long countDownInterval, TextView view, String formatString) {
        super(millisInFuture, countDownInterval);
        textColor = Color.parseColor("#CE0000");
        this.textView = view;
        resetText();
    }

    /**
     * Posting keeps setText on the view's thread whichever thread calls back. The color changes
     * only for the final value of 0.
     */
    private void updateText(final long remainTime) {
        if (textView != null) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (remainTime == 0) {
                        textView.setTextColor(textColor);
                    }
                    textView.setText(formatTime(remainTime));
                }
            });
        }
    }

    @Override
    public void onFinish() {
        updateText(0);
        // The listener is optional; when it is null, finishing only updates the text.
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        updateText(millisUntilFinished);
    }

    private static String formatTime(long millisUntilFinished) {
        StringBuilder sb = new StringBuilder();
        //获取N分钟（剩余，不足一分钟不算）
        int minute = (int) Math.floor(millisUntilFinished / 1000f / 60f);
        //获取N秒（剩余，不足一秒不算）
        int second = (int) Math.floor((millisUntilFinished - minute * 60 * 1000) / 1000f);
        if (minute < 10) {
            sb.append('0');
        }
        sb.append(minute).append(':');
        if (second < 10) {
            sb.append('0');
        }
        sb.append(second);
        return sb.toString();
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 重置内容
     */
    private void resetText() {
        // A null view is allowed; the timer then only counts and notifies.
        if (textView != null) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(null);
                }
            });
        }
    }

    public interface CountDownListener {
        void onCountdownFinished();
    }
}
