/*
 * Reports a drag past the final page to a listener while leaving paging to ViewPager. The finger's
 * X is recorded on ACTION_DOWN and compared on ACTION_UP. The listener fires only when the current
 * item is the adapter's last page and the finger moved left by more than a quarter of the pager's
 * width. Every event still goes to the superclass.
 */
package com.app.ucapp.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that tells its listener when the user drags on past the last page (the guide's way out).
 */
public class EndSwipeOutViewPager extends ViewPager {

    public interface OnSwipeOutListener {
        void onSwipeOut();
    }

    private OnSwipeOutListener listener;
    private float downX;

    public EndSwipeOutViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This start point is the reference for the distance measured when the finger
                // lifts.
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                boolean onLast = getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
                // The distance is measured leftward, so a rightward drag gives a negative value
                // and never fires. With a width of 1080 the threshold is 270: a drag from 900 to
                // 500 covers 400 and fires.
                if (onLast && downX - event.getX() > getWidth() / 4f && listener != null) {
                    listener.onSwipeOut();
                }
                break;
            default:
                break;
        }
        // Returning the superclass result keeps normal paging and flinging working, including on
        // the last page.
        return super.onTouchEvent(event);
    }
}
