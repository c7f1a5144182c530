/*
 * Header row for the question detail list. It inflates its layout into itself and exposes setters
 * for the bound question and the observable comment count. The activity pairs postLayoutAction
 * with getLayoutHeight to read the question area's height once laid out.
 */
package com.app.mall.question

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.ObservableInt
import com.app.core.greendao.entity.QuestionEntity
import com.app.mall.databinding.MallHeaderviewQuestionDetailBinding

/**
 * 问题详情头
 */
class QuestionDetailHeaderView(context: Context) : RelativeLayout(context) {
    private val binding: MallHeaderviewQuestionDetailBinding
    val inflater: LayoutInflater = LayoutInflater.from(context);

    init {
        binding = MallHeaderviewQuestionDetailBinding.inflate(inflater, this, true)
    }

    fun getBinding(): MallHeaderviewQuestionDetailBinding {
        return binding
    }

    fun postLayoutAction(r: Runnable) {
        // Queued on the view's message queue, so it runs after the current work rather than
        // immediately.
        binding.questionLayout.post(r)
    }

    fun getLayoutHeight(): Int {
        // Returns 0 until the layout pass has measured the view.
        return binding.questionLayout.height
    }

    fun setCommentCount(commentCount: ObservableInt) {
        binding.setCommentCount(commentCount)
    }

    fun setQuestion(question: QuestionEntity?) {
        binding.setQuestion(question)
    }
}
