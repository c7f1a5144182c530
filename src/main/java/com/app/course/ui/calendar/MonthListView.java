/*
 * Extends a non-scrollable list view so that it can report how far its content has scrolled, in
 * pixels. One internal scroll listener, installed by every constructor, records the height and top
 * offset of whichever item is first visible. It sums the recorded heights of earlier items into a
 * scroll height. It then passes that value, and scroll-state changes, to the listeners registered
 * through the two add methods.
 */
package com.app.course.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.app.core.ui.customView.NonScrollableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 可计算出滚动高度和item高度的ListView
 */

public class MonthListView extends NonScrollableListView {

    /**
     * Last seen size and position of an item while it was the first visible one: its pixel height
     * and its top relative to the list, which is negative once the item is partly scrolled off the
     * top.
     */
    static class ChildMetrics {
        int height = 0;
        int top = 0;
    }

    /**
     * Keyed by adapter position. An entry exists only for positions that were first visible during
     * a scroll callback, so any other position counts as zero height.
     */
    private SparseArray<ChildMetrics> itemMetrics = new SparseArray<ChildMetrics>(0);
    private int firstVisiblePosition = 0;
    private List<ScrollStateListener> scrollStateListeners;
    private List<ScrollHeightListener> scrollListeners;

    public interface ScrollHeightListener {
        public void onMonthScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                  int totalItemCount, int scrollHeight);
    }

    public interface ScrollStateListener {
        public void onScrollStateChanged(AbsListView view, int scrollState);
    }

    public MonthListView(Context context) {
        super(context);
        scrollStateListeners = new ArrayList<ScrollStateListener>();
        scrollListeners = new ArrayList<ScrollHeightListener>();
        initScrollListener(context);
    }

    public MonthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollStateListeners = new ArrayList<ScrollStateListener>();
        scrollListeners = new ArrayList<ScrollHeightListener>();
        initScrollListener(context);
    }

    public MonthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollStateListeners = new ArrayList<ScrollStateListener>();
        scrollListeners = new ArrayList<ScrollHeightListener>();
        initScrollListener(context);
    }

    /**
     * 计算滚动了多少
     */
    public int getScrollHeight() {
        // Adds the recorded heights of every item above the first visible one, then subtracts that
        // item's top. For example, items 0 and 1 recorded at 100 each with item 2 at top -30 give
        // 200 - (-30) = 230.
        int h = 0;
        for (int i = 0; i < firstVisiblePosition; i++) {
            ChildMetrics metrics = itemMetrics.get(i);
            h += metrics != null ? metrics.height : 0;
        }
        ChildMetrics metrics = itemMetrics.get(firstVisiblePosition);
        if (metrics == null) {
            metrics = new ChildMetrics();
        }
        h -= metrics.top;
        return h;
    }

    public void addScrollHeightListener(ScrollHeightListener listener) {
        scrollListeners.add(listener);
    }

    public void addScrollStateListener(ScrollStateListener listener) {
        scrollStateListeners.add(listener);
    }

    private void initScrollListener(Context context) {
        // Calling through super reaches the parent's setter directly, so an override of
        // setOnScrollListener is not involved in installing this listener.
        super.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // With no height listeners the callback returns before updating
                // firstVisiblePosition or the metrics, so getScrollHeight keeps reflecting the
                // last update made while a listener was registered.
                if (scrollListeners == null || scrollListeners.size() < 1) {
                    return;
                }
                firstVisiblePosition = firstVisibleItem;
                // Child 0 is the view of the first visible item, so its height and top belong to
                // firstVisibleItem. With no children the reported height stays 0.
                View child = view.getChildAt(0);
                int scrollHeight = 0;
                if (child != null) {
                    ChildMetrics metrics = itemMetrics.get(firstVisibleItem);
                    if (metrics == null) {
                        metrics = new ChildMetrics();
                    }
                    metrics.height = child.getHeight();
                    metrics.top = child.getTop();
                    // The record fetched above is changed in place and stored again under the same
                    // key, so each position keeps a single entry.
                    itemMetrics.append(firstVisibleItem, metrics);
                    scrollHeight = getScrollHeight();
                }

                for (ScrollHeightListener listener : scrollListeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onMonthScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollHeight);
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State changes go straight to each non-null listener and leave the stored metrics
                // untouched.
                if (scrollStateListeners == null || scrollStateListeners.size() < 1) {
                    return;
                }
                for (ScrollStateListener listener : scrollStateListeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }

}
