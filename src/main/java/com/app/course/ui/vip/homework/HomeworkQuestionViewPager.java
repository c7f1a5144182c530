/*
 * Pages through homework questions and reports drag direction, page selection, settled scrolls and
 * a drag at the final page to a single callback. One page-change listener, added in both
 * constructors, updates the direction flags as the offset changes and clears them when the pager
 * starts settling. The last-page test depends on setItemNum being given the page count; with the
 * default of 0 it never matches.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.app.course.ui.vip.exercise.QuestionViewPager;

/**
 * 习题练习的viewpager
 */

public class HomeworkQuestionViewPager extends ViewPager {


    private static final String TAG = QuestionViewPager.class.getSimpleName();
    private boolean moveLeft = false;

    public boolean getMoveLeft() {
        return moveLeft;
    }

    public boolean getMoveRight() {
        return moveRight;
    }

    private boolean moveRight = false;

    private boolean isDragging = false;

    private boolean isScrolling;

    private PageChangeCallback changeCallback;

    private int lastOffset = -1;

    int count = 0;

    public void setChangeViewCallback(PageChangeCallback changeCallback) {
        this.changeCallback = changeCallback;
    }

    /**
     * moveLeft, moveRight, isDragging, isScrolling, lastOffset and count are written only by this
     * listener, and the getters report the direction flags it leaves.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        private boolean pageDragged;
        private boolean lastPageLeft;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_DRAGGING) {
                pageDragged = true;
                isDragging = true;
            } else {
                isDragging = false;
            }

            // Settling follows a released drag, so onScrollFinished fires only when the last drag
            // step set isScrolling. The direction flags are then cleared for the next drag.
            if (state == SCROLL_STATE_SETTLING) {
                if (changeCallback != null && isScrolling) {
                    changeCallback.onScrollFinished();
                }
                isScrolling = false;
                moveLeft = false;
                moveRight = false;
            }

            if (state == SCROLL_STATE_IDLE) {
                count = 0;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (isDragging) {
                // Direction comes from the change in pixel offset. Going from 300 to 250 sets
                // moveRight and isScrolling, going from 250 to 300 sets moveLeft, and an equal
                // value counts as a still frame.
                if (lastOffset > positionOffsetPixels) {
                    isScrolling = true;
                    moveRight = true;
                    moveLeft = false;
                } else if (lastOffset < positionOffsetPixels) {
                    isScrolling = false;
                    moveRight = false;
                    moveLeft = true;
                } else if (lastOffset == positionOffsetPixels) {
                    count++;
                    moveLeft = false;
                    moveRight = false;
                }
                // With a single page it is always the last one, so the edge check can pass without
                // any page selection.
                if (itemNum == 1)
                    lastPageLeft = true;
                // A drag that brings the last page to offset 0 reports the edge once, then
                // pageDragged stays false until the next drag or selection.
                if (pageDragged && lastPageLeft && positionOffsetPixels == 0) {
                    if (changeCallback != null)
                        changeCallback.onEdgeReached();
                    pageDragged = false;
                }
            }

            // Updated on every callback, not only while dragging, so the first drag frame compares
            // against the offset left by the previous scroll.
            lastOffset = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            // True only when the selected page is the last one, which needs itemNum to hold the
            // page count.
            lastPageLeft = (itemNum - 1) == position;//是否到达边界
            pageDragged = true;

            if (changeCallback != null) {
                changeCallback.onPositionSelected(position);
            }
        }
    };
    private int itemNum = 0;

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public HomeworkQuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public HomeworkQuestionViewPager(Context context) {
        super(context);
        initListener();
    }

    private void initListener() {
        addOnPageChangeListener(pageChangeListener);
    }

    public interface PageChangeCallback {
        void onEdgeReached();

        void onScrollFinished();

        void onPositionSelected(int currentPosition);


    }


}
