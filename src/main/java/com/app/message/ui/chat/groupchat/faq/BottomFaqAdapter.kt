/*
 * Shows a list of suggested question entities as rows of text and tells a registered listener
 * which one was tapped. setQuestions refills the backing list and redraws every row; each bound
 * row shows the entity's simplifyQuestion, and its click handler passes the entity at that row's
 * position to clickListener.
 */
package com.app.message.ui.chat.groupchat.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.greendao.imentity.GuessQuestionsEntity
import com.app.message.R

class BottomFaqAdapter : RecyclerView.Adapter<BottomFaqAdapter.VH>() {
    var clickListener: QuestionClickListener? = null
        private set

    interface QuestionClickListener {
        fun onQuestionClick(question: GuessQuestionsEntity)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.bottom_faq_questions)
    }

    private var questions: MutableList<GuessQuestionsEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val contentView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_bottom_faq,
                parent, false)
        return VH(contentView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.textView.text = questions[position].simplifyQuestion
        holder.textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is the one captured when the row was bound, so this check drops the
                // tap if the list has since shrunk below it, for example position 3 after a refill
                // down to 2 items.
                if (position < questions.size)
                    clickListener?.onQuestionClick(questions[position])
            }

        })
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * The list is cleared and refilled in place rather than swapped, so the adapter keeps one
     * mutable instance; null or empty input leaves the adapter with no rows.
     */
    fun setQuestions(questions: List<GuessQuestionsEntity>?) {
        if (this.questions != null && this.questions.isNotEmpty())
            this.questions.clear()
        if (questions != null && questions.isNotEmpty())
            this.questions.addAll(questions)
        notifyDataSetChanged()
    }

    fun setOnQuestionClickListener(listener: QuestionClickListener) {
        clickListener = listener
    }

}
