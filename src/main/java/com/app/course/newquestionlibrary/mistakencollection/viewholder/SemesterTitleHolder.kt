/*
 * Shows a semester group as a title above a nested list of its courses. Each bind gives the nested
 * RecyclerView a new MistakeInnerContentAdapter built from the group and the type string, which
 * fill that list with CourseContentHolder rows.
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

class SemesterTitleHolder(parent: ViewGroup, private var type: String) : MistakeBaseHolder<MistakeCourseUIInterface>(
    LayoutInflater.from(parent.context)
        .inflate(LayoutRes2.item_mistake_semester_wrapper, parent, false)
) {
    override fun bind(t: MistakeCourseUIInterface) {
        itemView.findViewById<TextView>(ViewIds.mistake_title).text = t.getTitle()
        // A new adapter is created on every bind, so the nested list always matches the group
        // currently bound.
        val recyclerAdapter: BaseNoHeadRecyclerAdapter<CurrentTermItemEntity, CourseContentHolder> = MistakeInnerContentAdapter(itemView.context, t, type)
        // The course list is cast to entity items before it is passed to the adapter.
        recyclerAdapter.setItems(t.getCourseList() as List<CurrentTermItemEntity>?)
        itemView.findViewById<RecyclerView>(ViewIds.item_mistake_recyclerview).adapter = recyclerAdapter
    }
}
