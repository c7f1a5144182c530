/*
 * Renders the options of a judgment or discussion question, reading the option list and student
 * answer from entityOption and the result state and animation flag from entity. In the result
 * state, correct is neither 0 nor 4 and analysisMode is off. There, each option is styled as
 * correct, wrongly picked or untouched, using QuestionOptionStyle drawables and colours plus
 * Lottie and scale animations, and clicks are disabled. Otherwise checked options get the select
 * background and clicks go to OptionSelectListener. As in the blanks adapter, showAnswerAnimation
 * is cleared after the last row binds.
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

class JudgmentDiscussionOptionsAdapter(
    private val context: Context,
    private val entity: ExamQuestionEntity,
    private val entityOption: ExamQuestionEntity,
    private val clickListener: OptionSelectListener?,
    private val analysisMode: Boolean
) : RecyclerView.Adapter<JudgmentDiscussionOptionsAdapter.ViewHolder>() {

    /**
     * A null optionList gives zero rows, so the non-null assertion in onBindViewHolder only runs
     * when options exist.
     */
    private val options: List<ExamOptionEntity>?
    private val animationHelper: QuestionOptionStyle

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.optionTitle)
        val contentView: ExamTitleView = itemView.findViewById(ViewIds.optionContent)
        val resultView: LottieAnimationView = itemView.findViewById(ViewIds.optionResult)

        init {
            // The option layout has to be present in the item layout
            itemView.findViewById<LinearLayout>(ViewIds.optionLayout)!!
        }
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options!![position]
        holder.titleView.text = option?.optionTitle
        // The paragraph tags are stripped and written back into the option entity, so the stored
        // content stays stripped for later binds and for any other reader of that entity.
        option.optionContent =
            DensityUtils.removeTags(option.optionContent, *arrayOf("<p>", "</p>"))
        holder.contentView.setContent(option.optionContent)
        holder.contentView.lockBlanks()
        holder.contentView.setInterceptToChildView(true)
        // A null student answer is normalised to an empty string before it is compared with option
        // titles below.
        var studentAnswer = entityOption.studentAnswer
        if (studentAnswer == null) {
            studentAnswer = ""
        }
        // The result is shown when correct is neither 0 nor 4, unless analysisMode is set
        val isResult = entity.correct != 0 && entity.correct != 4 && !analysisMode
        if (isResult) {
            val optionCorrect = option.correct
            // An option with correct equal to 1 always gets the correct style and right animation,
            // whether or not the student picked it.
            if (optionCorrect == 1) {
                holder.itemView.backgroundResource = animationHelper.correctDrawable
                holder.titleView.textColorResource = animationHelper.optionTitleSelectColor
                holder.contentView.setContentTextColor(context.resources.getColor(animationHelper.optionTitleSelectColor))
                holder.resultView.visibility = View.VISIBLE
                animationHelper.setLottieAnimation(
                    animationHelper.rightAnimation,
                    holder.resultView,
                    entity.showAnswerAnimation
                )
                animationHelper.playScaleAnimation(
                    holder.itemView,
                    entity.showAnswerAnimation
                )
            } else {
                // A non-correct option counts as a wrong pick if it is checked or its title equals
                // studentAnswer. For example, a studentAnswer of "B" marks option B as wrong even
                // when B is not checked.
                if (!option.isChecked() && studentAnswer != option.optionTitle) {
                    holder.itemView.backgroundResource = animationHelper.normalDrawable
                    holder.titleView.textColorResource = animationHelper.optionTitleColor
                    holder.contentView.setContentTextColor(context.resources.getColor(animationHelper.optionTitleColor))
                    holder.resultView.visibility = View.INVISIBLE
                } else {
                    holder.itemView.backgroundResource = animationHelper.errorDrawable
                    holder.titleView.textColorResource = animationHelper.optionTitleSelectColor
                    holder.contentView.setContentTextColor(context.resources.getColor(animationHelper.optionTitleSelectColor))
                    holder.resultView.visibility = View.VISIBLE
                    animationHelper.setLottieAnimation(
                        animationHelper.errorAnimation,
                        holder.resultView,
                        entity.showAnswerAnimation
                    )
                    animationHelper.playScaleAnimation(
                        holder.itemView,
                        entity.showAnswerAnimation
                    )
                }
            }
            // Clearing the flag after the last row binds means a rebind or scroll shows static
            // marks instead of replaying the animations.
            if (position == itemCount - 1) {
                entity.showAnswerAnimation = false
            }
        } else {
            holder.titleView.textColorResource = animationHelper.optionTitleColor
            holder.contentView.setContentTextColor(context.resources.getColor(animationHelper.optionTitleColor))
            holder.resultView.visibility = View.INVISIBLE
            if (option.isChecked()) {
                holder.itemView.backgroundResource = animationHelper.selectDrawable
            } else {
                holder.itemView.backgroundResource = animationHelper.normalDrawable
            }
        }
        // Clicks are removed in the result state. Otherwise a new listener is set, and it reads
        // adapterPosition at click time rather than the bound position. Setting null matters
        // because a recycled holder would otherwise keep a listener from its earlier bind.
        if (isResult && !analysisMode) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (clickListener != null) {
                        clickListener.onOptionSelected(option, holder.adapterPosition)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutRes2.item_work_practice_option, parent, false)
        )
    }

    /**
     * Options come from entityOption, while the animation flag is cleared on entity. This means
     * the two entities may differ, and result gating always follows entity.
     */
    init {
        options = entityOption.optionList
        animationHelper = QuestionOptionStyle.getInstance(context)
        // The answer animation is kept only for correct values 0 and 4
        if (entity.correct != 0 && entity.correct != 4) {
            entity.showAnswerAnimation = false
        }
    }
}
