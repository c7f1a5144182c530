/*
 * Binds one of today's live lessons into a list row: the title, the teacher, optional homework and
 * courseware buttons, and a status area whose look depends on leftTime and courseLiveStatus. When
 * more than half an hour remains, bind starts a countdown and stores it in countDownTimer.
 * LiveTimerFinishHandler then restyles the row when that countdown ends. Each bind cancels the
 * stored timer first, because the holder is reused for other lessons. Taps on the row or on the
 * time text reach handleClick, which either shows a toast or opens the lesson player, depending on
 * the status.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.RouteNavigator
import com.app.core.greendao.dao.CourseEntity
import com.app.core.greendao.entity.LessonEntity
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ui.vip.CoursewareDialog
import com.app.ucapp.ViewIds
import com.app.ucapp.learntask.LearnTaskTimer
import com.app.ucapp.ui.main.HomeActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R

internal class TodayLiveClassHolder(parent: ViewGroup) :
    LearnTaskBaseHolder<LessonEntity>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_today_live_class, parent, false)
    ) {

    /**
     * This is the countdown for the lesson now bound. It is kept so the next bind can stop it
     * before the view shows another lesson.
     */
    private var countDownTimer: LearnTaskTimer? = null

    override fun bind(data: LessonEntity?) {
        // The timer is cancelled before the null check, so even a null bind stops the previous
        // lesson's timer from writing into this recycled row.
        countDownTimer?.cancel()
        data ?: return
        with(itemView) {
            findViewById<TextView>(ViewIds.today_live_title).text = data.teachUnitName

            findViewById<SimpleDraweeView>(ViewIds.teacher_icon).setImageURI(data.liveAvatar)
            // When no teacher is set, a fixed placeholder string is put into the teacher-name
            // format instead.
            val teacherName = if (TextUtils.isEmpty(data.attendClassTeacher)) "\u6682\u672a\u786e\u5b9a" else data.attendClassTeacher
            findViewById<TextView>(ViewIds.teacher_name).text = resources.getString(R.string.learn_task_today_live_class_teacher_name, teacherName)

            // The homework button shows only when homeworkId is non-empty. The courseware button
            // shows only when hasAttachment is exactly 1.
            findViewById<TextView>(ViewIds.today_live_home_work).visibility =
                if (TextUtils.isEmpty(data.homeworkId)) View.GONE else View.VISIBLE
            findViewById<TextView>(ViewIds.today_live_course_material).visibility =
                if (data.hasAttachment == 1) View.VISIBLE else View.GONE
            findViewById<TextView>(ViewIds.today_live_home_work).setOnClickListener {
                // Both buttons act only when checkCoursePackageFrozen returns true for the
                // lesson's expiry and order data. Otherwise the tap does nothing more.
                if (LearnTips.checkCoursePackageFrozen(context, data.isExpired, data.secondProjName, data.orderDetailId)) {
                    UserActionLog.recordAction(context, "click_homeword", "study_page", data.homeworkId)
                    openHomework(context, data)
                }
            }
            findViewById<TextView>(ViewIds.today_live_course_material).setOnClickListener {
                if (LearnTips.checkCoursePackageFrozen(context, data.isExpired, data.secondProjName, data.orderDetailId)) {
                    UserActionLog.recordAction(context, "click_date", "study_page")
                    showCoursewareDialog(context, data)
                }
            }
            // The divider is shown only when both actions are visible
            if (findViewById<TextView>(ViewIds.today_live_course_material).visibility == View.GONE ||
                findViewById<TextView>(ViewIds.today_live_home_work).visibility == View.GONE
            ) {
                findViewById<View>(ViewIds.line).visibility = View.GONE
            } else {
                findViewById<View>(ViewIds.line).visibility = View.VISIBLE
            }

            // More than 30 minutes before the class: count down
            if (data.leftTime > 30 * 60) {
                findViewById<TextView>(ViewIds.live_time_suffix).visibility = View.VISIBLE

                findViewById<RelativeLayout>(ViewIds.ll_countDown).gravity = Gravity.BOTTOM
                findViewById<ImageView>(ViewIds.right_arrow).visibility = View.GONE
                // The countdown style is the asset font at 22sp. The other branches reset to the
                // default typeface at 17sp, because a reused view may still carry the countdown
                // style.
                applyHelveticaTypeface(context, findViewById<TextView>(ViewIds.live_time))
                findViewById<TextView>(ViewIds.live_time).textSize = 22f

                countDownTimer?.cancel()
                // Example: 2400 seconds left gives a 2,400,000 ms timer that ticks every 1000 ms
                // into live_time. The finish handler gets this row and this holder so it can
                // restyle them.
                countDownTimer = LearnTaskTimer(context, data.leftTime * 1000, 1000, findViewById<TextView>(ViewIds.live_time)).apply {
                    setOnFinishListener(LiveTimerFinishHandler(this@with, this@TodayLiveClassHolder, data))
                    start()
                }
            } else if (0L <= data.leftTime && 30 * 60 >= data.leftTime ||
                data.courseLiveStatus != null && data.courseLiveStatus == 1
            ) {
                findViewById<TextView>(ViewIds.live_time).text = Html.fromHtml(resources.getString(R.string.learn_task_in_classroom))
                findViewById<TextView>(ViewIds.live_time).textSize = 17f
                findViewById<TextView>(ViewIds.live_time_suffix).visibility = View.GONE

                findViewById<RelativeLayout>(ViewIds.ll_countDown).gravity = Gravity.CENTER
                findViewById<ImageView>(ViewIds.right_arrow).visibility = View.VISIBLE
                applyDefaultTypeface(context, findViewById<TextView>(ViewIds.live_time))
            } else if (data.courseLiveStatus != null && (data.courseLiveStatus == 3 ||
                    data.courseLiveStatus == 4)
            ) {
                findViewById<ImageView>(ViewIds.right_arrow).visibility = View.GONE
                findViewById<TextView>(ViewIds.live_time).text = Html.fromHtml(resources.getString(R.string.learn_task_live_end))
                findViewById<TextView>(ViewIds.live_time).textSize = 17f
                findViewById<TextView>(ViewIds.live_time_suffix).visibility = View.GONE
                applyDefaultTypeface(context, findViewById<TextView>(ViewIds.live_time))
            }

            // One listener serves both the time text and the whole row, so either tap calls
            // handleClick with this bind's lesson.
            val handler = View.OnClickListener {
                handleClick(data)
            }
            findViewById<TextView>(ViewIds.live_time).setOnClickListener(handler)
            setOnClickListener(handler)
        }
    }

    /**
     * The tap is logged as "teachUnitId|status" and then handled by courseLiveStatus. Statuses
     * other than 0, 1, 3 and 4 do nothing after the log.
     */
    private fun handleClick(data: LessonEntity) {
        UserActionLog.recordAction(itemView.context, "click_today_lesson", "study_page", "${data.teachUnitId}|${data.courseLiveStatus}")
        when (data.courseLiveStatus) {
            0 -> {
                // With attendClassTime "19:00-20:30", this builds attendClassDate, a space and
                // "19:00". If TimeUtils.isStartingSoon returns true for that string, a toast is
                // shown instead of opening the player.
                val startTime = data.attendClassDate + " " + data.attendClassTime.startTimeOf()
                if (TimeUtils.isStartingSoon(startTime)) {
                    ToastUtils.showShort(itemView.context, itemView.context.getString(R.string.live_not_start))
                } else {
                    MockExamNavigator.openLessonPlayer(data, "ONLIVE")
                }
            }
            1 -> {
                MockExamNavigator.openLessonPlayer(data, "ONLIVE")
            }
            3 -> {
                // For status 3 the end part is used ("20:30" in the example). If
                // TimeUtils.minutesUntil returns more than 30, a toast is shown; otherwise the
                // player still opens with "ONLIVE".
                val endTime = data.attendClassDate + " " + data.attendClassTime.endTimeOf()
                if (TimeUtils.minutesUntil(endTime) > 30) {
                    ToastUtils.showShort(itemView.context, itemView.context.getString(R.string.live_end))
                } else {
                    MockExamNavigator.openLessonPlayer(data, "ONLIVE")
                }
            }
            4 -> {
                // Only status 4 opens the player with "POINT" instead of "ONLIVE".
                MockExamNavigator.openLessonPlayer(data, "POINT")
            }
            else -> {
            }
        }
    }

    // Part of the class time before the first '-'
    private fun String?.startTimeOf(): String {
        if (this == null) {
            return ""
        }
        // dropLastWhile removes trailing empty pieces, so "19:00-" yields ["19:00"] and an empty
        // string yields no pieces. Both give "19:00" or "" as the start.
        val parts = this.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (parts.isNotEmpty()) parts[0] else ""
    }

    // Part of the class time after the first '-'
    private fun String?.endTimeOf(): String {
        if (this == null) {
            return ""
        }
        val parts = this.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only the second piece is returned: "19:00-20:30" gives "20:30", "a-b-c" gives "b", and a
        // value with no '-' or nothing after it gives "".
        return if (parts.size > 1) parts[1] else ""
    }

    /**
     * bind attaches this to the countdown timer. When the countdown finishes, it gives the row the
     * same look as bind's in-classroom branch without rebinding, and the click listeners stay as
     * bind set them.
     */
    class LiveTimerFinishHandler(itemView: View, private val holder: TodayLiveClassHolder, data: LessonEntity): LearnTaskTimer.OnFinishListener {

        private val itemView = itemView

        override fun onFinish() {
            itemView.findViewById<TextView>(ViewIds.live_time).text = Html.fromHtml(itemView.resources.getString(R.string.learn_task_in_classroom))
            itemView.findViewById<TextView>(ViewIds.live_time).textSize = 17f
            itemView.findViewById<RelativeLayout>(ViewIds.ll_countDown).gravity = Gravity.CENTER
            itemView.findViewById<ImageView>(ViewIds.right_arrow).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.live_time_suffix).visibility = View.GONE
            // The nested class reaches the outer holder's private method through holder. The
            // context it passes is not used by that method.
            holder.applyDefaultTypeface(holder.itemView.context, itemView.findViewById(ViewIds.live_time))
        }

    }

    /**
     * The context parameter is ignored; only the typeface is reset.
     */
    private fun applyDefaultTypeface(context: Context?, textView: TextView) {
        textView.typeface = Typeface.DEFAULT
    }

    private fun applyHelveticaTypeface(context: Context?, textView: TextView) {
        // The font file is read from the app's assets on every countdown bind, using the given
        // context's assets.
        textView.typeface = Typeface.createFromAsset(context?.assets, "Helvetica LT Condensed Black.ttf")
    }

    private fun showCoursewareDialog(context: Context?, data: LessonEntity?) {
        // isinClass below is copied from this value. Attendance counts only when isAttend equals
        // 1.
        val isAttend = data?.isAttend != null && data.isAttend == 1
        val isWorkFinished = data?.isWorkFinished == 1
        val teacherId = data?.teacherId ?: 0
        val replayState = data?.replayState ?: 0
        val comeFrom = "lesson"
        val teachUnitId = data?.teachUnitId
        val attendClassDate = data?.attendClassDate
        val attendClassTime = data?.attendClassTime
        val lastCheckTime = null
        val courseLiveStatus = data?.courseLiveStatus
        val packageName = data?.packageName
        val teachUnitName = data?.teachUnitName
        val courseOnShowId = data?.courseOnShowId
        val attendClassTeacherId = null
        val attendClassTeacher = data?.attendClassTeacher
        val liveProvider = data?.liveProvider
        val playWebcastId = data?.playWebcastId
        val quizzesGroupId = data?.quizzesGroupId
        val isLiveInteract = false
        val isinClass = isAttend
        val isTraining = data?.isTraining
        val attachmentList = data?.attachmentList
        val audioUrl = data?.audioURL
        val homeworkId = data?.homeworkId
        val liveAppToken = null
        val compositionName = null
        val preparePostUrl = data?.preparePostUrl
        val avatar = data?.teacherAvatar
        val scheduleTxt = null
        // CourseEntity is built by position, so each argument's place matters. Lesson fields are
        // copied in, and every other slot gets a fixed null, 0 or false.
        val eventEntity = CourseEntity(
            teachUnitId, attendClassDate, attendClassTime,
            lastCheckTime, courseLiveStatus, packageName,
            teachUnitName, courseOnShowId, attendClassTeacherId,
            attendClassTeacher, liveProvider, playWebcastId,
            quizzesGroupId, isLiveInteract, isinClass,
            isTraining, attachmentList, null,
            liveAppToken, audioUrl, homeworkId,
            compositionName, null, null,
            0, null, preparePostUrl,
            avatar, comeFrom, 0,
            0, null, null,
            scheduleTxt, 0, 0,
            null, 0, 0,
            null, 0, 0L,
            null, null, teacherId,
            isWorkFinished, null, replayState,
            data?.liveProviderMakeUp, 0, 0,
            0, null
        )
        // The context must be a HomeActivity, or this cast throws ClassCastException.
        val coursewareDialog = CoursewareDialog(context as HomeActivity, R.style.shareDialogTheme, eventEntity, data?.packageName)
        coursewareDialog.show()
    }

    private fun openHomework(context: Context?, data: LessonEntity?) {
        val homeWorkId = data?.homeworkId
        // A missing teachUnitId is sent as 0, and authType is fixed at 0.
        val uid = data?.teachUnitId ?: 0
        val authType = 0
        RouteNavigator.openExamHomework(context, homeWorkId, uid, authType, true, false)
    }

}
