/*
 * Shows the title of a subject group that has no course content, using a layout with no nested
 * list.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.MistakeCourseUIInterface

class SubjectEmptyHolder(parent: ViewGroup) : MistakeBaseHolder<MistakeCourseUIInterface>(
    LayoutInflater.from(parent.context)
        .inflate(LayoutRes2.item_mistake_subject_empty, parent, false)
) {
    override fun bind(t: MistakeCourseUIInterface) {
        itemView.findViewById<TextView>(ViewIds.mistake_title).text = t.getTitle()
    }
}
