/*
 * Shows a bottom dialog listing the round groups of an exam arrangement, lets the user pick one,
 * and sends that choice to the server. onCreate sets the layout, then sizes the window, fills the
 * list and wires the buttons. The adapter calls onSelect, which keeps a single selected group and
 * redraws the list. Confirm turns that group's rounds into a comma-joined id string for
 * requestUpdateExam, whose result is toasted and, on success, posted on EventBus.
 */
package com.app.course.ui.vip.examplan

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.RawRes2
import com.app.course.StyleRes2
import kotlinx.android.synthetic.main.dialog_choose_course_time.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ChooseCourseTimeDialog(private val activity: ExamPlanChangeActivity,
                             private val examArrayTime: ExamArrayTimeEntity?,
                             private val ordDetailId: Long,
                             private val examTime: String, private val period: String,
                             private val replaceExamArrId: Long,
                             private val chooseExamArrId: Long,
                             private val isLessonTimeChange: Boolean) : Dialog(activity, StyleRes2.shareDialogTheme), ExamTimeListAdapter.TimeSlotSelectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the following steps reach its views through
        // synthetic accessors that look them up in the content view.
        setContentView(LayoutRes2.dialog_choose_course_time)
        setupWindow()
        setupTimeList()
        bindListeners()
    }

    /**
     * Created in setupTimeList and reused by onSelect, so onSelect relies on onCreate having run.
     */
    private lateinit var adapter: ExamTimeListAdapter
    /**
     * Holds at most one group, because each onSelect clears it before adding.
     */
    private val selectedGroups = mutableListOf<RoundGroupEntity>()
    private var roundIds = ""

    private fun setupTimeList() {
        tv_total_time_count.text = StringBuilder().append("共").append(examArrayTime?.totalSize).append("个可选时间段").toString()
        rv_times.layoutManager = LinearLayoutManager(activity)
        adapter = ExamTimeListAdapter(activity, examArrayTime?.roundGroupList, this)
        rv_times.adapter = adapter
        // The list may use the screen height minus the status bar and 132dp. It is capped only
        // when all rows at about 100dp each would not fit. For example, 2000px minus 60px minus
        // 396px (132dp at 3x) gives 1544px, so six 300px rows (1800px) are capped to 1544px.
        val viewableHeight = (DensityUtils.getScreenHeight(activity)
                - DensityUtils.getStatusBarHeight(activity)
                - DensityUtils.dipToPx(activity, 132f))
        val itemHeight = DensityUtils.dipToPx(activity, 100f)
        val size = examArrayTime?.roundGroupList?.size ?: 0
        if (size * itemHeight > viewableHeight) {
            val layoutParams = rv_times.layoutParams
            layoutParams.height = viewableHeight.toInt()
            rv_times.layoutParams = layoutParams
        }
    }

    private fun setupWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(ColorRes2.transparent)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
    }


    private fun requestUpdateExam(ordDetailId: Long, examTime: String?, period: String?,
                                  replaceExamArrId: Long, chooseExamArrId: Long, chooseRoundIds: String?) {
        val requestBuilder = RequestFactory.newPost()
        requestBuilder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/updateExamArrWithRound")
        requestBuilder.putLong("ordDetailId", ordDetailId)
        requestBuilder.putValue("examTime", examTime)
        requestBuilder.putValue("period", period)
        requestBuilder.putLong("chooseExamArrId", chooseExamArrId)
        requestBuilder.putValue("chooseRoundIds", chooseRoundIds)
        // An id of 0 is sent as null rather than 0.
        requestBuilder.putValue("replaceExamArrId", if (replaceExamArrId == 0L) null else replaceExamArrId)
        val request = requestBuilder.build()
        request.enqueue(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, exception: Exception?, index: Int) {
                ToastUtils.showIconToast(activity, RawRes2.json_error, "变更失败")
            }

            override fun onResponse(json: JSONObject?, index: Int) {
                // A null body reads as rs 0 and takes the failure branch with an empty
                // description; only rs 1 counts as success.
                val result = json?.optInt("rs") ?: 0
                val desp = json?.optString("rsdesp") ?: ""
                if (result == 1) {
                    ToastUtils.showSuccess(activity, if (isLessonTimeChange) "上课时间已变更成功" else "考试科目已变更成功")
                    EventBus.getDefault().post(CourseTimeChangedEvent)
                } else {
                    ToastUtils.showIconToast(activity, RawRes2.json_error, "变更失败$desp")
                }
            }
        })

    }


    private fun bindListeners() {
        tv_time_confirm.setOnClickListener {
            UserActionLog.recordAction(activity, "click_timeslot", "choice_lessontime_popup")
            // Each round of the chosen group adds its id plus a comma, so rounds 5 and 8 give
            // "5,8,", and the substring below drops the last comma.
            selectedGroups.forEach { group ->
                group.roundGroup?.forEach { entity ->
                    roundIds += entity?.roundId.toString() + ","
                }
            }
            // With no group chosen there are no ids, so no request is sent and the dialog stays
            // open.
            if (TextUtils.isEmpty(roundIds)) {
                ToastUtils.showShort(activity, "请选择上课时间")
                return@setOnClickListener
            }
            val s = roundIds.substring(0, roundIds.length - 1)
            requestUpdateExam(ordDetailId, examTime, period, replaceExamArrId, chooseExamArrId, s)
            // Closes right after queuing the request; the result toast appears on the activity.
            dismiss()
        }
        view_time_close.setOnClickListener {
            dismiss()
        }
    }

    override fun onSelect(roundGroup: RoundGroupEntity) {
        UserActionLog.recordAction(activity, "click_timeslot", "choice_lessontime_popup")
        selectedGroups.clear()
        selectedGroups.add(roundGroup)
        tv_time_confirm.setTextColor(ContextCompat.getColor(activity, ColorRes2.white))
        tv_time_confirm.background = ContextCompat.getDrawable(activity, ColorRes2.color_value_ff7767)
        // Marks only the tapped group as selected, using data-class equality, then hands the same
        // list back so every row's icon and background are redrawn.
        examArrayTime?.roundGroupList?.forEach { group ->
            if (group == roundGroup) {
                group?.isSelect = true
            } else {
                group?.isSelect = false
            }
        }
        adapter.setRoundGroups(examArrayTime?.roundGroupList)
    }
}
