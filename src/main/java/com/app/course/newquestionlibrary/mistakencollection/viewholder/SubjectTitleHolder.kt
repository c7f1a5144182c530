/*
 * Shows a subject group as a title above a nested list of its courses, built with the subject
 * layout. The type string is passed to each MistakeInnerContentAdapter, and from there decides
 * which empty message course rows show. The class is open, so subclasses can change the bound row
 * after super.bind.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.exam.BaseNoHeadRecyclerAdapter
import com.app.course.newquestionlibrary.mistakencollection.MistakeInnerContentAdapter

open class SubjectTitleHolder(parent: ViewGroup, private var type: String) : MistakeBaseHolder<MistakeCourseUIInterface>(
    LayoutInflater.from(parent.context)
        .inflate(LayoutRes2.item_mistake_subject_wrapper, parent, false)
) {
    override fun bind(t: MistakeCourseUIInterface) {
        itemView.findViewById<TextView>(ViewIds.mistake_title).text = t.getTitle()
        // As with the semester holder, a new adapter is created for each bind.
        val recyclerAdapter: BaseNoHeadRecyclerAdapter<CurrentTermItemEntity, CourseContentHolder> = MistakeInnerContentAdapter(itemView.context, t, type)
        recyclerAdapter.setItems(t.getCourseList() as List<CurrentTermItemEntity>?)
        itemView.findViewById<RecyclerView>(ViewIds.item_mistake_recyclerview).adapter = recyclerAdapter
    }
}
