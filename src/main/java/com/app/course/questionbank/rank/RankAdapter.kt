/*
 * Binds each RankItemEntity of the list it is given to one item_rank_exam row, showing rank, name,
 * score and answer time. The base adapter's underscored hooks supply the count, create holders and
 * hand each position to MyHolder.bindItem.
 */
package com.app.course.questionbank.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.core.utils.TimeUtils
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.questionbank.examentity.RankItemEntity
import org.jetbrains.anko.backgroundResource

/**
 * Keeps the list reference it receives, so later changes to that list appear only after the
 * RecyclerView rebinds.
 */
class RankAdapter(private val rankList: List<RankItemEntity>) :
    BaseRecyclerAdapter<RankAdapter.MyHolder>() {

    override fun _getItemCount(): Int {
        return rankList.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent?.context)
            .inflate(LayoutRes2.item_rank_exam, parent, false)
        return MyHolder(inflate)
    }

    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        holder?.bindItem(rankList[position], position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(entity: RankItemEntity?, position: Int) {
            entity ?: return

            // The top two rows of the list get the red badge
            itemView.findViewById<TextView>(ViewIds.tv_rank).backgroundResource =
                if (position < 2) DrawableRes2.icon_rank_red else DrawableRes2.icon_rank_grey

            // The badge depends on the row index within this adapter, while the rank text comes
            // from stuRank.
            itemView.findViewById<TextView>(ViewIds.tv_rank).text = entity.stuRank.toString()
            itemView.findViewById<TextView>(ViewIds.tv_name).text = entity.stuName ?: ""
            itemView.findViewById<TextView>(ViewIds.tv_score).text =
                DensityUtils.formatScore(entity.stuScore)
            // As in the activity's own row, the answer time is scaled by 1000 before formatting.
            itemView.findViewById<TextView>(ViewIds.tv_time).text =
                TimeUtils.formatDuration(entity.stuAnswerTime * 1000L)

        }
    }
}
