/*
 * Lists the entries inside one outer mistake item. Every row holder gets the same outer item and
 * type, and binding casts each item to CurrentTermItemEntity before passing it to the holder.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.view.ViewGroup
import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.exam.BaseNoHeadRecyclerAdapter
import com.app.course.newquestionlibrary.mistakencollection.viewholder.CourseContentHolder

internal class MistakeInnerContentAdapter(mContext: Context, private val outerData: MistakeCourseUIInterface, private var type: String)
    : BaseNoHeadRecyclerAdapter<CurrentTermItemEntity,CourseContentHolder>(mContext)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseContentHolder {
        return CourseContentHolder(parent,outerData,type)
    }

    override fun onBindViewHolder(holder: CourseContentHolder, position: Int) {
        val item: CurrentTermItemEntity = getItem(position)  as CurrentTermItemEntity
        holder.bind(item)
    }
}
