/*
 * Passes ScrollView's own callbacks through to one optional listener and does not change how
 * scrolling behaves. Touch callbacks fire before ScrollView handles the event. Position changes
 * come from onScrollChanged and therefore keep arriving during a fling, after the listener has
 * already been told SCROLL_STATE_IDLE on lift.
 */
package com.app.course.ui.studyReport.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports to its listener each scroll position change (onScrollChanged and
 * onScroll) and when a drag starts and ends (onScrollStart, onScrollEnd and onScrollStateChanged
 * with SCROLL_STATE_TOUCH_SCROLL or SCROLL_STATE_IDLE). A listener overrides what it needs.
 */
public class YScrollView extends ScrollView {
    /**
     * These are the state values passed to onScrollEnd and onScrollStateChanged: TOUCH_SCROLL on a
     * down, IDLE on an up or cancel.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    public interface OnScrollListener {
        default void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        }

        default void onScroll(int nowX, int nowY, int oldX, int oldY) {
        }

        default void onScrollStart() {
        }

        default void onScrollEnd(YScrollView view, int state) {
        }

        default void onScrollStateChanged(YScrollView view, int scrollState) {
        }
    }

    /**
     * Holds a single listener, replaced by each setOnScrollListener call; setting null turns every
     * callback off.
     */
    private OnScrollListener listener;

    public YScrollView(Context context) {
        super(context);
    }

    public YScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so ScrollView has handled the new offset before the listener hears
        // about it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
            // Both listener methods get the same four values, in this order.
            listener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // Any down counts as a start, even if the finger lifts without moving, so every start
            // is followed by an end on up or cancel.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                listener.onScrollStart();
                listener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                listener.onScrollEnd(this, SCROLL_STATE_IDLE);
                listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        }
        // The event is always passed on and ScrollView's result is returned, so listening never
        // consumes touches.
        return super.onTouchEvent(ev);
    }
}
