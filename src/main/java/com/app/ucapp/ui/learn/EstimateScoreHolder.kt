/*
 * Card for the predicted score. It animates the number, fills the wave to match, and switches its
 * title, link text and link target depending on whether params.increaseScore is true. Click
 * handlers read subject when tapped, so setSubject must have run before the user taps. All
 * listeners are set again on every bind.
 */
package com.app.ucapp.ui.learn

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.ui.QuestionGuideDialog
import com.app.core.utils.UserActionLog
import com.norrovel.app.R
import kotlinx.android.synthetic.main.item_estimate_score.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class EstimateScoreHolder(parent: ViewGroup) : LearnTaskBaseHolder<MockOrTikuEntity>(LayoutInflater
        .from(parent.context).inflate(R.layout.item_estimate_score, parent, false)) {
    private var subject: SubjectEntityNew? = null

    override fun bind(entity: MockOrTikuEntity?) {
        if (entity == null) {
            return
        }
        val tvEstimateScore = itemView.tv_estimate_score
        // Rounds up, so a predictScore of 72.3 shows 73, and null params show 0.
        val estimateScore = (Math.ceil(entity.params?.predictScore ?: 0.0)).toInt()
        tvEstimateScore.animateText(0, estimateScore)
        val waveView = itemView.waveView
        // A score of 73 gives a wave fill of 0.73.
        waveView.setPercent(estimateScore.toFloat() / 100)
        itemView.waveView.startAnimation()
        val isIncrease = entity.params?.increaseScore ?: false
        // Without an increase, the improve button is hidden and the link opens the course list,
        // passing orderDetailId 0 if subject is null.
        if (!isIncrease) {
            itemView.improve_scores.visibility = View.GONE
            itemView.estimate_score_title.text = itemView.resources.getString(R.string.learn_task_no_estimated_score)
            itemView.estimate_score_count.text = Html.fromHtml(itemView.resources.getString(R.string.learn_task_learning_progress))
            itemView.estimate_score_count.setOnClickListener {
                UserActionLog.recordAction(itemView.context,"click_learningPlanning","study_page")
                ARouter.getInstance().build("/course/courselistactivity")
                        .withLong("orderDetailId", subject?.orderDetailId ?: 0L)
                        .navigation()
            }
        } else {
            itemView.improve_scores.visibility = View.VISIBLE
            itemView.estimate_score_title.text = itemView.resources.getString(R.string.learn_task_cur_estimated)

            itemView.estimate_score_count.text = Html.fromHtml(itemView.resources.getString(R.string.learn_task_study_report))
            itemView.estimate_score_count.setOnClickListener {
                with(itemView.context ){
                    // When checkCoursePackageFrozen returns false, the tap ends here. A null
                    // isExpired is passed as 0.
                    if(!LearnTips.checkCoursePackageFrozen(this,entity.params?.isExpired()?:0,entity.params?.secondProjName?:"",subject?.orderDetailId?:0L)){
                        return@setOnClickListener
                    }
                    // Only an explicit orderDetailId of 0 or subjectId of 0 stops the tap. A null
                    // subject compares unequal to both, so navigation goes ahead with zeros.
                    if(subject?.orderDetailId==0L){
                        return@setOnClickListener
                    }else if(subject?.subjectId==0){
                        return@setOnClickListener
                    }
                }
                UserActionLog.recordAction(itemView.context,"click_study_result","study_page")
                ARouter.getInstance().build("/course/NewStudyReportActivity")
                        .withInt("ordDetailId", subject?.orderDetailId?.toInt() ?: 0)
                        .withInt("subjectId", subject?.subjectId ?: 0)
                        .withString("subjectName", subject?.subjectName)
                        .navigation()
            }

        }
        // This handler is set in both branches, even where the button has been hidden, and it runs
        // the same frozen-package check first.
        itemView.improve_scores.setOnClickListener {
            with(itemView.context){
                if(!LearnTips.checkCoursePackageFrozen(this,entity.params?.isExpired()?:0,entity.params?.secondProjName?:"",subject?.orderDetailId?:0L)){
                    return@setOnClickListener
                }
            }
            UserActionLog.recordAction(itemView.context,"click_quick_grade","study_page")
            // knowledgeTreeId falls back to 0 when subject or its value is null.
            val dialog = QuestionGuideDialog(itemView.context, subject?.knowledgeTreeId ?: 0, 1)
            // Any exception from show is discarded, so a failed dialog does not end the tap
            // handler with an error.
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        }
        // The question-mark icon and the score progress area both log the same action and open the
        // same prediction guide dialog.
        itemView.ll_question_mark_icon.onClick {
            UserActionLog.recordAction(itemView.context,"click_estimate_remind","study_page")
            val dialog = PredictGuideDialog(itemView.context)
            dialog.show()
        }
        itemView.score_progress.setOnClickListener {
            UserActionLog.recordAction(itemView.context,"click_estimate_remind","study_page")
            val dialog = PredictGuideDialog(itemView.context)
            dialog.show()
        }
    }

    fun setSubject(subject: SubjectEntityNew?) {
        this.subject = subject
    }
}
