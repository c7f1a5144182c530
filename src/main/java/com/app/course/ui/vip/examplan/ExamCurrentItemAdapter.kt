/*
 * RecyclerView adapter that renders one row per RoundEntity, showing the round type and its start
 * and end dates. The list can be null, which counts as zero rows, and setRoundList swaps it in and
 * redraws every row.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.R
import com.app.course.entity.RoundEntity

class ExamCurrentItemAdapter(
    private var context: Context, private var roundList: List<RoundEntity>?
) : BaseRecyclerAdapter<ExamCurrentItemAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_current_change_subject, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Reads the entity by position, so the list must still hold at least position + 1 items
        // when a row is bound.
        val entity: RoundEntity? = roundList?.get(position)
        holder?.bind(entity)
    }

    override fun _getItemCount(): Int {
        // A null list gives zero rows, so no bind call reaches the list.
        return roundList?.size ?: 0
    }

    fun setRoundList(roundList: List<RoundEntity>?) {
        this.roundList = roundList
        // Redraws every row, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(entity: RoundEntity?) {
            // Each '-' in the date string becomes '.'; a null entity or a null date yields an
            // empty string, so the time row then reads only " ~ ".
            val startDate = entity?.roundStartDate?.replace("-", ".").orEmpty()
            val endDate = entity?.roundEndDate?.replace("-", ".").orEmpty()
            // The round type, or an empty string if it is missing, gets a fixed text suffix.
            itemView.findViewById<TextView>(R.id.tv_round_name)?.text = "${entity?.roundType.orEmpty()}时间"
            itemView.findViewById<TextView>(R.id.tv_round_time)?.text = "$startDate ~ $endDate"
        }
    }
}
