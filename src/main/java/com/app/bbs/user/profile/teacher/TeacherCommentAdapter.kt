/*
 * Lists teacher comments in a RecyclerView. Each row inflates item_teacher_comment, and
 * ViewHolder.bind reads the adapter's current comments list at the row's position to fill the
 * avatar, nickname, date, star level and content. setComments swaps that shared list and rebinds
 * every row. Avatar taps go to the CommentClickListener with that row's entity.
 */
package com.app.bbs.user.profile.teacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.LayoutIds
import com.app.bbs.ViewIds
import com.app.bbs.entity.teacherprofile.TeacherCommentEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.ui.customView.StarView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * @file 老师评价Adapter
 * @module User/Profile/Teacher
 */

class TeacherCommentAdapter(private val context: Context?, private var comments: List<TeacherCommentEntity>?, private var listener: CommentClickListener?) :
        BaseRecyclerAdapter<TeacherCommentAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null list counts as zero rows, so bind is only asked for positions inside the list.
     */
    override fun _getItemCount(): Int = comments?.size ?: 0

    override fun _onCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.item_teacher_comment, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The base class passes a nullable holder; a null one is skipped.
        holder?.bind(position)
    }

    fun setComments(comments: List<TeacherCommentEntity>?) {
        this.comments = comments
        // Rebinding every row is needed because bind reads comments directly, so rows never bound
        // again would keep showing the old list's data.
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's comments and listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            // The divider is hidden only on the first row, so lines appear only between rows.
            itemView.findViewById<View>(ViewIds.view_line).visibility = if (position == 0) View.GONE else View.VISIBLE
            val item = comments?.get(position)
            item?.let {
                // Null fields are shown as empty text rather than left at a recycled row's old
                // values.
                itemView.findViewById<SimpleDraweeView>(ViewIds.iv_avatar).setImageURI(it.userImageUrl ?: "")
                itemView.findViewById<TextView>(ViewIds.tv_nickname).text = it.userNickName ?: ""
                itemView.findViewById<TextView>(ViewIds.tv_date).text = it.addTime ?: ""
                itemView.findViewById<StarView>(ViewIds.starView).setStars(it.level)
                itemView.findViewById<TextView>(ViewIds.tv_content).text = it.content ?: ""
            }
            // Set even when the item is null, so the listener can receive null.
            itemView.findViewById<SimpleDraweeView>(ViewIds.iv_avatar).setOnClickListener {
                listener?.onCommentClick(item)
            }
        }
    }

    interface CommentClickListener {
        fun onCommentClick(entity: TeacherCommentEntity?)
    }

}
