/*
 * Header row of the all-course list. It shows the total lesson count through an HTML-formatted
 * string and forwards taps on both the download text and the download icon to the listener. bind
 * ignores its value and reads totalCount, so setTotalCount must run before bind for the count to
 * appear.
 */
package com.app.ucapp.ui.learn

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.core.greendao.entity.LessonEntity
import com.norrovel.app.R
import kotlinx.android.synthetic.main.item_all_course_header.view.*

class AllCourseTitleHolder(parent: ViewGroup) : LearnTaskBaseHolder<LessonEntity>(LayoutInflater
        .from(parent.context).inflate(R.layout.item_all_course_header, parent, false)){
    var listener: HeaderClickListener? = null



    override fun bind(value: LessonEntity?) {
        val totalCourseTv = itemView.total_course
        totalCourseTv.text = Html.fromHtml(itemView.resources.getString(R.string.learn_task_all_course,totalCount))
        itemView.tv_download_all_course_header.setOnClickListener {
            listener?.onDownloadClick()
        }
        itemView.iv_download_all_course_header.setOnClickListener {
            listener?.onDownloadClick()
        }
    }
    // Stays 0 until setTotalCount is called, and the header then shows a count of 0.
    private var totalCount = 0
    fun setTotalCount(totalCount: Int, isCurrentSubject: Boolean) {
        this.totalCount = totalCount
    }

    interface HeaderClickListener {

        fun onDownloadClick()
    }
}
