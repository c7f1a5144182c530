/*
 * Lists guess-question entities as plain text rows and passes the entity of a tapped row to the
 * QuestionClickListener.
 */
package com.app.message.ui.chat.sunconsult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.imentity.GuessQuestionsEntity
import com.app.message.LayoutRes
import com.app.message.MessageViewIds

class TopFaqAdapter : RecyclerView.Adapter<TopFaqAdapter.VH>() {
    private var itemClickListener : QuestionClickListener? = null
    private val questions = mutableListOf<GuessQuestionsEntity>()
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView? = itemView.findViewById(MessageViewIds.tv_question_count)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.textView?.text = if (questions.isNotEmpty()) questions[position].question else ""
        holder.textView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses the position captured at bind time and reads the listener only when
                // clicked, so a listener set after binding still works.
                itemClickListener?.onQuestionClick(questions[position])
            }

        })
    }

    fun getItemClickListener(): QuestionClickListener? {
        return itemClickListener
    }

    /**
     * Returns the backing list, which later updateQuestions calls change in place.
     */
    fun getQuestions(): List<GuessQuestionsEntity> {
        return questions
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_top_faq, parent, false)
        return VH(view)
    }

    /**
     * Replaces the contents with simpleQuestions, leaving the list empty for null or empty input.
     * It does not notify the adapter, so a caller whose list is already on screen must call
     * notifyDataSetChanged afterwards, as TopFaqFragment.showFaqPage does.
     */
    fun updateQuestions(simpleQuestions: List<GuessQuestionsEntity>?){
        if (questions.isNotEmpty()){
            questions.clear()
        }
        if (simpleQuestions != null&&simpleQuestions.isNotEmpty()){
            questions.addAll(simpleQuestions)
        }

    }
    fun setItemClickListener(itemClickListener: QuestionClickListener?){
        this.itemClickListener = itemClickListener
    }
    interface QuestionClickListener{
        fun onQuestionClick(question: GuessQuestionsEntity)
    }
}
