/*
 * Feeds a RecyclerView an endlessly repeating run of comment items, each showing an avatar and a
 * formatted line built from the nickname and content. Whenever comments exist, the item count is
 * reported as a huge value, and binding wraps each position back into the real list.
 */
package com.app.course.ui.free

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.FreeLearnCommentEntity
import com.facebook.drawee.view.SimpleDraweeView

class FreeCommentAdapter(mContext: Context, private val comments: List<FreeLearnCommentEntity>?) : BaseRecyclerAdapter<FreeCommentAdapter.ViewHolder>() {

    private val context: Context = mContext

    override fun _getItemCount(): Int {
        // Any non-empty list reports Integer.MAX_VALUE items so scrolling appears endless; a null
        // or empty list reports zero.
        return if ((comments?.size ?: 0) > 0) Integer.MAX_VALUE else 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.item_comment_teacher, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (CollectionUtils.isEmpty(comments)) {
            return
        }
        // Wraps the position onto the real list: with three comments, position 7 binds index 1.
        val index = position % comments!!.size
        val entity = comments[index]
        holder?.bind(entity)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val rootView = mView

        fun bind(entity: FreeLearnCommentEntity?) {
            // A missing avatar falls back to an empty string before it reaches the image view.
            rootView.findViewById<SimpleDraweeView>(ViewIds.sv_head).setImageURI(entity?.avatar ?: "")
            rootView.findViewById<TextView>(ViewIds.tv_comment_content).text =
                    context.getString(StringResources.free_learn_danmaku_content, entity?.nickname, entity?.content)
        }

    }

}
