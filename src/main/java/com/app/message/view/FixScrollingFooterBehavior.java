/*
 * Lays out a scrolling view below an AppBarLayout and sets its bottom padding to the part of the
 * bar's scroll range not yet collapsed, so the padding shrinks toward 0 as the bar scrolls away.
 */
package com.app.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixScrollingFooterBehavior() {
        super();
    }

    private int getScrollBottom(AppBarLayout abl) {
        // The bar's top runs from 0 when expanded down to minus the scroll range when collapsed; a
        // range of 200 with a top of -50 gives 150.
        return abl.getTotalScrollRange() + abl.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        int scrollBottom = getScrollBottom(appBarLayout);
        boolean scrollBottomChanged = scrollBottom != child.getPaddingBottom();
        if (scrollBottomChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), scrollBottom);
            child.requestLayout();
        }
        // Reports a change if super moved the child or the padding was updated, so
        // CoordinatorLayout treats either as a layout change.
        return result || scrollBottomChanged;
    }
}
