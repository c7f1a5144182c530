/*
 * Shows one answer-card cell per ExamCardEntity, with the question's sequence number drawn on a
 * background picked from the card's correct code and the night-mode setting. The RecyclerView
 * calls _getItemCount, _onCreateViewHolder and _onBindViewHolder. MyHolder.bindCard then fills the
 * cell and sends taps to the optional ItemClickListener.
 */
package com.app.course.questionbank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.AccountUtils
import com.app.course.R
import kotlinx.android.synthetic.main.exam_answer_result_item.view.*

/**
 * 卡片适配器
 */
class ExamWorkResultAdapter(
        private var context: Context,
        private var cards: List<ExamCardEntity>?,
        private var listener: ItemClickListener?
) : BaseRecyclerAdapter<ExamWorkResultAdapter.MyHolder>() {

    interface ItemClickListener {
        fun onItemClick(examCardEntity: ExamCardEntity)
    }

    // A null card list counts as zero items, so nothing is ever bound.
    override fun _getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.exam_answer_result_item, group, false))
    }

    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        holder?.bindCard(cards?.get(position))
    }

    inner class MyHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindCard(card: ExamCardEntity?) {
            if (card == null) return
            val isNightMode = AccountUtils.isNightMode(context)
            val textColor = ContextCompat.getColor(context, if (isNightMode) R.color.color_value_t50_ffffff else R.color.white)
            // 设置序号
            itemView.tv_exam_card_sequence.text = card.sequence.toString()
            itemView.tv_exam_card_sequence.setTextColor(textColor)
            // A correct code of 1 picks the right-answer background, 2 the error background and 3
            // the half-right icon. Any other value, such as 0, picks the unanswered background,
            // and each choice has a night variant.
            when (card.correct) {
                1 -> itemView.tv_exam_card_sequence.background =
                        ContextCompat.getDrawable(context, if (isNightMode) R.drawable.exam_card_right_answer_night else R.drawable.exam_card_right_answer)
                2 -> itemView.tv_exam_card_sequence.background =
                        ContextCompat.getDrawable(context, if (isNightMode) R.drawable.exam_card_right_error_night else R.drawable.exam_card_right_error)
                3 -> itemView.tv_exam_card_sequence.background =
                        ContextCompat.getDrawable(context, if (isNightMode) R.drawable.exam_half_right_icon_night else R.drawable.exam_half_right_icon)
                else ->
                    itemView.tv_exam_card_sequence.background =
                            ContextCompat.getDrawable(context, if (isNightMode) R.drawable.exam_card_un_answer_night else R.drawable.exam_card_un_answer)
            }
            // The listener covers the whole cell and captures this card, so rebinding a recycled
            // cell points it at the new card. With a null listener, taps do nothing.
            itemView.setOnClickListener { listener?.onItemClick(card) }
        }
    }

}
