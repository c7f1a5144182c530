/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.app.ucapp.ui.learn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeLearnPagerAdapter(
    private val fragmentList: ArrayList<Fragment>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * POSITION_NONE makes the pager treat every page as changed and rebuild it on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
