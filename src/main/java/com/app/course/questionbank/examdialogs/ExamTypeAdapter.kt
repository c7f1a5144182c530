/*
 * Groups answer-card cells by question type. Each row shows a type label and a nested six-column
 * grid driven by its own ExamAnswerCardAdapter. currentSequence, the click listener and
 * showNoAnswer are passed unchanged into every nested adapter, so highlighting and tap handling
 * behave the same across all groups. update swaps in a new group list and redraws every row.
 */
package com.app.course.questionbank.examdialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.AccountUtils
import com.app.course.R
import com.app.course.questionbank.GroupEntity
import kotlinx.android.synthetic.main.exam_type_item.view.*
import org.jetbrains.anko.textColorResource

class ExamTypeAdapter(
    private val mContext: Context,
    private var groups: List<GroupEntity>,
    private val currentSequence: Int,
    private val listener: ExamAnswerCardAdapter.OnCardClickListener?,
    private val showNoAnswer: Boolean
) : BaseRecyclerAdapter<ExamTypeAdapter.MyHolder>() {

    fun update(groups:List<GroupEntity>){
        this.groups = groups
        // notifyDataSetChanged rebinds every row, which rebuilds every nested grid adapter as
        // well.
        notifyDataSetChanged()
    }

    override fun _getItemCount(): Int {
        return groups.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.exam_type_item,
                parent,
                false
            )
        )
    }

    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        holder?.bind(groups[position])
    }

    inner class MyHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind(entity: GroupEntity) {
            itemView.tv_type.text = entity.questionType

            if (AccountUtils.isNightMode(mContext)) {
                itemView.tv_type.textColorResource = R.color.color_value_t50_ffffff
            } else {
                itemView.tv_type.textColorResource = R.color.color_value_666666
            }

            // A new layout manager and a new adapter are built on every bind. With six columns, a
            // group of 14 cards lays out as rows of 6, 6 and 2.
            itemView.rv_items.layoutManager = GridLayoutManager(mContext, 6)
            // A null groupList yields a null adapter, which clears any grid left over on a
            // recycled row.
            itemView.rv_items.adapter = entity.groupList?.let {
                ExamAnswerCardAdapter(
                    mContext,
                    it,
                    currentSequence,
                    listener,
                    showNoAnswer
                )
            }
        }
    }
}
