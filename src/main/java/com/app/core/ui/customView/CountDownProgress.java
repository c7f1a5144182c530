/*
 * Runs a CountDownTimer that ticks once a second and records the time left. Each tick redraws the
 * view, and the arc's sweep and the centred seconds figure both come from that time. On finish the
 * time left is set to 0 and the listener is called. stop cancels the timer, and detaching from the
 * window stops it too.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/** A ring that empties while a countdown runs, with the seconds left in its middle; tells its listener when time is up. */
public class CountDownProgress extends View {

    public interface OnCountdownListener {
        void onCountdownFinish();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private OnCountdownListener listener;
    private CountDownTimer timer;
    private long total;
    private long left;

    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        ringPaint.setColor(Color.parseColor("#CE0000"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32);
        textPaint.setColor(Color.parseColor("#323232"));
    }

    public void setOnCountdownListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from millis, replacing a countdown that runs. */
    public void setCountdownTime(long millis) {
        // Stopping first keeps an earlier timer from still writing left and calling the listener.
        stop();
        total = millis;
        left = millis;
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                left = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Ticks can end above zero, so the finish sets 0 to show an empty ring and "0".
                left = 0;
                timer = null;
                invalidate();
                if (listener != null) {
                    listener.onCountdownFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a timer could still call the listener after the view has left the screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        // The ring is inset by a full stroke width on each side.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The sweep is the share of time left, so 2500 ms of 10000 ms draws 90°. The guard for a
        // total of 0 avoids dividing by zero before any countdown is set.
        float sweep = total > 0 ? 360f * left / total : 0f;
        canvas.drawArc(bounds, -90f, sweep, false, ringPaint);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically. The
        // ascent is negative.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Whole seconds round down, so 2500 ms shows "2".
        canvas.drawText(String.valueOf(left / 1000L), getWidth() / 2f, y, textPaint);
    }
}
