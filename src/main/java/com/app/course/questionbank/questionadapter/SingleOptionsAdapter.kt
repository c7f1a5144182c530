/*
 * Shows the options of one single-choice question in a RecyclerView and styles each row from the
 * question's state. The constructor takes the option list from the question and gets the shared
 * QuestionOptionStyle. Each bind strips paragraph tags from the option text, then styles the row
 * in one of two modes. With showResult, only the checked state is shown and every row forwards
 * clicks. Otherwise the row shows correct/wrong results once the question is submitted, and clicks
 * are accepted only before submission. The question's showAnswerAnimation flag is read during
 * binding and cleared when the last row binds.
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
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

/**
 * 单选题选项列表适配器
 */
class SingleOptionsAdapter(private val context: Context, question: ExamQuestionEntity,
                           listener: OptionSelectListener?, private val showResult: Boolean) :
    RecyclerView.Adapter<SingleOptionsAdapter.ViewHolder>() {
    private val listener: OptionSelectListener?
    private val options: List<ExamOptionEntity?>?
    private val question: ExamQuestionEntity
    /**
     * Colours, drawables and Lottie animations all come from this one style object, fetched
     * through getInstance(context).
     */
    private val animations: QuestionOptionStyle

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails when the holder is created
     * rather than later, during binding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val contentView: ExamTitleView
        val resultView: LottieAnimationView

        init {
            titleView = itemView.findViewById<TextView>(ViewIds.optionTitle)!!
            contentView = itemView.findViewById<ExamTitleView>(ViewIds.optionContent)!!
            resultView = itemView.findViewById<LottieAnimationView>(ViewIds.optionResult)!!
            // 布局中必须包含选项容器
            itemView.findViewById<LinearLayout?>(ViewIds.optionLayout) ?: throw NullPointerException()
        }
    }

    override fun getItemCount(): Int {
        // A question with no option list shows an empty list instead of failing.
        return if (options == null) 0 else options.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options!!.get(position)
        holder.titleView.setText(option?.optionTitle)
        // The stripped text is written back into the option entity, so later binds and any other
        // reader of this entity see the tag-free content.
        option!!.optionContent = DensityUtils.removeTags(option.optionContent, "<p>", "</p>")
        holder.contentView.setContent(option.optionContent)
        holder.contentView.lockBlanks()
        holder.contentView.setInterceptToChildView(true)
        val studentAnswer = question.studentAnswer ?: ""
        // In this mode the checked option gets selectDrawable and all others get normalDrawable,
        // while the text colours are the same for both. Clicks are always forwarded and resultView
        // is left as it is.
        if (showResult) {
            if (option.isChecked()) {
                holder.titleView.textColorResource = animations.optionTitleColor
                holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                holder.itemView.backgroundResource = animations.selectDrawable
            } else {
                holder.itemView.backgroundResource = animations.normalDrawable
                holder.titleView.textColorResource = animations.optionTitleColor
                holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
            }
            // adapterPosition is read when the click happens, so it reflects the row's current
            // place rather than the position captured at bind time.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View) {
                    if (listener != null) {
                        listener.onOptionSelected(
                            option,
                            holder.adapterPosition
                        )
                    }
                }
            })
        } else {
            // The question counts as submitted for any correct value other than 0 or 4, for
            // example 1 or 2.
            val isSubmitted =
                question.correct != 0 && question.correct != 4
            if (isSubmitted) {
                // The correct option wins over a student choice. If the student picked the right
                // answer, that row shows correctDrawable and the right animation, not the error
                // styling.
                if (option.correct == 1) {
                    //正确选项
                    holder.itemView.backgroundResource = animations.correctDrawable
                    holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleSelectColor))
                    holder.titleView.textColorResource = animations.optionTitleSelectColor
                    holder.resultView.visibility = View.VISIBLE
                    // Whether the animation actually plays depends on showAnswerAnimation. That
                    // flag is passed on here and cleared once the last row is bound.
                    animations.setLottieAnimation(
                        animations.rightAnimation,
                        holder.resultView,
                        question.showAnswerAnimation
                    )
                    animations.playScaleAnimation(
                        holder.itemView,
                        question.showAnswerAnimation
                    )
                } else if (option.isChecked() || studentAnswer == option.optionTitle) {
                    //学生作答的错误选项
                    holder.itemView.backgroundResource = animations.errorDrawable
                    holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleSelectColor))
                    holder.titleView.textColorResource = animations.optionTitleSelectColor
                    holder.resultView.visibility = View.VISIBLE
                    animations.setLottieAnimation(
                        animations.errorAnimation,
                        holder.resultView,
                        question.showAnswerAnimation
                    )
                    animations.playScaleAnimation(
                        holder.itemView,
                        question.showAnswerAnimation
                    )
                } else {
                    holder.itemView.backgroundResource = animations.normalDrawable
                    holder.resultView.visibility = View.INVISIBLE
                    holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                    holder.titleView.textColorResource = animations.optionTitleColor
                }
                // With 4 options the flag is cleared when position 3 binds. Later rebinds, such as
                // from scrolling, then pass false and do not replay the animations.
                if (position == itemCount - 1) {
                    //最后一个item刷新完成时，将动画标志重置
                    question.showAnswerAnimation = false
                }
            } else {
                holder.itemView.backgroundResource = animations.normalDrawable
                holder.contentView.setContentTextColor(context.resources.getColor(animations.optionTitleColor))
                holder.titleView.textColorResource = animations.optionTitleColor
                holder.resultView.visibility = View.INVISIBLE
            }
            // Holders are recycled, so after submission the listener must be cleared explicitly.
            // Otherwise a row could keep a click handler from an earlier, unsubmitted bind.
            if (!isSubmitted) {
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    public override fun onClick(v: View) {
                        if (listener != null) {
                            listener.onOptionSelected(
                                option,
                                holder.adapterPosition
                            )
                        }
                    }
                })
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutRes2.item_work_practice_option, parent, false)
        )
    }

    /**
     * A question that is already submitted when the adapter is built starts with its animation
     * flag off. Result animations then play only if the flag is set to true after construction.
     */
    init {
        this.listener = listener
        this.question = question
        if (question.correct != 0 && question.correct != 4) {
            question.showAnswerAnimation = false
        }
        this.options = question.optionList
        animations = QuestionOptionStyle.getInstance(context)
    }
}
