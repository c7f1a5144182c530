/*
 * Hands a ViewPager the pages of the downloading screen by position, building a new fragment on
 * each getItem call. FragmentPagerAdapter keeps the fragment it got for a position and reuses it
 * while its FragmentManager still holds it.
 */
package com.app.course.ui.VideoDown;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.course.ui.Download.DownloadingAudioFragment;
import com.app.course.ui.Download.DownloadingCoursewareFragment;
import com.app.course.ui.Download.DownloadingFragment;

/**
 * The pages of the downloading screen, in its tab order: 0 course videos, 1 audio, 2 courseware,
 * 3 other resources.
 */
public class DownMangmentViewpagerAdapter extends FragmentPagerAdapter {

    public DownMangmentViewpagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new VideoDownloadingFragment();
            case 1:
                return new DownloadingAudioFragment();
            case 2:
                return new DownloadingCoursewareFragment();
            default:
                return new DownloadingFragment();
        }
    }

    @Override
    public int getCount() {
        // The pager only asks getItem for positions 0 to 3, so the default branch serves position
        // 3.
        return 4;
    }
}
