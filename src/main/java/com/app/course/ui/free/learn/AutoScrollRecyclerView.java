/*
 * Scrolls a RecyclerView downward on its own, in small steps, until the user touches it.
 * startAutoScroll posts AutoScrollRunnable, which scrolls by scrollStep and reposts itself every
 * 150 ms while both isScrolling and isTouchReleased are set. A finger down stops the loop, and
 * lifting it starts a new loop once startAutoScroll has been called.
 */
package com.app.course.ui.free.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.DensityUtils;

import java.lang.ref.WeakReference;

public class AutoScrollRecyclerView extends RecyclerView {

    private   boolean   isTouchReleased;
    private   boolean   isScrolling;
    private   int scrollStep = 0;
    AutoScrollRunnable  scrollRunnable;

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The step is 3.8 dp in pixels, truncated by the cast; a result of 7.6 becomes 7 px per
        // tick.
        scrollStep = (int) DensityUtils.dp2px(context, 3.8f);
        scrollRunnable = new AutoScrollRunnable(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isScrolling) {
                    stopAutoScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // isTouchReleased is set only by startAutoScroll and is never cleared, so any
                // release after the first start resumes scrolling.
                if (isTouchReleased) {
                    startAutoScroll();
                }
                break;
        }
        // Consumes every touch without calling super, so RecyclerView's own touch handling does
        // not run from this method.
        return true;
    }

    public void startAutoScroll() {
        // Removing the pending callback first keeps a second call from running two loops at once.
        if (isScrolling) {
            stopAutoScroll();
        }
        isTouchReleased = true;
        isScrolling = true;
        postDelayed(scrollRunnable, 150);
    }

    public void stopAutoScroll() {
        isScrolling = false;
        removeCallbacks(scrollRunnable);
    }

    class AutoScrollRunnable implements Runnable {
        private final WeakReference<AutoScrollRecyclerView> viewRef;

        AutoScrollRunnable(AutoScrollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView lectureLearnAutoRecyclerView = viewRef.get();
            // Rechecking both flags lets stopAutoScroll end the loop even when a tick is already
            // queued.
            if (lectureLearnAutoRecyclerView != null && lectureLearnAutoRecyclerView.isScrolling
                    && lectureLearnAutoRecyclerView.isTouchReleased) {
                lectureLearnAutoRecyclerView.smoothScrollBy(0, scrollStep);
                lectureLearnAutoRecyclerView.postDelayed(lectureLearnAutoRecyclerView.scrollRunnable, 150);
            }
        }

    }
}
