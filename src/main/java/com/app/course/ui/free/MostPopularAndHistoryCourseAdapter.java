package com.app.course.ui.free;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of the free-course history screen: page 0 the past lessons, page 1 the most
 * watched ones.
 */
public class MostPopularAndHistoryCourseAdapter extends FragmentPagerAdapter {

    public MostPopularAndHistoryCourseAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new HistoryCourseFragment() : new MostPopularCourseFragment();
    }
}
