/*
 * Gives a ViewPager a fixed list of StudyReportFragment pages, and reports zero pages when the
 * list is null. Returning POSITION_NONE makes the ViewPager rebuild every page after
 * notifyDataSetChanged.
 */
package com.app.course.ui.studyReport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NewStudyPagerAdapter(fm : FragmentManager, private var fragments :ArrayList<StudyReportFragment>?) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        if (fragments != null){
            return fragments!![position]
        }
        return Fragment()
    }

    override fun getCount(): Int = fragments?.size ?: 0

    override fun getItemPosition(obj :Any) :Int {
        return POSITION_NONE
    }

}
