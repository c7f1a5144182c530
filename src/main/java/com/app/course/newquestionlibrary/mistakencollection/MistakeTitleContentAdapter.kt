/*
 * Drives the top-level mistake list. setItems swaps in the data, getItemViewType picks a numeric
 * code from each item's class and content, and onCreateViewHolder maps that code to a holder class
 * that binds the item.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.CollectionUtils
import com.app.course.entity.MistakeClassifyBySubject
import com.app.course.entity.MistakeClassifyByTeam
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.newquestionlibrary.mistakencollection.viewholder.MistakeBaseHolder
import com.app.course.newquestionlibrary.mistakencollection.viewholder.MistakeUnknownHolder
import com.app.course.newquestionlibrary.mistakencollection.viewholder.SemesterTitleHolder
import com.app.course.newquestionlibrary.mistakencollection.viewholder.SubjectEmptyHolder
import com.app.course.newquestionlibrary.mistakencollection.viewholder.SubjectHidenTitleHolder
import com.app.course.newquestionlibrary.mistakencollection.viewholder.SubjectTitleHolder
import java.util.ArrayList

class MistakeTitleContentAdapter(mContext: Context, private var type: String) :RecyclerView.Adapter<MistakeBaseHolder<in MistakeCourseUIInterface>>()  {



    /**
     * Replaced wholesale by setItems; the caller must notify the adapter afterwards, as
     * MistakeFragment does.
     */
    private var items: List<MistakeCourseUIInterface> = ArrayList()

    private fun getItem(position: Int): MistakeCourseUIInterface {
        return items[position]
    }

    override fun onBindViewHolder(holder: MistakeBaseHolder<in MistakeCourseUIInterface>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Codes: a team item that is the only item gives 4, even when it has courses. Otherwise a
     * subject item gives 2, a team item with an empty course list gives 3 and other team items
     * give 1. Any other type falls back to the default code 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (itemCount == 1 && item is MistakeClassifyByTeam) {
            return 4
        } else if (item is MistakeClassifyBySubject) {
            return 2
        } else if (item is MistakeClassifyByTeam) {
            return if (CollectionUtils.isEmpty(item.getCourseList())) 3 else 1
        } else {
            return super.getItemViewType(position)
        }

    }

    /**
     * Code 0 and any unlisted code go to MistakeUnknownHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MistakeBaseHolder<MistakeCourseUIInterface> {
        val holder: MistakeBaseHolder<MistakeCourseUIInterface>
        holder = when (viewType) {
            1 -> {
                SubjectTitleHolder(parent, type)
            }
            2 -> {
                SemesterTitleHolder(parent, type)
            }
            3 -> {
                SubjectEmptyHolder(parent)
            }
            4 -> {
                SubjectHidenTitleHolder(parent)
            }
            else -> MistakeUnknownHolder(parent)
        }
        return holder
    }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    fun setItems(data: List<MistakeCourseUIInterface>) {
        items = data
    }


}
