/*
 * Renders an exam answer card as a grid of numbered cells, one per ExamCardEntity, and passes a
 * tapped cell to an optional OnCardClickListener. The adapter only sizes the list and creates
 * holders. MyHolder.bind does all the styling, choosing an icon, background and text colour from
 * three inputs: whether the cell's sequence equals currentSequence, the entity's correct code, and
 * the night-mode flag from AccountUtils. The list and currentSequence are fixed at construction,
 * so moving the highlight needs a new adapter. showNoAnswer changes only how codes 0 and 4 are
 * drawn.
 */
package com.app.course.questionbank.examdialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.AccountUtils
import com.app.course.R
import com.app.course.questionbank.ExamCardEntity
import kotlinx.android.synthetic.main.exam_answer_card_item.view.*
import org.jetbrains.anko.textColorResource

/**
 * mContext is used both to inflate rows and to read night mode. A null listener makes taps do
 * nothing.
 */
class ExamAnswerCardAdapter(
    private val mContext: Context,
    private val cardList: List<ExamCardEntity>,
    private val currentSequence: Int,
    private val listener: OnCardClickListener?,
    private val showNoAnswer: Boolean
) : BaseRecyclerAdapter<ExamAnswerCardAdapter.MyHolder>() {
    override fun _getItemCount(): Int {
        return cardList.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.exam_answer_card_item,
                parent,
                false
            )
        )
    }

    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        // position stays below cardList.size because _getItemCount reports that size. A null
        // holder is skipped.
        holder?.bind(cardList[position])
    }

    interface OnCardClickListener {
        fun onCardClick(cardEntity: ExamCardEntity)
    }

    inner class MyHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind(cardEntity: ExamCardEntity) {
            // The sequence number is shown as plain text, so 7 becomes "7".
            itemView.tv_exam_card_sequence.text = cardEntity.sequence.toString()

            // Night mode is read again on every bind rather than cached in the adapter.
            val night = AccountUtils.isNightMode(mContext)
            when {
                // The card of the question currently shown is highlighted
                cardEntity.sequence == currentSequence -> {
                    val upIcon =
                        if (night) R.drawable.exam_card_up_icon_night else R.drawable.exam_card_up_icon
                    val bg =
                        if (night) R.drawable.exam_card_answering_night else R.drawable.exam_answer_current_circle
                    val textColor =
                        if (night) R.color.color_value_9D483E else R.color.color_value_ff7767
                    // Visibility is set in both branches because holders are recycled. Without it,
                    // a row that once showed the current card would keep its up icon.
                    itemView.iv_exam_card_up_icon.visibility = View.VISIBLE
                    itemView.iv_exam_card_up_icon.setImageResource(upIcon)
                    itemView.rl_exam_card.setBackgroundResource(bg)
                    itemView.tv_exam_card_sequence.textColorResource = textColor
                }
                else -> {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    itemView.iv_exam_card_up_icon.visibility = View.INVISIBLE
                    val defaultTextColor =
                        if (night) R.color.color_value_99ffffff else R.color.white
                    // The default colour is set first, and codes 0/4 (with showNoAnswer) and 5
                    // then overwrite it. So this line must stay before the when.
                    itemView.tv_exam_card_sequence.textColorResource = defaultTextColor
                    // Background depends on the answer state of the card
                    when (cardEntity.correct) {
                        // Codes 1, 2 and 3 change only the background and keep the default text
                        // colour. Any code outside 0–5 sets no background in this branch.
                        1 -> {
                            val bg =
                                if (night) R.drawable.exam_card_right_answer_night else R.drawable.exam_card_right_answer
                            itemView.rl_exam_card.setBackgroundResource(bg)
                        }
                        2 -> {
                            val bg =
                                if (night) R.drawable.exam_card_right_error_night else R.drawable.exam_card_right_error
                            itemView.rl_exam_card.setBackgroundResource(bg)
                        }
                        3 -> {
                            val bg =
                                if (night) R.drawable.exam_half_right_icon_night else R.drawable.exam_half_right_icon
                            itemView.rl_exam_card.setBackgroundResource(bg)
                        }
                        // Codes 0 and 4 share one style. With showNoAnswer they get the no-answer
                        // drawable and a dimmer text colour; otherwise they get the un-answer
                        // drawable and keep the default colour.
                        4, 0 -> {
                            val bg = if (showNoAnswer) {
                                val textColor =
                                    if (night) R.color.color_value_t50_ffffff else R.color.color_value_666666
                                itemView.tv_exam_card_sequence.textColorResource = textColor
                                if (night) R.drawable.exam_card_no_answer_night else R.drawable.exam_card_no_answer
                            } else {
                                if (night) R.drawable.exam_card_un_answer_night else R.drawable.exam_card_un_answer
                            }
                            itemView.rl_exam_card.setBackgroundResource(bg)
                        }
                        // Code 5 is the only one outside the current card that sets both a
                        // background and a green-valued text colour.
                        5 -> {
                            val bg =
                                if (night) R.drawable.exam_card_has_answer_night else R.drawable.exam_card_has_answer
                            val textColor =
                                if (night) R.color.color_value_317e57 else R.color.color_value_61b308
                            itemView.rl_exam_card.setBackgroundResource(bg)
                            itemView.tv_exam_card_sequence.textColorResource = textColor
                        }
                    }

                }
            }
            // The listener is attached on each bind, so a recycled row reports the entity it now
            // shows, not the one it was created for.
            itemView.setOnClickListener {
                listener?.onCardClick(cardEntity)
            }
        }
    }
}
