/*
 * Lists the blanks of a fill-in question, one row per ExamBlankEntity from question.blankList.
 * Depending on question.correct and analysisMode, a row shows either an editable field or a
 * read-only answer coloured and animated as right or wrong. In the editable case, an
 * AnswerTextWatcher writes the trimmed input back into blank.studentAnswer and tells the
 * BlankListener. The question's showAnswerAnimation flag is shared state: init clears it when no
 * result will be shown, and binding the last row clears it so later rebinds do not replay the
 * animation.
 */
package com.app.course.questionbank.questionadapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.exam.ExamBlankEntity
import com.app.course.exam.ExamQuestionEntity
import org.jetbrains.anko.textColorResource
import java.lang.ref.WeakReference

class FillBlanksAdapter(
    context: Context, entity: ExamQuestionEntity, blankListListener: BlankListener?,
    accuracyove: Int, analysisMode: Boolean
) :
    RecyclerView.Adapter<FillBlanksAdapter.ViewHolder>() {

    private val question: ExamQuestionEntity
    private val context: Context
    /**
     * A null list gives zero rows, so the non-null assertion in onBindViewHolder is only reached
     * when blanks exist.
     */
    private val blanks: List<ExamBlankEntity>?
    private var listener: BlankListener? = null
    private val analysisMode: Boolean
    private val answerOptionStyle: QuestionOptionStyle

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sequenceView: TextView = itemView.findViewById(ViewIds.sequence)
        val editText: EditText = itemView.findViewById(ViewIds.editText)
        val answerView: TextView = itemView.findViewById(ViewIds.answer)
        val answerMarkView: LottieAnimationView = itemView.findViewById(ViewIds.answerMark)
        val answerLayout: View = itemView.findViewById(ViewIds.answerLayout)
        /**
         * Remembers the watcher attached to editText, so a rebind can detach it before setText.
         * Otherwise setText for the new blank would fire the old watcher and overwrite the
         * previous blank's studentAnswer.
         */
        var answerWatcher: TextWatcher? = null

        init {
            DensityUtils.initEditText(editText)
        }
    }

    override fun getItemCount(): Int {
        return blanks?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val isNightMode = AccountUtils.isNightMode(context)
        val blank = blanks!![position]
        val blankText = "第${position + 1}空"
        holder.sequenceView.text = blankText
        // The result is shown when correct is neither 0 nor 4, unless analysisMode is set
        if (question.correct != 0 && question.correct != 4 && !analysisMode) {
            holder.editText.visibility = View.GONE
            holder.answerLayout.visibility = View.VISIBLE
            val answer = blank.studentAnswer
            // A null or empty student answer is shown as a fixed placeholder instead of a blank
            // line.
            holder.answerView.text = if (TextUtils.isEmpty(answer)) "未作答" else answer
            val answerAnimation: Int
            if (blank.correct) {
                val textColor = if (isNightMode) ColorRes2.exam_tiku_fill_blank_answer_content_correct_night else ColorRes2.exam_tiku_fill_blank_answer_content_correct
                holder.answerView.textColorResource = textColor
                answerAnimation = answerOptionStyle.getAfterRightTextAnimation()
            } else {
                val textColor = if (isNightMode) ColorRes2.exam_tiku_fill_blank_answer_content_error_night else ColorRes2.exam_tiku_fill_blank_answer_content_error
                holder.answerView.textColorResource = textColor
                answerAnimation = answerOptionStyle.getAfterErrorTextAnimation()
            }
            // The same showAnswerAnimation value is passed for every row in the pass. It is then
            // set to false once the last position binds, so only that first full pass animates.
            answerOptionStyle.setLottieAnimation(answerAnimation, holder.answerMarkView, question.showAnswerAnimation)
            if (position == itemCount - 1) {
                question.showAnswerAnimation = false
            }
        } else {
            holder.editText.visibility = View.VISIBLE
            // Detaching must come before setText, because the recycled holder's watcher still
            // points at the blank it was last bound to.
            holder.answerWatcher?.let { holder.editText.removeTextChangedListener(it) }
            holder.editText.setText(blank.studentAnswer ?: "")
            holder.answerLayout.visibility = View.GONE
            // A fresh watcher is made per bind so edits go to this position's blank.
            val watcher = AnswerTextWatcher(blank, listener)
            holder.answerWatcher = watcher
            holder.editText.addTextChangedListener(watcher)
            // The listener captures the position at bind time and is replaced on every bind, so
            // focus events report the row's current position.
            holder.editText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    listener?.onBlankFocusChanged(position, hasFocus)
                }
            }
        }
    }

    /**
     * The night or day layout is picked when the holder is created. A holder made in one mode
     * keeps that layout until it is inflated again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val isNightMode = AccountUtils.isNightMode(context)
        val layoutRes: Int = if (isNightMode) {
            LayoutRes2.item_work_practice_option_fill_blank_night
        } else {
            LayoutRes2.item_work_practice_option_fill_blank
        }
        return ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
    }

    init {
        this.context = context
        listener = blankListListener
        question = entity
        blanks = question.blankList
        this.analysisMode = analysisMode
        answerOptionStyle = QuestionOptionStyle.getInstance(context)
        // The answer animation is kept only for correct values 0 and 4
        if (question.correct != 0 && question.correct != 4) {
            question.showAnswerAnimation = false
        }
    }

    /**
     * Holds the blank and listener only weakly. If the blank has been collected, edits are ignored
     * and the listener is not called. The input is trimmed before storing, so "  ab " is saved as
     * "ab". A null Editable stores null but reports an empty string.
     */
    private class AnswerTextWatcher(blank: ExamBlankEntity, listener: BlankListener?) :
        TextWatcher {

        private val blankRef: WeakReference<ExamBlankEntity?> =
            WeakReference<ExamBlankEntity?>(blank)
        private val listenerRef: WeakReference<BlankListener?>

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val blank = blankRef.get()
            if (blank != null) {
                val answer = s?.toString()?.trim()
                blank.studentAnswer = answer
                val listener = listenerRef.get()
                listener?.onBlankTextChanged(answer ?: "")
            }
        }

        init {
            listenerRef = WeakReference<BlankListener?>(listener)
        }
    }

    interface BlankListener {
        fun onBlankFocusChanged(position: Int, focus: Boolean)
        fun onBlankTextChanged(content: String)
    }
}
