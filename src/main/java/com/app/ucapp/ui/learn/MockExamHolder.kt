/*
 * Binds one mock-exam row in a learning task list, choosing its time text, score area and
 * right-hand button from the entity's status code. Each bind call fills the row and makes the
 * whole row call navigateToMockExam. In most statuses, the button or the score also calls it. That
 * method checks the course package with LearnTips, using the subject field for the order id, then
 * logs the click and opens the exam with the parent's context.
 */
package com.app.ucapp.ui.learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.utils.CompatUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.UserActionLog
import com.norrovel.app.R
import kotlinx.android.synthetic.main.item_mock_exam.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The parent is kept as a property so navigation can later use its context rather than the item
 * view's.
 */
class MockExamHolder(private val parent: ViewGroup) :
    LearnTaskBaseHolder<MockOrTikuEntity>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_mock_exam, parent, false)
    ) {
    /**
     * Read only at click time, so it can be set after bind; while it is null, the order id passed
     * to LearnTips is 0L.
     */
    var subject: SubjectEntityNew? = null

    override fun bind(entity: MockOrTikuEntity?) {
        // A null entity leaves every view unchanged, so a recycled row keeps the content and
        // listeners of its previous entity.
        entity ?: return
        itemView.apply {
            // A null or unlisted status code matches no branch, so the time text, score and button
            // stay as the last bind left them. The row click below is still set.
            when (entity.params?.statusCode) {
                "COMPLETE" -> { // 已完成
                    mock_time.text = context.getString(
                        R.string.exam_time, TimeUtils.formatShortDateTime(entity.params?.startTime),
                        TimeUtils.formatShortDateTime(entity.params?.endTime)
                    )
                    // Only COMPLETE shows ll_score and every other branch hides it. Each branch
                    // must reset this because holders are reused across statuses.
                    ll_score.visibility = View.VISIBLE
                    score.text = context.getString(R.string.score, entity.params?.score)
                    // The button is hidden here, so the score and the row are the click targets
                    // for a completed exam.
                    mock_item_right_btn.visibility = View.GONE

                    score.onClick { navigateToMockExam(entity) }
                }
                "MARK_FAILED" -> { // 批改失败
                    // No exam times are shown in this status, only a fixed processing message.
                    mock_time.text = itemView.context.getString(R.string.being_processed)
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.check_parse)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.color_value_f8920e))
                    mock_item_right_btn.background = CompatUtils.getDrawable(context, R.drawable.mock_exam_item_btn_bg)
                    mock_item_right_btn.onClick { navigateToMockExam(entity) }
                }
                "MARKING" -> { //阅卷中
                    // The wait in days from params fills the in_the_marking string's format
                    // argument.
                    mock_time.text = itemView.context.getString(R.string.in_the_marking, entity.params?.waitDays)
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.check_parse)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.color_value_f8920e))
                    mock_item_right_btn.background = CompatUtils.getDrawable(context, R.drawable.mock_exam_item_btn_bg)
                    mock_item_right_btn.onClick { navigateToMockExam(entity) }
                }
                "NOT_ATTEND" -> {   //未参加
                    mock_time.text = itemView.context.getString(
                        R.string.exam_time, TimeUtils.formatShortDateTime(entity.params?.startTime),
                        TimeUtils.formatShortDateTime(entity.params?.endTime)
                    )
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.goto_exam)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.color_value_f8920e))
                    mock_item_right_btn.background = CompatUtils.getDrawable(context, R.drawable.mock_exam_item_btn_bg)
                    mock_item_right_btn.onClick { navigateToMockExam(entity) }

                }
                "NOT_START" -> { //考试时间未至
                    mock_time.text = itemView.context.getString(
                        R.string.exam_time, TimeUtils.formatShortDateTime(entity.params?.startTime),
                        TimeUtils.formatShortDateTime(entity.params?.endTime)
                    )
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.not_start)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.white))
                    // Replacing the drawable with a transparent colour clears the background set
                    // by other branches. This branch removes any click handler from the button.
                    mock_item_right_btn.setBackgroundColor(CompatUtils.getColor4(context, R.color.transparent))
                    mock_item_right_btn.setOnClickListener(null)
                }
                "NOT_SUBMIT" -> {   //未提交
                    mock_time.text = itemView.context.getString(
                        R.string.exam_end_time,
                        TimeUtils.formatSecondsDuration(entity.params?.leftTime?.toInt()!!)
                    )
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.goon_exam)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.color_value_f8920e))
                    mock_item_right_btn.background = CompatUtils.getDrawable(context, R.drawable.mock_exam_item_btn_bg)
                    mock_item_right_btn.onClick { navigateToMockExam(entity) }
                }
                "NOT_ATTEND_EXAM_END" -> {//考试已结束
                    mock_time.text = context.getString(R.string.exam_end)
                    ll_score.visibility = View.GONE
                    mock_item_right_btn.visibility = View.VISIBLE
                    mock_item_right_btn.text = context.getString(R.string.check_parse)
                    mock_item_right_btn.setTextColor(CompatUtils.getColor4(context, R.color.color_value_f8920e))
                    mock_item_right_btn.background = CompatUtils.getDrawable(context, R.drawable.mock_exam_item_btn_bg)
                    mock_item_right_btn.onClick { navigateToMockExam(entity) }
                }
            }

            // Set for every status, including NOT_START, whose button has no listener, so tapping
            // such a row still reaches navigateToMockExam.
            setOnClickListener { navigateToMockExam(entity) }
        }
    }

    private fun navigateToMockExam(entity: MockOrTikuEntity) {
        itemView.run {
            // Logging and navigation run only when this check returns true. Missing params fall
            // back to 0 for the expiry flag and "" for the project name.
            if (LearnTips.checkCoursePackageFrozen(
                    context, entity.params?.isExpired() ?: 0, entity.params?.secondProjName ?: "", subject?.orderDetailId ?: 0L
                )
            ) {
                // With null params, the action is logged with exam id 0.
                UserActionLog.recordAction(context, "click_test", "study_page", entity.params?.mockExamId ?: 0)
                // the holder's parent, not the item view's ViewParent
                MockExamNavigator.openMockExam(entity, this@MockExamHolder.parent.context)
            }
        }
    }
}
