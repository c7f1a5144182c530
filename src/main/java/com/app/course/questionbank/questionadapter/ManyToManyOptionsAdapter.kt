/*
 * Binds each option of one question into a RecyclerView row and styles it from the shared
 * QuestionOptionStyle instance. With clickable set, rows show only the checked or unchecked look
 * and forward taps to the listener. Otherwise, once the question's correct field is neither 0 nor
 * 4, the option whose title equals questionAnswer is marked right and a chosen wrong option is
 * marked wrong, with taps cut off. Before that point rows keep the checked look and stay tappable.
 * The question's showAnswerAnimation flag gates the reveal animations, and this adapter clears it.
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

class ManyToManyOptionsAdapter(private val context: Context, private val question: ExamQuestionEntity, private val listener: OptionSelectListener?, private val clickable: Boolean) : RecyclerView.Adapter<ManyToManyOptionsAdapter.ViewHolder>() {

    /**
     * Null is allowed here, and getItemCount then reports 0 rows, so binding never runs for a null
     * list.
     */
    private val options: List<ExamOptionEntity>? = question.optionList

    private val animations = QuestionOptionStyle.getInstance(context)

    init {
        // This is the same test as checkAnswer in onBindViewHolder, so a question already graded
        // when the adapter is built has its animation flag off before any row binds.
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
        // data and not only in the view.
        option.optionContent = DensityUtils.removeTags(option.optionContent, "<p>", "</p>")
        holder.content.setContent(option.optionContent)
        holder.content.lockBlanks()
        holder.content.setInterceptToChildView(true)

        /** 学生提交的答案 */
        val studentAnswer = question.studentAnswer ?: ""
        /** 老师规定的答案 */
        val rightAnswer = question.questionAnswer
        // True for any correct value other than 0 or 4, so 1 gives true and 4 gives false.
        val checkAnswer = !(question.correct == 0 || question.correct == 4)

        // A clickable adapter ignores grading entirely, with no right or wrong styling, and taps
        // always reach the listener.
        if (clickable) {
            if (option.isChecked) {
                holder.title.textColorResource = animations.optionTitleColor
                holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                holder.itemView.backgroundResource = animations.selectDrawable
            } else {
                holder.itemView.backgroundResource = animations.normalDrawable
                holder.title.textColorResource = animations.optionTitleColor
                holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
            }

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // adapterPosition is read at tap time rather than the bound position, so it
                    // reflects rows that moved since binding.
                    listener?.onOptionSelected(option, holder.adapterPosition)
                }
            })
        } else {

            if (checkAnswer) {// 已经批改完成,展示正确与错误
                // This is exact equality with questionAnswer, so at most one title matches: with
                // answer B only row B gets the correct look.
                if (option.optionTitle == rightAnswer) {
                    holder.itemView.backgroundResource = animations.correctDrawable
                    holder.title.textColorResource = animations.optionTitleSelectColor
                    holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleSelectColor))
                    holder.result.visibility = View.VISIBLE
                    animations.setLottieAnimation(animations.rightAnimation,holder.result,question.showAnswerAnimation)
                    animations.playScaleAnimation(holder.itemView,question.showAnswerAnimation)
                } else if (option.isChecked || studentAnswer.contains(option.optionTitle)) {// 查看错误答案
                    holder.itemView.backgroundResource = animations.errorDrawable
                    holder.title.textColorResource = animations.optionTitleSelectColor
                    holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleSelectColor))
                    holder.result.visibility = View.VISIBLE
                    animations.setLottieAnimation(animations.errorAnimation,holder.result,question.showAnswerAnimation)
                    animations.playScaleAnimation(holder.itemView,question.showAnswerAnimation)
                } else {
                    holder.itemView.backgroundResource = animations.normalDrawable
                    holder.title.textColorResource = animations.optionTitleColor
                    holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                    // The result must be hidden because a recycled holder may still show an icon
                    // from an earlier row.
                    holder.result.visibility = View.INVISIBLE
                }
                // Clearing the flag after the last row binds means binds made after that pass read
                // it as false.
                if (position == itemCount - 1) {
                    question.showAnswerAnimation = false
                }
            } else {// 没有批改
                holder.result.visibility = View.INVISIBLE
                if (option.isChecked) {// 选中
                    holder.title.textColorResource = animations.optionTitleColor
                    holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                    holder.itemView.backgroundResource = animations.selectDrawable
                } else {// 没有选中
                    holder.itemView.backgroundResource = animations.normalDrawable
                    holder.title.textColorResource = animations.optionTitleColor
                    holder.content.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                }
            }

            // A graded view drops the listener so a recycled holder keeps no handler from an
            // earlier bind, while ungraded rows still forward taps.
            if (!checkAnswer) {
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onOptionSelected(option, holder.adapterPosition)
                    }
                })
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_work_practice_option, parent, false))
    }

    /**
     * The row's four views are looked up once, when the holder is created, and every bind reuses
     * them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout = itemView.findViewById(ViewIds.optionLayout)
        val title: TextView = itemView.findViewById(ViewIds.optionTitle)
        val content: ExamTitleView = itemView.findViewById(ViewIds.optionContent)
        val result: LottieAnimationView = itemView.findViewById(ViewIds.optionResult)
    }
}
