/*
 * Supplies a fixed list of fragments and matching tab titles to a ViewPager. Page i shows
 * mFragments[i] titled mTitles[i], so mTitles needs at least as many entries as mFragments.
 */
package com.app.bbs.user.profile.teacher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * @file 老师个人主页(ViewPager)
 * @module User/Profile/Teacher
 */

class TeacherPFileVPagerAdapter(
    private val mFragments: List<Fragment>,
    private val mTitles: Array<String>,
    fm: FragmentManager
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]

    /**
     * Keeps the default, which reports each page as unchanged.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun getPageTitle(position: Int): CharSequence = mTitles[position]

}
