/*
 * Serves tab fragments supplied by the caller to a ViewPager; the count and the pages come
 * straight from that list, and destroyItem skips the base behaviour.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyDownloadingPagerAdapter(supportFragmentManager: FragmentManager) :
    FragmentPagerAdapter(supportFragmentManager) {

    private var fragments = arrayListOf<Fragment>()

    /**
     * Swaps the list reference, then notifies the pager so it reads getCount again.
     */
    fun setFragments(fragmentList: ArrayList<Fragment>) {
        this.fragments = fragmentList
        notifyDataSetChanged()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept; nothing is destroyed here.
    }
}
