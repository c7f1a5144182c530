/*
 * Supplies the edge-swipe rules for `ViewScrollHelper`, with all distances measured against the
 * width of the wrapped view.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.OverScroller;

public class EdgeScroller extends ViewScrollHelper {
    public EdgeScroller(View view) {
        super(-1, view);
    }

    @Override
    public boolean canSwipe(int dx) {
        // For example, with a width of 400 and a position of 1, any dx at or above -400 is
        // accepted.
        return dx >= -getView().getWidth() * getPosition();
    }

    @Override
    public void onFling(OverScroller scroller, int dx, int duration) {
        // Starts at |dx| and travels the rest of the width. For example, with dx -120 and width
        // 400, it starts at 120, moves 280 and ends at 400.
        scroller.startScroll(Math.abs(dx), 0, getView().getWidth() - Math.abs(dx), 0, duration);
    }

    @Override
    public void onScroll(OverScroller scroller, int dx, int duration) {
        // Scrolls from -|dx| back to zero.
        scroller.startScroll(-Math.abs(dx), 0, Math.abs(dx), 0, duration);
    }

    // ScrollState names the offset start, the target end and "at the origin" settled.
    @Override
    public ScrollState createState(int current, int target) {
        state.start = current;
        state.end = target;
        state.settled = false;
        // `settled` is decided before clamping, so a current value of -20 is clamped to 0 but
        // still counts as unsettled.
        if (state.start == 0) state.settled = true;
        if (state.start < 0) state.start = 0;
        if (state.start > getView().getWidth()) {
            state.start = getView().getWidth();
        }
        return state;
    }

    @Override
    public boolean onDrag(int dx, float xVel) {
        // Returns true only when the velocity is below dx minus the view width.
        return xVel < dx - getView().getWidth();
    }
}
