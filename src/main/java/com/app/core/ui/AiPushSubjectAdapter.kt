/*
 * A RecyclerView adapter for a list of AiPushSubjectEntity, built on BaseRecyclerAdapter's
 * underscore-prefixed hooks. The row count comes from subjects and is zero while it is null. Each
 * row shows the subject name and a score formatted through a string resource and rendered as HTML.
 * The divider is hidden on the first row, and row taps go to listener.
 */
package com.app.core.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.R
import com.app.core.greendao.entity.AiPushSubjectEntity
import com.app.core.ui.base.BaseRecyclerAdapter

class AiPushSubjectAdapter : BaseRecyclerAdapter<AiPushSubjectAdapter.ViewHolder>() {

    /**
     * Assigned on the first view creation, before any bind can use it.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Captured from the parent at creation; bind uses it to format the score text.
     */
    private var context: Context? = null
    private var subjects: List<AiPushSubjectEntity>? = null
    private var listener: OnItemClickListener? = null


    override fun _getItemCount(): Int {
        return subjects?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // A null parent throws here.
        context = parent!!.context
        inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.ai_push_subject_item, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        viewHolder?.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            // With a null list the subject is null, and the texts fall back to "" and a score of
            // 0.
            val subject = subjects?.get(position)

            // Both branches are needed because holders are recycled: a holder first bound at row 0
            // and reused elsewhere would otherwise keep view_line GONE.
            if (position == 0) {
                itemView.findViewById<View>(R.id.view_line).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tv_subject_name).text = subject?.subjectName ?: ""
            itemView.findViewById<TextView>(R.id.tv_score).text = Html.fromHtml(context?.getString(R.string.ai_push_subject_score, subject?.predictScore ?: 0))

            // listener is read at click time, so one set after binding still receives clicks; the
            // subject was captured at bind time.
            itemView.setOnClickListener {
                listener?.onItemClick(subject)
            }
        }
    }


    interface OnItemClickListener {

        /**
         * 点击列表
         *
         * @param subject
         */
        fun onItemClick(subject: AiPushSubjectEntity?)
    }


}
