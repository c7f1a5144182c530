/*
 * Adapts the view model's comment list to RecyclerView rows for the question detail page, inside
 * BaseRecyclerAdapter's header and footer handling. It reads the view model's comments list by
 * reference, so changes made there show after notifyDataSetChanged. The question reference is
 * fixed at construction. An empty list still yields one row, which is bound without a comment.
 */
package com.app.mall.question

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.mall.databinding.AdapterCommentBinding
import com.app.mall.entity.CommentEntity
import com.app.mall.entity.ReplyEntity

/**
 * 问题详情的评论列表
 */
class QuestionDetailAdapter(private val context: Context, viewModel: QuestionDetailViewModel) : BaseRecyclerAdapter<QuestionDetailAdapter.ViewHolder>() {
    /**
     * Same ArrayList object as viewModel.comments, not a copy.
     */
    private val comments: ArrayList<CommentEntity> = viewModel.comments
    private val question: QuestionEntity? = viewModel.question
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val viewModel: QuestionDetailViewModel = viewModel

    override fun _getItemCount(): Int {
        // One placeholder row when there are no comments, so the comment section's count is never
        // 0.
        return if (CollectionUtils.isEmpty(comments)) 1 else comments.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(AdapterCommentBinding.inflate(inflater, parent, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        // reset only sets position to 0; other binding variables keep what the recycled holder
        // last held.
        if (question == null || CollectionUtils.isEmpty(comments)) {
            holder!!.reset()
            return
        }
        holder!!.bind(viewModel, question, comments[position], position)
    }

    class ViewHolder(binding: AdapterCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding: AdapterCommentBinding = binding
        private val context: Context = binding.root.context

        fun bind(viewModel: QuestionDetailViewModel, question: QuestionEntity, comment: CommentEntity, position: Int) {
            binding.setViewModel(viewModel)
            binding.setQuestion(question)
            binding.setComment(comment)
            binding.setPosition(position)
            val reviews: ArrayList<ReplyEntity> = comment.replyAnswerList
            // Cleared before the empty check so a recycled holder never keeps the previous
            // comment's reply views.
            binding.container.removeAllViews()
            if (CollectionUtils.isEmpty(reviews)) {
                return
            }

            for (reply in reviews) {
                // One ReplyItemView per reply, rebuilt on every bind.
                binding.container.addView(createReplyView(viewModel, comment, reply))
            }
        }

        fun reset() {
            binding.setPosition(0)
        }

        private fun createReplyView(viewModel: QuestionDetailViewModel, comment: CommentEntity, reply: ReplyEntity): ReplyItemView {
            return ReplyItemView(context, viewModel, comment, reply)
        }
    }
}
