/*
 * Shows one recorded course as a review row with a position label. ExpReviewView creates it with
 * the label, which goes into the ViewModel's observable index before the binding gets the
 * ViewModel and the course. A tap calls intentCourse, which opens the replay the same way as the
 * recorded-course card.
 */
package com.app.course.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import com.app.core.IViewModel
import com.app.core.RouteNavigator
import com.app.core.utils.AccountUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.ToastUtils
import com.app.course.RawRes2
import com.app.course.databinding.ItemExpReviewBinding
import com.app.course.entity.FreeCourseEntity

// 已录制的课程回顾
@SuppressLint("ViewConstructor")
internal class ExpReviewItemView(context: Context, course: FreeCourseEntity, index: String) :
        FrameLayout(context) {

    var binding: ItemExpReviewBinding =
            ItemExpReviewBinding.inflate(LayoutInflater.from(context))
    var vModel: ViewModel

    init {
        addView(binding.root)
        vModel = ViewModel(context)
        vModel.index.set(index)
        binding.vmodel = vModel
        binding.course = course
    }

    internal class ViewModel(var context: Context?) : IViewModel {

        var index = ObservableField<String>("")

        fun intentCourse(course: FreeCourseEntity) {
            // An empty liveId only shows a toast, and no click is logged.
            if (TextUtils.isEmpty(course.liveId)) {
                ToastUtils.showIconToast(context, RawRes2.json_warning, "视频正在录制中，敬请期待！")
                return
            }
            UserActionLog.recordAction(context, "Click_relpayclass", "newhomepage", AccountUtils.getUserId(context))
            RouteNavigator.openNewVideoOnlive(course.liveId, course.name, course.teachUnitId, "",
                    true, 0, 4, 0, "", course.startTime, "POINT", false, "", false)
        }
    }

}
