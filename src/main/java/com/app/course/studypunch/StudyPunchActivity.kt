/*
 * Lets the user set a study-punch plan made of a daily target time and a reminder time. It fetches
 * the existing plan through an activity-scoped StudyPunchVModel and mirrors the targetTime and
 * remindTime LiveData into the time_tow and time_picker widgets. On confirm, it passes the widget
 * values back to savePlan. When finishPunch becomes true, it opens StudyPunchResultActivity and
 * closes itself.
 */
package com.app.course.studypunch

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.StringResources
import kotlinx.android.synthetic.main.study_punch_layout.*

@Route(path = "/course/StudyPunchActivity")
class StudyPunchActivity : BaseActivity() {

    private lateinit var viewModel: StudyPunchVModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.study_punch_layout)
        initViewModel()
        setupListeners()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        viewModel.fetchStudyPlan()
    }

    private fun setupListeners() {
        // 帮助按钮，跳转到学习打卡指南页
        study_punch_guide.setOnClickListener {
            UserActionLog.recordAction(this, "click_help_studyclock", "studyclock_page")
            startActivity(Intent(this, StudyPunchGuideActivity::class.java))
        }
        // 点击确认按钮，设置学习打卡计划
        tv_confirm.setOnClickListener {
            UserActionLog.recordAction(this, "setup_confirm_studyclock", "studyclock_page")
            viewModel.savePlan(time_tow.getTargetTime(), time_picker.getRemindTime())
        }
        // 点击返回按钮
        study_punch_back.setOnClickListener { finish() }

        // targetTime divided by 60 gives the row, so 1800 selects row 30; 0 means no plan yet,
        // selects row 40 and labels the button "确认设置" instead of the string resource.
        viewModel.targetTime.observe(this, Observer<Int> { targetTime ->
            time_tow.setCurrentRow(if (targetTime == 0) 40 else targetTime / 60)
            tv_confirm.text = if (targetTime == 0) "确认设置" else getString(StringResources.tv_confirm_set)
        })
        viewModel.remindTime.observe(this, Observer<String> { remindTime ->
            val times = remindTime.split(":")
            // Expects "HH:mm". Hours above 12 get the 下午 label but are passed unchanged, so
            // "14:30" gives (下午, 14, 30). Fewer than two parts are skipped, and a non-numeric part
            // makes toInt throw.
            if (times.size >= 2) {
                time_picker.setTime(
                    if (times[0].toInt() > 12) "下午" else "上午",
                    times[0].toInt(),
                    times[1].toInt()
                )
            }
        })
        viewModel.finishPunch.observe(this, Observer<Boolean> { finishPunch ->
            if (finishPunch) {
                startActivity(Intent(this, StudyPunchResultActivity::class.java))
                finish()
            }
        })
    }
}
