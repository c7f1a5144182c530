/*
 * ViewPager whose height is set to a fixed value while a page tagged with the current position is
 * attached. setCurrentPosition stores which page is current and requests a layout. onMeasure then
 * finds the child with the matching tag and sizes the pager to minChildHeight, or to the screen
 * height when that is zero.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.DensityUtils;

public class ViewPagerDynamicHeight extends ViewPager {
    private int minChildHeight;
    private int currentPosition;

    public ViewPagerDynamicHeight(Context context) {
        this(context, null);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        requestLayout();
    }

    public ViewPagerDynamicHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child needs a tag whose text parses as an integer, or parseInt throws. When no
        // child matches, height stays 0 and the pager is measured at exactly zero height.
        int height = 0;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                if (Integer.parseInt(String.valueOf(child.getTag())) == currentPosition) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    // the page height is the configured minimum, falling back to the screen height
                    height = minChildHeight;
                    if (height == 0) {
                        height = DensityUtils.getScreenHeight(getContext());
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }

    /**
     * Animates the page change only while the pager holds focus; otherwise it jumps straight to
     * the page.
     */
    @Override
    public void setCurrentItem(int item) {
        if(this.hasFocus()){
            super.setCurrentItem(item,true);
        }else{
            super.setCurrentItem(item,false);
        }
    }

    /**
     * Takes effect on the next measure pass, because nothing here requests a layout.
     */
    public void setMinChildHeight(int minChildHeight) {
        this.minChildHeight = minChildHeight;
    }

}
