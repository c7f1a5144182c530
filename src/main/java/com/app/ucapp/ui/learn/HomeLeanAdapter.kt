/*
 * Pager adapter that builds one LearnItemFragment per subject and passes it the order and package
 * values as arguments. setSubjectList replaces the list and notifies the pager. Because
 * getItemPosition returns POSITION_NONE, every notify recreates all pages so they reflect the new
 * list.
 */
package com.app.ucapp.ui.learn

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.app.core.greendao.entity.SubjectEntityNew

class HomeLeanAdapter(private var subjectList: List<SubjectEntityNew>, private val orderDetailId:Int, private val isPaid:Int, private val packageId:Int, private val packageName:String,fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    fun setSubjectList(subjectList:List<SubjectEntityNew>){
        this.subjectList = subjectList
        notifyDataSetChanged()
    }

    override fun getCount(): Int = subjectList.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("orderDetailId", orderDetailId)
        // Bounded by getCount, so position is always a valid index here.
        bundle.putParcelable("subjectEntity", subjectList[position])
        bundle.putInt("currentIsPaid",isPaid)
        bundle.putInt("currentPackageId",packageId)
        bundle.putString("currentPackageName",packageName)
        val fragment = LearnItemFragment()

        fragment.arguments = bundle

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A subject named "其他" is titled "活动课", a null name gives "", and an out-of-range position
        // gives "".
        return if (subjectList.isNotEmpty() && position<subjectList.size) if (subjectList[position].subjectName == "其他") "活动课" else subjectList[position].subjectName ?: "" else ""
    }

    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
