/*
 * A View that draws five stars and keeps a whole-star score in star. Touches turn the finger's x
 * position into a score from 1 to 5 and call the listener only when the score changes. setStar
 * rounds a fractional score up and clamps it to 0 to 5 without calling the listener. onDraw builds
 * each star as a ten-point path and fills the first star stars with fullPaint, the rest with
 * emptyPaint.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The lesson rating's row of five stars. A touch (while clickable) picks as many stars as lie
 * left of the finger and tells the listener; setStar shows a saved score, halves rounded up.
 */
public class CustomRatingBar extends View {

    public interface OnRatingChangeListener {
        /**
         * Receives the new score, 1 to 5, only from a touch and only when it differs from the old
         * one.
         */
        void onRatingChange(int score);
    }

    private static final int STAR_COUNT = 5;

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;
    /**
     * Separate from View's own clickable flag; only this one decides whether a touch changes the
     * score.
     */
    private boolean mClickable = true;
    private int star;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        emptyPaint.setColor(Color.rgb(0xD8, 0xD8, 0xD8));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setStar(float star) {
        // Rounds up, then clamps: 3.2 gives 4, 4.5 gives 5, 7 gives 5 and -1 gives 0.
        int value = (int) Math.ceil(star);
        this.star = Math.max(0, Math.min(STAR_COUNT, value));
        invalidate();
    }

    public int getStar() {
        return star;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When rating is off, or before layout while the width is 0 and a cell would be 0 wide,
        // the event gets View's default handling.
        if (!mClickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) STAR_COUNT;
            // Each star owns a fifth of the width: at 500 px a touch at x = 230 lands in cell 2
            // and picks 3 stars. x outside the view clamps to 1 or 5, so a touch never gives 0.
            int picked = Math.max(1, Math.min(STAR_COUNT, (int) (event.getX() / cell) + 1));
            // Dragging calls the listener once per change of score, not once per move event.
            if (picked != star) {
                star = picked;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            }
            // Consuming ACTION_DOWN is what makes the view receive the move and up events that
            // follow.
            return true;
        }
        // Other actions, such as cancel, leave the score as it is.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) STAR_COUNT;
        // Taking 0.45 of the smaller of cell width and height keeps each star inside its cell with
        // a margin.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            starPath.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points at 36-degree steps, starting straight up at -90 degrees, alternate
                // between the outer radius and an inner radius of 0.45 of it, which gives a
                // five-pointed star.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) starPath.moveTo(x, y); else starPath.lineTo(x, y);
            }
            starPath.close();
            // Stars whose index is below star are filled, so a score of 3 fills indexes 0 to 2.
            canvas.drawPath(starPath, i < star ? fullPaint : emptyPaint);
        }
    }
}
