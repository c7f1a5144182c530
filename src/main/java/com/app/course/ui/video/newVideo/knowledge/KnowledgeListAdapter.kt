/*
 * Binds a nullable list of knowledge entries into rows showing an image, a name and a start time,
 * with one row highlighted. The highlighted row is a single index held by the adapter. Tapping a
 * row sets that index, redraws every row and reports the row's start time to the listener. Count,
 * creation and binding go through the underscore hooks that BaseRecyclerAdapter calls.
 */
package com.app.course.ui.video.newVideo.knowledge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds as Ids
import com.app.course.entity.KnowledgeLisEntity
import com.app.course.util.DurationFormatter
import com.facebook.drawee.view.SimpleDraweeView

class KnowledgeListAdapter(
    private val context: Context,
    private val entities: List<KnowledgeLisEntity>?,
    private val listener: ProgressListener?
) : BaseRecyclerAdapter<KnowledgeListAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 matches no position, so all rows draw unselected until setSelectedIndex; an index beyond
     * the list end also highlights nothing.
     */
    private var selectedIndex: Int = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Rows exist only when the list is non-null, but the lookup stays null-safe; a missing
            // image path becomes an empty URI.
            val entity = entities?.get(position)

            (itemView.findViewById<SimpleDraweeView>(Ids.iv_knowledge) as SimpleDraweeView)
                .setImageURI(entity?.ppt ?: "")
            itemView.findViewById<TextView>(Ids.tv_name).let {
                it.text = entity?.knowledgeNodeName
            }

            // A missing start time counts as 0. toInt truncates before formatting, so 75.9f is
            // formatted as 75.
            val playTime = entity?.startTime ?: 0.0f

            itemView.findViewById<TextView>(Ids.tv_time).text =
                DurationFormatter.formatDuration(playTime.toInt())

            // Both branches set every colour, background and visibility, because a recycled holder
            // may still carry the other state.
            if (selectedIndex == position) {
                itemView.rootView.setBackgroundResource(DrawableRes2.knowledge_item_select_bg)
                itemView.findViewById<TextView>(Ids.tv_name)
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_ce0000))
                itemView.findViewById<TextView>(Ids.tv_time)
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_ce0000))
                itemView.findViewById<TextView>(Ids.tv_online).visibility = View.VISIBLE
            } else {
                itemView.rootView.setBackgroundResource(DrawableRes2.knowledge_item_unselect_bg)
                itemView.findViewById<TextView>(Ids.tv_name)
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_666666))
                itemView.findViewById<TextView>(Ids.tv_time)
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_999999))
                itemView.findViewById<TextView>(Ids.tv_online).visibility = View.GONE
            }


            // Captures this bind's position and playTime. A null listener means a click only moves
            // the highlight.
            itemView.setOnClickListener {
                setSelectedIndex(position)
                listener?.onProgress(playTime)
            }
        }
    }

    override fun _getItemCount(): Int {
        // A null list counts as zero rows.
        return entities?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(LayoutRes2.knowledge_list_item, parent, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Refreshes the whole list, so both the old and the new highlighted rows redraw.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        notifyDataSetChanged()
    }
}
