package com.app.core.ui;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The banner's pager when the banner sits in a RecyclerView: a pager the list detaches and attaches
 * again keeps turning its pages with their animation (ViewPager would take the next layout for its
 * first and jump).
 */
public class BannerViewPagerInRecyclerView extends ViewPager {
    public BannerViewPagerInRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Field firstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            firstLayout.setAccessible(true);
            firstLayout.set(this, false);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
