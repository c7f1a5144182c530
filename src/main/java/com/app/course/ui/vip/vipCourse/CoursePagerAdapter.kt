/*
 * Builds one NewCoursePageFragment per term subject for a ViewPager. The full TermSubjectEntity is
 * handed over through the shared MemoryCache, under the key "NewCoursePageFragment" plus the page
 * position. The counts and the schedule text travel in the fragment's arguments, together with the
 * adapter-wide hasExamPlan and currentTermCode values.
 */
package com.app.course.ui.vip.vipCourse

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.core.utils.CollectionUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.entity.TermSubjectEntity

class CoursePagerAdapter(
    fm: FragmentManager,
    private val entities: List<TermSubjectEntity>?,
    private val hasExamPlan: Int, private val currentTermCode: Int
) : FragmentStatePagerAdapter(fm) {
    /**
     * Removes the same position-based keys that getItem writes, for positions 0 to size-1; a null
     * list removes nothing.
     */
    fun clearCachedFragments() {
        val size = entities?.size ?: 0
        for (i in 0 until size) {
            MemoryCache.getInstance().remove("NewCoursePageFragment" + i)
        }
    }

    override fun getCount(): Int {
        return entities?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        if (CollectionUtils.isEmpty(entities)) {
            return Fragment()
        }
        val subjectEntity = entities!![position]
        val fragment: Fragment = NewCoursePageFragment()
        val memoryCache = MemoryCache.getInstance()
        val bundle = Bundle()
        // The key for position 2 is "NewCoursePageFragment2", which the page reads back using the
        // "position" argument put below.
        memoryCache.put(
            "NewCoursePageFragment$position",
            subjectEntity
        )
        bundle.putString("studySchedule", subjectEntity.studySchedule)
        bundle.putInt("termTotalLessonCount", subjectEntity.termTotalLessonCount)
        bundle.putInt(
            "termStartedLessonCount",
            subjectEntity.termStartedLessonCount
        )
        bundle.putInt("termAttendLessonCount", subjectEntity.termAttendLessonCount)
        bundle.putInt("hasExamPlan", hasExamPlan)
        bundle.putInt("currentTermCode", currentTermCode)
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returning null hands nothing to restoreState, so pages are created again through getItem
     * instead of from saved fragment states.
     */
    override fun saveState(): Parcelable? {
        // 不保留状态
        return null
    }
}
