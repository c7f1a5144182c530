/*
 * Lists error-report options as tappable titles that can each be toggled on or off. bind styles
 * the title text and selector background for day or night. It then installs an ItemClickListener
 * tied to that row's view and entity. A tap flips the entity's selected flag in place and mirrors
 * it onto the title's selected state so the selector drawable can change. Last, it notifies the
 * listener with that same mutated entity, so the caller sees the new flag in its own list.
 */
package com.app.course.questionbank.examdialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.AccountUtils
import com.app.course.R
import kotlinx.android.synthetic.main.item_exam_report_error.view.*

class ExamReportErrorAdapter(
    private val errorList: List<ExamErrorItemEntity>,
    private val listener: OnErrorItemClickListener
) : BaseRecyclerAdapter<ExamReportErrorAdapter.MyHolder>() {

    override fun _getItemCount(): Int {
        return errorList.size
    }

    // Inflation uses the parent's own context, since this adapter stores none.
    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_exam_report_error, parent, false)
        )
    }

    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        holder?.bind(errorList[position])
    }

    interface OnErrorItemClickListener {
        fun onItemClick(entity: ExamErrorItemEntity)
    }

    inner class MyHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind(entity: ExamErrorItemEntity) {
            // Night mode is read from itemView's context on each bind, the same context used to
            // resolve the colour and drawable.
            val night = AccountUtils.isNightMode(itemView.context)
            val titleColor = ContextCompat.getColor(
                itemView.context,
                if (night) R.color.color_value_t50_ffffff else R.color.color_value_323232
            )
            val titleBg = ContextCompat.getDrawable(
                itemView.context,
                if (night) R.drawable.selector_question_item_title_bg_night else R.drawable.selector_question_item_title_bg
            )
            itemView.tv_exam_error_title.setTextColor(titleColor)
            itemView.tv_exam_error_title.background = titleBg
            itemView.tv_exam_error_title.text = entity.title
            itemView.setOnClickListener(ItemClickListener(itemView, entity))
        }

        // Toggles the selection of the item and reports it to the listener
        inner class ItemClickListener(private val targetView: View, private val entity: ExamErrorItemEntity) : View.OnClickListener {
            override fun onClick(view: View) {
                // The flag is flipped before the listener runs, so onItemClick always receives the
                // new value. Two taps return it to its starting state.
                entity.selected = !entity.selected
                targetView.tv_exam_error_title.isSelected = entity.selected
                listener.onItemClick(entity)
            }

        }
    }
}
