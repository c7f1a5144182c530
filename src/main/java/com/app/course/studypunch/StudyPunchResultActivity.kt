/*
 * Shows today's check-in result. onCreate inflates the layout, then initViewModel gets
 * StudyPunchVModel, registers the click handlers and LiveData observers, and asks the view model
 * for the background image URL and the result. The observers then fill in the study minutes, the
 * day streaks, the completion label and the progress ring. setupDate writes today's day and month
 * separately from the view model data.
 */
package com.app.course.studypunch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.studypunch.calendar.StudyCalendarActivity
import com.app.course.ui.vip.vipCourse.CircleStudyBar
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Calendar

/**
 *  打卡结果页
 */
class StudyPunchResultActivity : BaseActivity() {

    /**
     * This is assigned in initViewModel before setupListeners reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vModel: StudyPunchVModel

    /**
     * This needs vModel to be assigned and the content view to be set, because every handler here
     * looks up views with findViewById.
     */
    private fun setupListeners() {

        //重设计划
        findViewById<TextView>(ViewIds.re_study_punch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@StudyPunchResultActivity, "click_reset_studyclock_plan", "studyclock_result_page")
                startActivity(Intent(this@StudyPunchResultActivity, StudyPunchActivity::class.java))
                // This page closes after it opens the plan screen, so it does not stay underneath
                // that screen.
                finish()
            }
        })

        findViewById<ImageView>(ViewIds.study_punch_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        //打卡日历
        findViewById<LinearLayout>(ViewIds.ll_go_calendar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@StudyPunchResultActivity, "click_studyclock_date", "studyclock_result_page")
                // Unlike the reset handler, this keeps the result page open, so going back from
                // the calendar returns here.
                startActivity(Intent(this@StudyPunchResultActivity, StudyCalendarActivity::class.java))
            }
        })
        findViewById<LinearLayout>(ViewIds.ll_progress).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog opens only after a result has loaded and its completeStatus is 1.
                // Before loading, or while the plan is incomplete, a tap does nothing.
                if (vModel.resultEntity.value != null && vModel.resultEntity.value!!.completeStatus == 1) {
                    val studyPunchDialog = StudyPunchDialog()
                    val bundle = Bundle()
                    // The whole entity goes to the dialog as a Parcelable under the key
                    // "punchResultEntity".
                    bundle.putParcelable("punchResultEntity", vModel.resultEntity.value)
                    studyPunchDialog.arguments = bundle
                    studyPunchDialog.show(supportFragmentManager, "打卡弹窗")

                }
            }
        })

        vModel.bgUrl.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                // The URL string goes to Fresco as it arrives from the view model.
                findViewById<SimpleDraweeView>(ViewIds.sdv_sign_bg).setImageURI(s)

            }
        })

        /**
         *  转化为分钟 单位
         */
        vModel.resultEntity.observe(this, object : Observer<PunchResultEntity> {
            override fun onChanged(resultEntity: PunchResultEntity?) {
                // Times arrive in seconds and are shown as whole minutes. Integer division drops
                // the remainder, so 150 shows "2". A null result posted here is ignored.
                if (resultEntity == null) return
                findViewById<TextView>(ViewIds.tv_punch_get_time).text = (resultEntity.currentStudyTime / 60).toString()
                // The target uses the same seconds-to-minutes division and adds a minutes suffix.
                // For example, 1800 becomes "30分钟".
                findViewById<TextView>(ViewIds.tv_minute).text = (resultEntity.targetTime / 60).toString() + "分钟"
                findViewById<TextView>(ViewIds.tv_study_time).text = resultEntity.continueDays.toString()
                findViewById<TextView>(ViewIds.tv_study_time_total).text = resultEntity.totalDays.toString()
                // Only a completeStatus of exactly 1 counts as done. Any other value shows the
                // incomplete label.
                if (resultEntity.completeStatus == 1) {
                    findViewById<TextView>(ViewIds.tv_punch_state).text = "打卡已完成"
                } else {
                    findViewById<TextView>(ViewIds.tv_punch_state).text = "打卡未完成"
                }
                // The ring gets raw seconds, not the rounded minutes shown in the text, so its
                // fill matches the exact ratio.
                findViewById<CircleStudyBar>(ViewIds.result_progress).animateProgress(resultEntity.currentStudyTime, resultEntity.targetTime)


            }
        })

    }

    private fun initViewModel() {
        // ViewModelProviders scopes the model to this activity, so it survives configuration
        // changes.
        vModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        setupListeners()
        // The results of these fetches reach the screen only through the observers registered just
        // above.
        vModel.fetchBgUrl()
        vModel.fetchPunchResult()

    }

    private fun setupDate() {
        findViewById<TextView>(ViewIds.tv_punch_day).text = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from zero, so one is added. For example, March gives 2 + 1 =
        // "/3月".
        findViewById<TextView>(ViewIds.tv_punch_month).text = "/${Calendar.getInstance().get(Calendar.MONTH) + 1}月"

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViewModel and setupDate, because both look up views in
        // it.
        setContentView(LayoutRes2.activity_study_punch_result)
        initViewModel()
        setupDate()
    }
}
