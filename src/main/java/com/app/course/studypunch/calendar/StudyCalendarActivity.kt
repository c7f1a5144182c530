/*
 * Opens the study calendar screen. After the layout is set, it fetches StudyPunchVModel, fills the
 * tip text with the current year and remaining days, and lets calendar_study set itself up through
 * the activity's support fragment manager.
 */
package com.app.course.studypunch.calendar

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.app.core.ui.base.BaseActivity
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.studypunch.StudyPunchVModel

import kotlinx.android.synthetic.main.activity_study_calendar.*

/**
 * @Description: 学习日历入口Activity
 */
class StudyCalendarActivity : BaseActivity() {
    private lateinit var vModel: StudyPunchVModel

    private fun initViewModel() {
        vModel = ViewModelProviders.of(this).get(
            StudyPunchVModel::class.java
        )
    }


    // Must run after initViewModel, because it reads the lateinit vModel.
    private fun initTipAndCalendar() {
        tv_calendar_tip.text = getString(
            StringResources.tv_study_calendar_tip,
            vModel.getCurrentYear(),
            vModel.getRemainingDays()
        )
        calendar_study.setCalendar(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.activity_study_calendar)
        super.onCreate(savedInstanceState)
        initViewModel()
        initTipAndCalendar()
    }
}
