/*
 * Renders video anchor chapters as tiles, each showing a P-number, the formatted start time and a
 * thumbnail, with one tile highlighted as selected. Clicking a tile asks
 * PointVideoPositionPresenter to seek to that chapter's time, moves the highlight through
 * setSelectedPosition and logs two user actions. The selection is held only in selectedPosition,
 * and each change rebinds all rows so the previous tile loses its highlight. The hosting fragment
 * can also move the highlight from outside through the same method.
 */
package com.app.course.ui.video.newVideo.anchor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.CompatUtils
import com.app.course.ColorRes2
import com.app.course.DrawableIds
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.util.DurationFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.zalrerex.sdk.module.ChapterEntity
import org.jetbrains.anko.sdk27.coroutines.onClick

class PointVideoPositionAdapter(
    private val context: Context,
    dataList: List<ChapterEntity>,
    private val presenter: PointVideoPositionPresenter,
    private val teacherUnitId: Long
) : RecyclerView.Adapter<PointVideoPositionAdapter.PointVideoPositionViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Fixed at construction; the adapter has no method to replace it.
     */
    private var dataList: List<ChapterEntity>
    /**
     * -1 means no tile is highlighted, so every row binds as unselected until a selection is set.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(holder: PointVideoPositionViewHolder, position: Int) {
        holder.bind(dataList[position], position, if (selectedPosition == position) true else false, context, presenter, this, teacherUnitId)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the old and the new selected rows must rebind.
        notifyDataSetChanged()
    }

    class PointVideoPositionViewHolder(viewGroup: View) : RecyclerView.ViewHolder(viewGroup) {
        fun bind(
            chapterEntity: ChapterEntity,
            position: Int,
            isSelected: Boolean,
            context: Context,
            presenter: PointVideoPositionPresenter,
            pointVideoPositionAdapter: PointVideoPositionAdapter,
            teacherUnitId: Long
        ) {
            val startTime = chapterEntity.time
            // time is a String parsed here, so non-numeric text throws NumberFormatException
            // during bind. toInt drops fractions, so "125.8" is formatted as 125.
            val duration = startTime.toFloat()
            // Labels count from one: position 0 shows P1.
            itemView.findViewById<TextView>(ViewIds.item_point_video_position_num_textview).text =
                "P" + (position + 1)
            itemView.findViewById<TextView>(ViewIds.item_point_video_position_time).text = DurationFormatter.formatDuration(duration.toInt())
            // Both branches set the same five properties, so a recycled holder never keeps styling
            // from its previous row.
            if (isSelected) {
                itemView.findViewById<RelativeLayout>(ViewIds.item_point_video_position_time_layout)
                    .setBackgroundColor(Color.parseColor("#fff0f0"))
                itemView.findViewById<ImageView>(ViewIds.item_point_video_position_play).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.item_point_video_position_time)
                    .setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ce0000))
                itemView.findViewById<TextView>(ViewIds.item_point_video_position_num_textview)
                    .setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_t70_ce0000))
                itemView.findViewById<RelativeLayout>(ViewIds.item_point_video_position_layout)
                    .setBackgroundResource(DrawableIds.point_video_position_bg)
            } else {
                itemView.findViewById<RelativeLayout>(ViewIds.item_point_video_position_time_layout)
                    .setBackgroundColor(Color.parseColor("#f5f5f5"))
                itemView.findViewById<ImageView>(ViewIds.item_point_video_position_play).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.item_point_video_position_time)
                    .setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_666666))
                itemView.findViewById<TextView>(ViewIds.item_point_video_position_num_textview)
                    .setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_cccccc))
                itemView.findViewById<RelativeLayout>(ViewIds.item_point_video_position_layout)
                    .setBackgroundResource(DrawableIds.point_video_position_unselect_bg)
            }

            itemView.findViewById<SimpleDraweeView>(ViewIds.item_point_video_position_image).setImageURI(chapterEntity.thumb)
            // The listener is replaced on every bind and captures this bind's position and
            // chapter.
            itemView.findViewById<RelativeLayout>(ViewIds.item_point_video_position_layout).onClick {
                // Seeking and moving the highlight come before logging, and logging throwables are
                // swallowed, so a logging failure cannot undo or block either step.
                presenter.seekToTime(chapterEntity.time)
                pointVideoPositionAdapter.setSelectedPosition(position)
                // statistics errors are ignored
                try {
                    // Both events carry the same extra value, the unit id and formatted start; for
                    // example, unit 42 gives "42;" followed by the formatted time.
                    com.app.core.utils.UserActionLog.recordAction(
                        context,
                        "click_anchor",
                        "replaypage",
                        teacherUnitId.toString() + ";" + DurationFormatter.formatDuration(duration.toInt())
                    )
                    com.app.core.utils.UserActionLog.recordAction(
                        context,
                        "click_chapte_pic",
                        "replaypage",
                        teacherUnitId.toString() + ";" + DurationFormatter.formatDuration(duration.toInt())
                    )
                } catch (ignore: Throwable) {
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointVideoPositionViewHolder {
        return PointVideoPositionViewHolder(inflater.inflate(LayoutRes2.item_point_video_position, parent, false)
        )
    }

    /**
     * Assigns the two properties declared without initializers; the inflater comes from the
     * constructor context.
     */
    init {
        this.dataList = dataList
        inflater = LayoutInflater.from(context)
    }
}
