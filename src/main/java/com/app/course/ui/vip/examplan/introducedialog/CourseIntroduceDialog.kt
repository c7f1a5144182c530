/*
 * Shows a full-window dialog built from a CourseIntroduceEntity: a header line with the area and
 * project names, then two vertical lists of exam course groups. onCreate sets the layout, sizes
 * the window and wires the confirm button, fills both lists, and then logs a show action.
 */
package com.app.course.ui.vip.examplan.introducedialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.StyleRes2
import com.app.course.ui.vip.examplan.CourseIntroduceDismissedEvent
import kotlinx.android.synthetic.main.dialog_exam_introduce.*
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen dialog listing the entity's exam course groups. Every way it closes, including the
 * confirm button, posts CourseIntroduceDismissedEvent on the default EventBus.
 */
class CourseIntroduceDialog(mContext: Context, private val entity: CourseIntroduceEntity) : Dialog(mContext, StyleRes2.examChangeTheme) {

    private val context = mContext

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().post(CourseIntroduceDismissedEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setWindow and setData, because the synthetic view
        // references they use are looked up in this layout.
        setContentView(LayoutRes2.dialog_exam_introduce)
        setWindow()
        setData(entity)
        UserActionLog.recordAction(context, "subjectintro_popup_show", "subjectintro_popup")

    }

    private fun setData(entity: CourseIntroduceEntity) {
        // orEmpty turns a null name into an empty string, so a null areaName with
        // projectSecondName "X" gives " X".
        tv_place_package.setText(entity.areaName.orEmpty() + " " + entity.projectSecondName.orEmpty())
        rv_introduce_list.layoutManager = LinearLayoutManager(context)
        rv_introduce_list.adapter = ExamIntroduceItemAdapter(context, entity.examCourseGroupList, false)
        // Nested scrolling is turned off on both lists, here and below.
        rv_introduce_list.isNestedScrollingEnabled = false
        rv_introduce_add.layoutManager = LinearLayoutManager(context)
        val examAdapter = ExamIntroduceItemAdapter(context, entity.addedExamCourseGroup, true)
        rv_introduce_add.adapter = examAdapter
        // The inflated spacing view is added as a footer of the added-groups adapter only, not of
        // the main list.
        val headerView = LayoutInflater.from(context).inflate(LayoutRes2.white_introduce_space, null, false)
        examAdapter.addFooter(headerView)
        rv_introduce_add.isNestedScrollingEnabled = false
    }

    private fun setWindow() {
        // If window is null, the safe calls leave the window size unchanged.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        // The confirm button logs a close action before dismiss, and dismiss then posts the event.
        tv_time_confirm.setOnClickListener {
            UserActionLog.recordAction(context, "subjectinro_popup_close", "subjectintro_popup")
            dismiss()

        }
    }
}
