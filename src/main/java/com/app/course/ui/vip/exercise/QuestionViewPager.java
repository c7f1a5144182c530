/*
 * Extends ViewPager to work out which way the user drags, and reports drag direction, edge pulls
 * and page changes through one callback. A single listener, registered by both constructors,
 * tracks drag state and compares successive pixel offsets. Direction flags are set while dragging,
 * handed to onScrollEnd when the pager starts settling, then reset. An unchanged offset during a
 * drag is reported once per gesture as an edge scroll.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class QuestionViewPager extends androidx.viewpager.widget.ViewPager {
    private static final String TAG = QuestionViewPager.class.getSimpleName();

    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean scrolling = false;
    /**
     * Starts at -1 so the first offset reported, which is 0 or more, differs from it.
     */
    private int lastPosition = -1;
    private ChangeViewCallback changeViewCallback;
    /**
     * Counts unchanged-offset callbacks in the current gesture. It is reset only when the pager
     * goes idle, so onEdgeScroll fires once per gesture.
     */
    int scrollCount = 0;

    public QuestionViewPager(Context context) {
        super(context);
        // Field initializers run after super returns and before this line, so pageChangeListener
        // is already set when it is registered.
        addPageListener();
    }

    public boolean getMoveLeft() {
        return moveLeft;
    }

    public boolean getMoveRight() {
        return moveRight;
    }

    public void setChangeViewCallback(ChangeViewCallback changeViewCallback) {
        this.changeViewCallback = changeViewCallback;
    }

    private void addPageListener() {
        addOnPageChangeListener(pageChangeListener);
    }


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        //0 什么都没做.
        //1 开始滑动
        //2 滑动结束
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                scrolling = true;
            } else {
                scrolling = false;
            }

            // Settling follows the drag, so the flags gathered while dragging are reported here
            // and then cleared for the next gesture.
            if (state == ViewPager.SCROLL_STATE_SETTLING) {

                if (changeViewCallback != null) {
                    changeViewCallback.onScrollEnd(moveLeft, moveRight);
                }
                moveLeft = false;
                moveRight = false;
            }
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollCount = 0;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (scrolling) {
                // Example: a previous offset of 120 and a current one of 80 sets moveRight, while
                // 80 then 120 sets moveLeft. Equal offsets count as an edge pull and clear both
                // flags.
                if (lastPosition > positionOffsetPixels) {
                    moveRight = true;
                    moveLeft = false;
                } else if (lastPosition < positionOffsetPixels) {
                    moveRight = false;
                    moveLeft = true;
                } else if (lastPosition == positionOffsetPixels) {
                    scrollCount++;

                    if (changeViewCallback != null && scrollCount == 1) {
                        changeViewCallback.onEdgeScroll(position);
                    }
                    moveLeft = false;
                    moveRight = false;
                }
            }

            // Saved even when not dragging, so the first callback of a drag compares against the
            // latest offset.
            lastPosition = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            if (changeViewCallback != null) {
                changeViewCallback.onPageChanged(position);
            }
        }
    };

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPageListener();
    }

    public interface ChangeViewCallback {
        void onScrollEnd(boolean moveLeft, boolean moveRight);

        void onEdgeScroll(int position);

        void onPageChanged(int position);
    }
}
