/*
 * A RelativeLayout that records where each touch starts and watches for a clearly vertical drag.
 * It takes such a drag from its children only while selectStatus is true. Once it owns the
 * gesture, onTouchEvent passes each move to handleVerticalDrag. That method calls the scroll-back
 * listener when the finger is more than 150 px below the touch-down point. dispatchTouchEvent
 * stores the down point before children or interception see the event, and both later steps
 * measure from it.
 */
package com.app.course.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import com.app.course.R;

public class ScheduleAllDateLayout extends RelativeLayout {
    /**
     * Raw screen X and Y of the last ACTION_DOWN, at index 0 and 1.
     */
    private float[] touchDownPosition = new float[2];
    public boolean selectStatus;
    /**
     * Pixel size of the calendar_min_distance dimension. A vertical move must exceed it before
     * interception is considered.
     */
    private int minDragDistance;
    private ScheduleChangeListener scrollBackListener;

    public ScheduleAllDateLayout(Context context) {
        this(context, null);
    }

    public ScheduleAllDateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleAllDateLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        minDragDistance = getResources().getDimensionPixelSize(R.dimen.calendar_min_distance);
    }

    /**
     * Only a downward move counts: rawY minus the down Y must exceed 150 px. For example, a down
     * at 400 and a move to 560 gives 160, which calls the listener. The check runs on every MOVE,
     * so each further move past that point calls the listener again.
     */
    private void handleVerticalDrag(MotionEvent event) {
        float rawY = event.getRawY();
        if (rawY - this.touchDownPosition[1] > 150.0F) {
            scrollBackListener.onScheduleChanged();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stored in dispatch rather than in onInterceptTouchEvent because dispatch sees
                // the DOWN even when a child ends up handling the gesture.
                this.touchDownPosition[0] = event.getRawX();
                this.touchDownPosition[1] = event.getRawY();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Both deltas are absolute, so up and down drags are treated alike here. For
                // example, with a minimum distance of 30, deltaY 40 and deltaX 15 pass, since 40 >
                // 30 and 40 > 30.
                float deltaX = Math.abs(rawX - this.touchDownPosition[0]);
                float deltaY = Math.abs(rawY - this.touchDownPosition[1]);
                // 明显的纵向拖动时按选中状态决定是否拦截
                if (deltaY > (float) this.minDragDistance && deltaY > deltaX * 2.0F) {
                    // False leaves the gesture with the children. True sends the rest of it to
                    // this view's onTouchEvent.
                    return this.selectStatus;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                this.handleVerticalDrag(event);
                break;
        }

        // Returning true on every event keeps MOVE events coming to this view after it receives
        // the DOWN.
        return true;
    }

    public void setScrollBackListener(ScheduleChangeListener listener) {
        this.scrollBackListener = listener;
    }

    public void setSelectStatus(boolean select) {
        this.selectStatus = select;
    }
}
