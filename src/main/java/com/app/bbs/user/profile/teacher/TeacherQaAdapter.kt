/*
 * Renders question-and-answer entries in a RecyclerView. Each row shows the question behind an ask
 * tag, the answer, and reply and like counts, and forwards row clicks to an optional listener. The
 * backing list may be null, which yields no rows. New items are appended in place, followed by a
 * full refresh.
 */
package com.app.bbs.user.profile.teacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.LayoutIds
import com.app.bbs.TagSpans
import com.app.bbs.ViewIds
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.base.BaseRecyclerAdapter

class TeacherQaAdapter(private val context: Context?, private var questions: MutableList<QuestionEntity>?, private val listener: OnQuestionClickListener?) : BaseRecyclerAdapter<TeacherQaAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun _getItemCount(): Int {
        // A null list counts as zero rows.
        return questions?.size ?: 0
    }

    override fun _onCreateViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_teacher_qa, group, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, i: Int) {
        holder?.bind(i)
    }

    fun addQuestions(list: List<QuestionEntity>?) {
        // A null argument adds nothing; if the backing list is null, nothing is stored, but the
        // refresh still runs.
        questions?.addAll(list ?: ArrayList())
        notifyDataSetChanged()
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(question: QuestionEntity?)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(i: Int) {
            // The divider is hidden only on row 0, so separators appear only between rows.
            itemView.findViewById<View>(ViewIds.divider).visibility = if (i == 0) View.GONE else View.VISIBLE
            val question = questions?.get(i)
            // A null entry leaves the recycled row's old texts in place.
            if (question != null) {
                val tvQuestion = itemView.findViewById<TextView>(ViewIds.tv_question)
                val tvAnswer = itemView.findViewById<TextView>(ViewIds.tv_answer)
                val tvCommentCount = itemView.findViewById<TextView>(ViewIds.tv_comment_count)
                val tvLikeCount = itemView.findViewById<TextView>(ViewIds.tv_like_count)
                setTextWithPrefix(tvQuestion, question.questionContent ?: "")
                tvAnswer.text = question.answerContent ?: ""
                tvCommentCount.text = question.replyCount.toString()
                tvLikeCount.text = question.likeCount.toString()
            }
            // The click listener is set even for a null entry, and the listener then receives
            // null.
            itemView.setOnClickListener {
                listener?.onQuestionClick(question)
            }
        }

        private fun setTextWithPrefix(textView: TextView, s: String) {
            // The leading space keeps the question text apart from the ask tag that TagSpans adds.
            TagSpans.appendAskTag(textView, " $s")
        }
    }
}
