/*
 * Works like SubjectTitleHolder with the type fixed to the wrong type, but hides the group title
 * after binding.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.course.ViewIds
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.newquestionlibrary.mistakencollection.HomeMistakeNCollectionActivity

class SubjectHidenTitleHolder(parent: ViewGroup) : SubjectTitleHolder(
    parent, HomeMistakeNCollectionActivity.getWrongType()
) {

    override fun bind(t: MistakeCourseUIInterface) {
        // super.bind runs first, so the title is hidden after it has been filled.
        super.bind(t)
        itemView.findViewById<TextView>(ViewIds.mistake_title).visibility = View.GONE
    }
}
