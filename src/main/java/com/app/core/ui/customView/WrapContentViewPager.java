/*
 * ViewPager that sets its height from one page view, looked up by currentIndex in the children
 * map. onMeasure measures that view with no height limit and then gives the pager exactly that
 * height.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentViewPager extends ViewPager {
    /**
     * Kept between passes: when no view is found for currentIndex, the pager keeps the last
     * height, or 0 before any match.
     */
    private int measuredHeight;
    private HashMap<Integer, View> children;
    private int currentIndex;

    public WrapContentViewPager(Context context) {
        super(context);
        measuredHeight = 0;
        children = new LinkedHashMap<Integer, View>();
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        measuredHeight = 0;
        children = new LinkedHashMap<Integer, View>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // get returns null for an absent key, and that case falls through to the stored height;
        // with an empty map nothing is measured.
        if(children.size() > currentIndex) {
            View child = children.get(currentIndex);
            if (child != null) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = child.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight,MeasureSpec.EXACTLY));
    }
}
