/*
 * Binds exam scoring points to rows that show each point's text and the score awarded for it,
 * formatted by DensityUtils.formatScore.
 */
package com.app.course.newExamlibrary

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.ExamScorePointEntity
import org.jetbrains.anko.textColor

/**
 * 答案详情评分adapter
 */
class AnswerDetailAdapter(private var context: Context, private var items: List<ExamScorePointEntity>?, private var questionType: String?) : BaseRecyclerAdapter<AnswerDetailAdapter.MyHolder>() {

    /**
     * A null item list shows no rows.
     */
    override fun _getItemCount(): Int = items?.size ?: 0

    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = MyHolder(LayoutInflater.from(context).inflate(LayoutRes2.item_answer_detail, group, false))

    /**
     * Passes the adapter position through so bind can treat the first row differently.
     */
    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        holder?.bind(items?.get(position), position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A null entity returns before any view is touched.
         */
        fun bind(entity: ExamScorePointEntity?, position: Int) {
            entity ?: return
            this.itemView.findViewById<TextView>(ViewIds.tv_score_node).text = entity.pointContent
            // Only a zero score on a JUDGE_ESSAY question changes the output. The first row still
            // shows the formatted zero score, while later rows show the no-score string in the
            // bbbbbb colour resource. Every other case shows the formatted score.
            if (entity.gotScore == 0.0 && TextUtils.equals(questionType, "JUDGE_ESSAY")) {
                if (position == 0) {
                    this.itemView.findViewById<TextView>(ViewIds.tv_score_detail).text = context.getString(StringResources.analysis_get_score, DensityUtils.formatScore(entity.gotScore))

                } else {
                    this.itemView.findViewById<TextView>(ViewIds.tv_score_detail).text = context.getString(StringResources.analysis_no_score)
                    this.itemView.findViewById<TextView>(ViewIds.tv_score_detail).textColor = context.resources.getColor(ColorRes2.color_value_bbbbbb)
                }
            } else {
                this.itemView.findViewById<TextView>(ViewIds.tv_score_detail).text = context.getString(StringResources.analysis_get_score, DensityUtils.formatScore(entity.gotScore))
            }
        }
    }


}
