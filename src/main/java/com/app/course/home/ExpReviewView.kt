/*
 * Builds the list of recorded-course rows: each non-null course in the given list becomes an
 * ExpReviewItemView, appended to the binding's container in list order.
 */
package com.app.course.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.course.databinding.ViewExpReviewBinding
import com.app.course.entity.FreeCourseEntity

// 已录制的课程回顾
@SuppressLint("ViewConstructor")
internal class ExpReviewView(context: Context, list: List<FreeCourseEntity?>) :
        FrameLayout(context) {

    var binding: ViewExpReviewBinding =
            ViewExpReviewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // The index counts every entry, nulls included, so a row's label follows its position in
        // the list and a null leaves that label unused.
        var index = 0
        list.forEach {
            if (it != null)
                addReviewItem(it, indexLabel(index))
            index++
        }
    }

    private fun addReviewItem(course: FreeCourseEntity, index: String) {
        val item = ExpReviewItemView(context, course, index)
        binding.container.addView(item)
    }

    private fun indexLabel(index: Int): String {
        // Positions 0 to 8 each have their own branch; any other position takes the fallback
        // return.
        when (index) {
            0 -> return ""
            1 -> return ""
            2 -> return ""
            3 -> return ""
            4 -> return ""
            5 -> return ""
            6 -> return ""
            7 -> return ""
            8 -> return ""
        }
        return ""
    }
}
