/*
 * Shows one row per score point with a title, rich content from ExamTitleView and the score
 * earned. Each bind first applies day or night colours and backgrounds, chosen by
 * AccountUtils.isNightMode, and then fills the text from the entity. The title format depends on
 * scorePointMode, which is fixed for the adapter's lifetime.
 */
package com.app.course.questionbank.questionadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.ExamScorePointEntity
import com.app.course.questionbank.baseview.ExamTitleView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class ExamAnalysisScorePointAdapter(
    private val points: List<ExamScorePointEntity>,
    private val scorePointMode: Boolean
) :
    RecyclerView.Adapter<ExamAnalysisScorePointAdapter.ViewHolder>() {

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes2.item_exam_analysis_score_point, parent, false)
        ) {
        val titleView: TextView = itemView.findViewById(ViewIds.point_title)
        val contentView: ExamTitleView = itemView.findViewById(ViewIds.point_content)
        val resultView: TextView = itemView.findViewById(ViewIds.point_result)
    }

    /**
     * The theme is applied on every bind, not only when the holder is created, so a recycled row
     * always takes the current night-mode state before its text is set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        setTheme(holder)
        val scorePoint = points[position]
        setScorePoint(holder, scorePoint)
    }

    override fun getItemCount(): Int {
        return points.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Title and result colours, the result background and the content view's own theme are all
     * switched together on the same night-mode check, so the four never disagree within a row.
     */
    private fun setTheme(holder: ViewHolder) {
        val isNightMode = AccountUtils.isNightMode(holder.contentView.context)
        val textColor = if (isNightMode) ColorRes2.color_value_t50_ffffff else ColorRes2.color_value_323232
        holder.titleView.textColorResource = textColor
        val resultTextColor = if (isNightMode) ColorRes2.color_value_t50_ffffff else ColorRes2.color_value_666666
        holder.resultView.textColorResource = resultTextColor
        val drawableRes = if (isNightMode) DrawableRes2.shape_12_corner_2e303b else DrawableRes2.shape_12_corner_white_with_stoke_eeeeee
        holder.resultView.backgroundResource = drawableRes
        holder.contentView.applyTheme()
    }

    /**
     * The earned score wraps the formatted gotScore, and a null pointContent becomes an empty
     * string. When scorePointMode is false, every row shares one label format carrying its
     * pointScore. When it is true, rows are numbered from adapterPosition plus one, so the third
     * row shows blank 3.
     */
    @SuppressLint("SetTextI18n")
    private fun setScorePoint(holder: ViewHolder, scorePoint: ExamScorePointEntity) {
        holder.resultView.text = "得${DensityUtils.formatScore(scorePoint.gotScore)}分"
        holder.contentView.setContent(scorePoint.pointContent ?: "")
        val score = DensityUtils.formatScore(scorePoint.pointScore)
        holder.titleView.text = if (!scorePointMode) "得分点（${score}分）" else "第${holder.adapterPosition + 1}空（${score}分）"
    }
}
