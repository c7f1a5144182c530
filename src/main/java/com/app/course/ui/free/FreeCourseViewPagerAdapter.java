/*
 * Backs a ViewPager with a caller-supplied list of fragments, one page per list entry in list
 * order.
 */
package com.app.course.ui.free;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * @description:免费课滑动页的adapter
 */
public class FreeCourseViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is stored by reference, so getCount and getItem read whatever it holds at
     * call time.
     */
    private java.util.ArrayList<Fragment> fragments;

    public FreeCourseViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Without super.destroyItem, the fragment manager never detaches pages that scroll out of
     * range, so their views are not rebuilt on return.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; nothing is destroyed.
    }
}
