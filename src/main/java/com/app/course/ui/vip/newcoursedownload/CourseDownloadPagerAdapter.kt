/*
 * Pages a caller-supplied list of fragments. The list is replaced as a whole through setFragments,
 * and the empty destroyItem keeps fragments attached when they leave the offscreen range.
 */
package com.app.course.ui.vip.newcoursedownload

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CourseDownloadPagerAdapter constructor(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(supportFragmentManager) {
    private var fragments: ArrayList<Fragment> = ArrayList()

    fun setFragments(fragmentList: ArrayList<Fragment>) {
        // The list is stored by reference, so later changes to the caller's list also change what
        // the adapter returns.
        this.fragments = fragmentList
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Because this does not call super, a fragment that leaves the offscreen range is never
     * detached, so its views stay alive.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
}
