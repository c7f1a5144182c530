/*
 * ViewPager that sizes itself to the content height of one page, chosen by heightIndex, so it can
 * sit inside a scrolling parent. setHeightIndex stores the index and requests a layout. onMeasure
 * then measures the matching child with no height limit and uses that height exactly.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 解决ViewPager放在NestedScrollView中不能自适应高度
 * 通过重新设置高度
 */

public class ViewPagerForScrollView extends ViewPager {
    public ViewPagerForScrollView(Context context) {
        super(context);
        int mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Pages are matched by tag with an offset of one: index 0 selects the child tagged 1, and
     * index 2 the child tagged 3.
     */
    public void setHeightIndex(int heightIndex) {
        this.heightIndex = heightIndex;
        requestLayout();
    }

    private int heightIndex;


    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = 0;
        if (getChildCount() > 0) {

            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // Child tags must parse as integers or parseInt throws. With no match the pager
                // gets zero height; if several children match, the last one in child order wins.
                if (Integer.parseInt(String.valueOf(child.getTag())) == heightIndex+1) {
                    // UNSPECIFIED lets the child report its full content height rather than one
                    // limited by the pager.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = child.getMeasuredHeight();
                }
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }
    /**
     * Animates only while focused; otherwise it switches pages without animation.
     */
    @Override
    public void setCurrentItem(int item) {
        if(this.hasFocus()){
            super.setCurrentItem(item,true);
        }else{
            super.setCurrentItem(item,false);
        }
    }

}
