/*
 * Renders a study check-in card in one of three states chosen by params.completeStatus: in
 * progress (0), complete (1), or not started (any other value, including null params, since null
 * equals neither). Times arrive in seconds and are shown as whole minutes using integer division.
 * While a check-in is in progress, a CircleStudyBar animates minutes toward the target and calls
 * back onProgress, which writes the percentage label. The complete state hides the bar, shows a
 * finish image, and may post a PunchResultHolder on the default EventBus. Each state installs its
 * own click listener, which opens either the check-in screen or the result screen.
 */
package com.app.ucapp.ui.learn

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.course.studypunch.PunchResultEntity
import com.app.course.studypunch.PunchResultHolder
import com.app.course.studypunch.StudyPunchActivity
import com.app.course.studypunch.StudyPunchResultActivity
import com.app.course.ui.vip.vipCourse.CircleStudyBar
import com.norrovel.app.R
import kotlinx.android.synthetic.main.item_punch_study.view.*
import org.greenrobot.eventbus.EventBus

class StudyPunchHolder(parent: ViewGroup) :LearnTaskBaseHolder<MockOrTikuEntity>(LayoutInflater.from(parent.context).inflate(
        R.layout.item_punch_study, parent,false)), CircleStudyBar.ProgressListener {


    override fun bindEntity(entity: MockOrTikuEntity?) {
        val itemView = itemView
        // A null entity returns before any view is touched, so the item keeps whatever the
        // previous binding left on it.
        if (entity == null) {
            return
        }
        when {
            entity.params?.completeStatus == 0 -> {
                itemView.bg_img.visibility = View.GONE
                itemView.rl_study_punch_ing.visibility = View.VISIBLE
                itemView.rl_progress.visibility = View.VISIBLE
                itemView.iv_finish_holder.visibility = View.GONE
                // Missing params or times count as 0; for example, 150 seconds becomes 2 minutes,
                // and 59 seconds becomes 0 minutes, which takes the start-check-in branch below.
                val current = entity.params?.currentStudyTime ?: 0
                val currentMin = current / 60
                val targetMin = (entity.params?.targetTime ?: 0) / 60
                if (currentMin == 0) {
                    //累计打卡0分钟时，进度条展示缺省停滞状态，打卡按钮展示文案改为"开始打卡"
                    itemView.tv_study_punch.text = itemView.context.getString(R.string.start_punch)
                    // A 1-of-100 sliver stands in for empty progress. The label is fixed at 0%
                    // because the progress listener set here does nothing.
                    itemView.punch_bar.setListener(object : CircleStudyBar.ProgressListener {
                        override fun onProgress(progress: Float) {}
                    })
                    // This is a fixed 1-of-100 animation, so the ring never looks completely
                    // blank.
                    itemView.punch_bar.animateProgress(1, 100)
                    itemView.tv_progress.text = "0%"
                } else {
                    itemView.tv_study_punch.text = Html.fromHtml(itemView.context.getString(R.string.punch_current, currentMin))
                    //超出目标不在继续增加
                    itemView.punch_bar.animateProgress(if (currentMin >= targetMin) targetMin else currentMin, targetMin)
                    // Registers this holder, so its onProgress updates tv_progress with the
                    // percentage the bar reports.
                    itemView.punch_bar.setListener(this)
                }

                itemView.tv_target_time.text = itemView.context.getString(R.string.punch_day, targetMin)
                // In the in-progress state, tapping anywhere on the card opens the result screen.
                itemView.setOnClickListener(ResultShortcutClickListener(itemView, this, entity))
            }
            entity.params?.completeStatus == 1 -> {
                itemView.bg_img.visibility = View.GONE
                itemView.rl_study_punch_ing.visibility = View.VISIBLE
                itemView.rl_progress.visibility = View.GONE
                itemView.iv_finish_holder.visibility = View.VISIBLE
                val current = entity.params?.currentStudyTime ?: 0
                val currentMin = current / 60
                val targetMin = (entity.params?.targetTime ?: 0) / 60
                // Days and the beyond percentage also fall back to 0 when params or the field is
                // null.
                val punchDays = entity.params?.continueDays ?: 0
                val punchPercent = entity.params?.beyondPercent ?: 0
                val totalDays = entity.params?.totalDays ?: 0
                itemView.tv_target_time.text = itemView.context.getString(R.string.punch_day, targetMin)
                itemView.tv_study_punch.text = Html.fromHtml(itemView.context.getString(R.string.punch_current, currentMin))
                //打卡完成页面跳转结果页
                itemView.setOnClickListener(ResultItemClickListener(itemView, this, entity))

                val ifShow = entity.params?.ifShowStudyResult
                // Only a value of exactly 1 posts the event; null or any other value posts
                // nothing.
                if (ifShow != null && ifShow ==1){
                    // The leading 1 is passed as given, followed by target minutes, current
                    // minutes, continuous days, total days and the beyond percentage.
                    val result = PunchResultEntity(1, targetMin, currentMin, punchDays, totalDays, punchPercent)
                    EventBus.getDefault().post(PunchResultHolder(result))
                }

            }
            else -> {
                itemView.bg_img.visibility = View.VISIBLE
                itemView.rl_study_punch_ing.visibility = View.GONE

                // In the not-started state, the click goes on bg_img rather than the whole item,
                // because bg_img is the only part shown.
                itemView.bg_img.setOnClickListener(StudyClockClickListener(itemView, this, entity))
            }
        }
    }

    override fun onProgress(progress: Float) {
        val itemView = itemView
        // The bar reports a fraction, so 0.5 becomes 50.0 before DensityUtils.formatNumber formats
        // it and "%" is appended.
        itemView.tv_progress.text = DensityUtils.formatNumber(progress*100.0) +"%"
    }

    private class StudyClockClickListener(val view: View, val holder: StudyPunchHolder, entity: MockOrTikuEntity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Records the click_study_clock action on study_page before opening
            // StudyPunchActivity.
            UserActionLog.recordAction(holder.itemView.context, "click_study_clock", "study_page")
            holder.itemView.context.startActivity(Intent(view.context, StudyPunchActivity::class.java))
        }
    }

    private class ResultItemClickListener(val view: View, val holder: StudyPunchHolder, entity: MockOrTikuEntity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Completed cards open StudyPunchResultActivity.
            holder.itemView.context.startActivity(Intent(view.context, StudyPunchResultActivity::class.java))
        }

    }

    private class ResultShortcutClickListener(val view: View, val holder: StudyPunchHolder, entity: MockOrTikuEntity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // This listener opens the same result screen as ResultItemClickListener, but it is
            // attached to in-progress cards.
            holder.itemView.context.startActivity(Intent(view.context, StudyPunchResultActivity::class.java))
        }

    }
}
