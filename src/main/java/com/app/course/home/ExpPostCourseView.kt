/*
 * Shows one recorded free course as a card and handles its taps. The view inflates its binding
 * without attaching it, adds the root itself, then hands the layout a ViewModel and the course.
 * The layout calls intentRecord with the course or calls intentWholeCourse, and each logs a click
 * under the newhomepage page before navigating.
 */
package com.app.course.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.core.IViewModel
import com.app.core.RouteNavigator
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.RawRes2
import com.app.course.databinding.ViewExpRecordBinding
import com.app.course.entity.FreeCourseEntity
import com.app.course.ui.free.FreeCourseListActivity

@SuppressLint("ViewConstructor")
internal class ExpPostCourseView(context: Context, var course: FreeCourseEntity) :
        FrameLayout(context) {

    var binding: ViewExpRecordBinding =
            ViewExpRecordBinding.inflate(LayoutInflater.from(context), this, false)
    var vModel: ViewModel

    init {
        addView(binding.root)
        vModel = ViewModel(context)
        binding.vmodel = vModel
        binding.course = course
    }


    internal class ViewModel(var context: Context?) : IViewModel {
        /**
         * An empty or null liveId only shows a warning toast and returns, so no click is logged.
         * Otherwise the click is logged first, then the player opens with the course's liveId,
         * name, teachUnitId and startTime and fixed values for the rest.
         */
        fun intentRecord(course: FreeCourseEntity) {
            if (TextUtils.isEmpty(course.liveId)) {
                ToastUtils.showIconToast(context, RawRes2.json_warning, "视频正在录制中，敬请期待！")
                return
            }
            UserActionLog.recordAction(context, "Click_relpayclass", "newhomepage", AccountUtils.getUserId(context))
            RouteNavigator.openNewVideoOnlive(course.liveId, course.name, course.teachUnitId, "",
                    true, 0, 4, 0, "", course.startTime, "POINT", false, "", false)
        }

        fun intentWholeCourse() {
            UserActionLog.recordAction(context, "Click_alllessons", "newhomepage", AccountUtils.getUserId(context))
            context?.startActivity(Intent(context, FreeCourseListActivity::class.java))
        }
    }

}
