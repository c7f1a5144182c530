/*
 * Pager adapter that creates one TranscriptFragment per ticket. It reads the package id, ticket id
 * and order-detail id at the same index from three parallel lists, which it holds by reference.
 */
package com.app.course.ui.transcript.adapter;

import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.course.ui.transcript.TranscriptFragment;

public class TranscriptFgtAdapter extends FragmentPagerAdapter {

    ObservableArrayList<Integer> packageIds;
    ObservableArrayList<String> ticketIds;
    ObservableArrayList<Integer> ordDetailIds;

    public TranscriptFgtAdapter(FragmentManager fm, ObservableArrayList<Integer> packageIds,
                                ObservableArrayList<String> ticketIds,
                                ObservableArrayList<Integer> ordDetailIds) {
        super(fm);
        this.packageIds = packageIds;
        this.ticketIds = ticketIds;
        this.ordDetailIds = ordDetailIds;
    }

    @Override
    public int getCount() {
        // The page count follows ticketIds alone, so the other two lists must be at least as long.
        return ticketIds == null ? 0 : ticketIds.size();
    }

    @Override
    public Fragment getItem(int position) {
        // If any list is empty, no fragment is created and null is returned.
        if (CollectionUtils.isEmpty(ticketIds)
                || CollectionUtils.isEmpty(packageIds)
                || CollectionUtils.isEmpty(ordDetailIds)) {
            return null;
        }
        // position is also passed to the fragment as its index.
        return TranscriptFragment.newInstance(packageIds.get(position), ticketIds.get(position),
                ordDetailIds.get(position), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
