/*
 * Binds each option of one question into a RecyclerView row like ManyToManyOptionsAdapter, but
 * each option's own correct field decides right from wrong, so several rows can show as correct.
 * The graded look appears only when clickable is false and the question's correct field is neither
 * 0 nor 4. In every other case rows show the checked or unchecked look and forward taps to the
 * listener. Styles come from the shared QuestionOptionStyle instance, and the question's
 * showAnswerAnimation flag gates the reveal animations and is cleared once a graded pass ends.
 */
package com.app.course.questionbank.questionadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes
import com.app.course.ViewIds
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class MultiOptionsAdapter(private val context: Context, private val question: ExamQuestionEntity, private val listener: OptionSelectListener?, private val clickable: Boolean) : RecyclerView.Adapter<MultiOptionsAdapter.ViewHolder>() {

    private val options: List<ExamOptionEntity>? = question.optionList
    private val styles = QuestionOptionStyle.getInstance(context)

    init {
        // A question that is already graded at construction starts with its animation flag off.
        if (question.correct != 0 && question.correct != 4) {
            question.showAnswerAnimation = false
        }
    }


    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options!![position]
        holder.title.text = option.optionTitle
        // The stripped text is written back onto the option entity, so it persists on the question
        // data.
        option.optionContent = DensityUtils.removeTags(option.optionContent,"<p>","</p>")
        holder.content.setContent(option.optionContent)
        holder.content.lockBlanks()
        holder.content.setInterceptToChildView(true)
        /** 学生的答案 */
        val studentAnswer = question.studentAnswer ?: ""

        // True for any correct value but 0 or 4, so 2 gives true.
        val checkAnswer = !(question.correct == 0 || question.correct == 4)// 是否批改过

        // clickable overrides grading: with clickable true, a graded question still shows the
        // plain checked look and stays tappable.
        if (checkAnswer && !clickable) {
            // 已经批改完成,展示正确与错误
            if (option.correct == 1) {
                // 正确选项
                holder.itemView.backgroundResource = styles.correctDrawable
                // An option counts as chosen when it is checked or its title is found inside
                // studentAnswer, so studentAnswer AB counts rows A and B.
                if (option.isChecked || studentAnswer.contains(option.optionTitle)) {
                    holder.title.textColorResource = styles.optionTitleSelectColor
                    holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleSelectColor))
                    holder.result.visibility = View.VISIBLE
                    styles.setLottieAnimation(styles.rightAnimation,holder.result,question.showAnswerAnimation)
                    styles.playScaleAnimation(holder.itemView,question.showAnswerAnimation)
                } else {
                    // A correct option the student missed keeps the correct background and select
                    // color but shows no result icon.
                    holder.title.textColorResource = styles.optionTitleSelectColor
                    holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleSelectColor))
                    holder.result.visibility = View.INVISIBLE
                }
            } else {
                // 错误选项
                if (option.isChecked || studentAnswer.contains(option.optionTitle)) {
                    // Only chosen wrong options are flagged, and unchosen ones fall back to the
                    // normal look below.
                    holder.itemView.backgroundResource = styles.errorDrawable
                    holder.title.textColorResource = styles.optionTitleSelectColor
                    holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleSelectColor))
                    holder.result.visibility = View.VISIBLE
                    styles.setLottieAnimation(styles.errorAnimation,holder.result,question.showAnswerAnimation)
                    styles.playScaleAnimation(holder.itemView,question.showAnswerAnimation)
                } else {
                    holder.itemView.backgroundResource = styles.normalDrawable
                    holder.title.textColorResource = styles.optionTitleColor
                    holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleColor))
                    holder.result.visibility = View.INVISIBLE
                }
            }
            // Clearing the flag on the last row means binds made after the first full graded pass
            // read it as false.
            if (position == itemCount - 1) {
                question.showAnswerAnimation = false
            }
        } else {
            // The result icon is hidden so recycled holders drop any icon left from a graded row.
            holder.result.visibility = View.INVISIBLE
            if (option.isChecked) {// 选中
                holder.title.textColorResource = styles.optionTitleColor
                holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleColor))
                holder.itemView.backgroundResource = styles.selectDrawable
            } else {// 没有选中
                holder.itemView.backgroundResource = styles.normalDrawable
                holder.title.textColorResource = styles.optionTitleColor
                holder.content.setContentTextColor(context.resources.getColor(styles.optionTitleColor))
            }
        }


        // This uses the same condition as the styling branch, so graded rows are not tappable
        // while all other rows forward taps.
        if (checkAnswer && !clickable) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // adapterPosition is read at tap time, so it reflects moves since binding.
                    listener?.onOptionSelected(option, holder.adapterPosition)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_work_practice_option, parent, false))
    }

    /**
     * These are the same row views as the other adapter's holder, found once at creation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout = itemView.findViewById(ViewIds.optionLayout)
        val title: TextView = itemView.findViewById(ViewIds.optionTitle)
        val content: ExamTitleView = itemView.findViewById(ViewIds.optionContent)
        val result: LottieAnimationView = itemView.findViewById(ViewIds.optionResult)
    }
}
