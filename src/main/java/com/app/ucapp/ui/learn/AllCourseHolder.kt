/*
 * Binds one lesson row of a learning list and turns taps on it into navigation: the live or replay
 * player, a choose-study dialog, homework, courseware and a teacher profile. bind fills the row's
 * views from a LessonEntity and installs click listeners that capture that entity, so each rebind
 * replaces the previous lesson's handlers. Taps on the row and the right button first pass a
 * package-frozen check and then go to onLessonClick. onLessonClick picks an action by
 * courseLiveStatus and uses the two time parsers to build "date time" strings for TimeUtils. The
 * CourseSelectCallback methods launch the live-room activity directly from a date and a
 * CourseEntity, and coursePosition and sourceTag are set from outside and read only when the
 * courseware dialog opens.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.BbsNavigator
import com.app.core.RouteNavigator
import com.app.core.greendao.dao.CourseEntity
import com.app.core.greendao.entity.CoursewareMakeUpEntity
import com.app.core.greendao.entity.LessonEntity
import com.app.core.nodestudy.ChooseStudyDialog
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.stats.SlogParams
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.course.entity.NewScheduleListEntity
import com.app.course.ui.video.CourseSelectCallback
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity
import com.app.course.ui.vip.CoursewareDialog
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.HomeActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * Inflates item_all_course_holder against parent without attaching it, so the parent's layout
 * params apply while attachment stays with the list.
 */
class AllCourseHolder(parent: ViewGroup)
    : LearnTaskBaseHolder<LessonEntity>(LayoutInflater.from(parent.context).inflate(R.layout.item_all_course_holder, parent, false)), CourseSelectCallback {

    /**
     * Returns the piece before the first hyphen, e.g. "19:00-21:00" gives "19:00"; null input
     * gives "".
     */
    private fun parseStartTime(time: String?): String {
        var startTime = ""
        // dropLastWhile removes trailing empty pieces, so "19:00-" yields only ["19:00"] and ""
        // yields an empty array, which leaves startTime as "".
        val time = time?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: return startTime
        if (time.isNotEmpty()) {
            startTime = time[0]
        }
        return startTime
    }

    /**
     * Returns the second hyphen-separated piece, e.g. "19:00-21:00" gives "21:00"; input without a
     * hyphen such as "19:00", or null, gives "".
     */
    private fun parseEndTime(time: String?): String {
        var endTime = ""
        val time = time?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: return endTime
        if (time.size > 1) {
            endTime = time[1]
        }
        return endTime
    }

    /**
     * A selected course opens the live room with the boolean argument false, while a cancelled one
     * goes through openLiveRoom with true.
     */
    override fun onCourseSelected(date: String?, course: CourseEntity?, time: String?) {
        openLiveRoomFromSchedule(date, course)
    }

    /**
     * Schedule selection and cancellation are accepted from CourseSelectCallback but have no
     * effect in this holder.
     */
    override fun onScheduleSelected(date: String?, schedule: NewScheduleListEntity.DataEntity?, time: String?) {

    }

    override fun onCourseCancelled(date: String?, course: CourseEntity?, time: String?) {
        openLiveRoom(date, course)
    }

    override fun onScheduleCancelled(date: String?, schedule: NewScheduleListEntity.DataEntity?, time: String?) {

    }

    /**
     * Opens NewVideoOnliveActivity in "POINT" mode with the boolean argument false; a null course
     * is passed through with live status 0 and a null production name.
     */
    private fun openLiveRoomFromSchedule(date: String?, course: CourseEntity?) {
        if (itemView.context == null)
            return

        itemView.context.startActivity(NewVideoOnliveActivity.newIntent(itemView.context, course, course?.courseLiveStatus ?: 0,
                course?.productionName, "POINT", false, date))
    }

    /**
     * Same launch as openLiveRoomFromSchedule but with the boolean argument true; a null course
     * makes isEmpty true and takes the first branch.
     */
    private fun openLiveRoom(date: String?, course: CourseEntity?) {
        if (itemView.context == null)
            return

        if (TextUtils.isEmpty(course?.liveProviderMakeUp))
            itemView.context.startActivity(NewVideoOnliveActivity.newIntent(itemView.context, course,
                    course?.courseLiveStatus ?: 0,
                    course?.productionName, "POINT", true,
                    date))
        else
            itemView.context.startActivity(NewVideoOnliveActivity.newIntent(itemView.context, course,
                    course?.courseLiveStatus ?: 0,
                    course?.productionName, "POINT", true,
                    date))
    }

    /**
     * Read only by showCoursewareDialog and forwarded to CoursewareDialog together with sourceTag;
     * the owner sets both before a courseware tap can use them.
     */
    var coursePosition = 0
    var sourceTag = ""

    /**
     * Logs the tap, then chooses by courseLiveStatus: 0 checks the start time, 1 opens the live
     * player, 3 checks the end time, and 4 opens replay or a choice dialog; any other status only
     * logs.
     */
    private fun onLessonClick(entity: LessonEntity) {
        // The logged detail is "teachUnitId|status", e.g. "123|4" for unit 123 in status 4.
        UserActionLog.recordAction(itemView.context, "click_lesson", "study_page",
                "${entity.teachUnitId}|" + entity.courseLiveStatus)

        val params = SlogParams().also {
            // A missing teachUnitId is reported as lesson_id 0.
            it.putPs("lesson_id", entity.teachUnitId ?: 0)
            it.putPs("pagekey", "study_page")
        }
        SlogStatisticUtil.report(itemView.context, "click_go_lesson", params)
        when (entity.courseLiveStatus) {
            0 -> {
                // Date and parsed start time are joined with a space, e.g. "<date> 19:00"; when
                // isStartingSoon returns true for that string, the tap only shows the not-started
                // toast.
                if (TimeUtils.isStartingSoon(entity.attendClassDate + " " + parseStartTime(entity.attendClassTime)))
                    ToastUtils.showShort(itemView.context, itemView.context.getString(R.string.live_not_start))
                else
                    MockExamNavigator.openLessonPlayer(entity, "ONLIVE")
            }
            1 -> {
                MockExamNavigator.openLessonPlayer(entity, "ONLIVE")
            }
            3 -> {
                // With end time "21:00" the joined string is "<date> 21:00"; a minutesUntil result
                // above 30 shows the ended toast, and 30 or less opens the live player.
                if (TimeUtils.minutesUntil(entity.attendClassDate + " " + parseEndTime(entity.attendClassTime)) > 30)
                    ToastUtils.showShort(itemView.context, itemView.context.getString(R.string.live_end))
                else
                    MockExamNavigator.openLessonPlayer(entity, "ONLIVE")
            }
            4 -> {
                // Replay opens directly only when there is no make-up webcast id and hasFragment
                // is exactly 0; a null hasFragment fails the == 0 test and takes the dialog path.
                if (TextUtils.isEmpty(entity.playWebCastIdForMakeUp) && entity.hasFragment == 0)
                    MockExamNavigator.openLessonPlayer(entity, "POINT")
                else {
                    // Copies the lesson into a CourseEntity for the dialog; isExpired is fixed at
                    // 0 here, whereas showCoursewareDialog copies the lesson's own value, and the
                    // make-up read time and unit id default to 0 when attachmentForMakeUp is null.
                    val courseEntity = CourseEntity(
                            teachUnitId = entity.teachUnitId,
                            attendClassDate = entity.attendClassDate,
                            attendClassTime = entity.attendClassTime,
                            courseLiveStatus = entity.courseLiveStatus,
                            packageName = entity.packageName,
                            teachUnitName = entity.teachUnitName,
                            courseOnShowId = entity.courseOnShowId,
                            attendClassTeacher = entity.attendClassTeacher,
                            liveProvider = entity.liveProvider,
                            playWebcastId = entity.playWebcastId,
                            quizzesGroupId = entity.quizzesGroupId,
                            isAttend = entity.isAttend == 1,
                            isYanshou = entity.isTraining,
                            attachmentList = entity.attachmentList,
                            audioURL = entity.audioURL,
                            homeworkId = entity.homeworkId,
                            pdfReadTimeForMakeup = "${entity.attachmentForMakeUp?.pdfReadTimeForMakeUp}",
                            coursewareMakeUpEntity = CoursewareMakeUpEntity(entity.attachmentForMakeUp?.pdfNameForMakeUp,
                                    entity.attachmentForMakeUp?.pdfReadTimeForMakeUp?.toLong() ?: 0,
                                    "${entity.attachmentForMakeUp?.pdfIdForMakeUp}",
                                    entity.attachmentForMakeUp?.pdfUrlForMakeUp,
                                    entity.attachmentForMakeUp?.pdfSizeForMakeUp,
                                    entity.attachmentForMakeUp?.teachUnitId ?: 0,
                                    entity.attachmentForMakeUp?.pdfUrlForMakeUpPrefix),
                            playWebCastIdForMakeUp = entity.playWebCastIdForMakeUp,
                            isExpired = 0,
                            preparePostUrl = entity.preparePostUrl,
                            teacherAvatar = entity.teacherAvatar,
                            occurTimeTypeName = "lesson",
                            teacherId = entity.teacherId ?: 0,
                            isFinish = entity.isWorkFinished == 1,
                            replayState = entity.replayState ?: 0,
                            liveProviderMakeUp = entity.liveProviderMakeUp,
                            videoTimeForReplay = entity.videoTimeForReplay ?: 0,
                            videoTimeForMakeup = entity.videoTimeForMakeup ?: 0,
                            hasFragment = entity.hasFragment ?: 0)
                    // The dialog is shown only when the row's context is a HomeActivity, whose
                    // supportFragmentManager it needs; in any other context a status-4 tap with
                    // make-up content or fragments does nothing.
                    if (this.itemView.context is HomeActivity) {
                        val dialog = ChooseStudyDialog()
                        val bundle = Bundle().also {
                            // The course entity travels through MemoryCache under a fixed key
                            // rather than in the bundle; the bundle holds only the package name,
                            // whether a make-up webcast id exists, and hasFragment.
                            MemoryCache.getInstance().put("ChooseStudyDialog_cache_key", courseEntity)
                            it.putString("packageName", entity.packageName)
                            it.putBoolean("hasMakeUp", !TextUtils.isEmpty(entity.playWebCastIdForMakeUp))
                            it.putInt("hasFragment", courseEntity.hasFragment)
                        }
                        dialog.arguments = bundle
                        // Any exception from show is caught and ignored, so a failed show leaves
                        // the tap with no visible effect.
                        try {
                            dialog.show((itemView.context as HomeActivity).supportFragmentManager, "")
                        } catch (e: Exception) {
                            //do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * A null entity returns early and leaves every view and listener as the previous binding set
     * them; otherwise each call replaces the listeners with ones that capture this entity.
     */
    override fun bind(entity: LessonEntity?) {
        if (entity == null)
            return

        itemView.findViewById<TextView>(ViewIds.course_title).text = entity.teachUnitName

        itemView.findViewById<SimpleDraweeView>(ViewIds.teacher_avatar).setImageURI(entity.teacherAvatar)

        when {
            // With no teacher, a fixed placeholder is shown; with a teacher but no classDateDesc,
            // the name alone is shown; otherwise both fill the learn_task_course_item_teacher_name
            // format.
            TextUtils.isEmpty(entity.attendClassTeacher) -> itemView.findViewById<TextView>(ViewIds.teacher_name).text = "讲师暂未确定"
            TextUtils.isEmpty(entity.classDateDesc) -> itemView.findViewById<TextView>(ViewIds.teacher_name).text = entity.attendClassTeacher
            else -> itemView.findViewById<TextView>(ViewIds.teacher_name).text = itemView.resources.getString(R.string.learn_task_course_item_teacher_name, entity.attendClassTeacher, entity.classDateDesc)
        }

        val isAttendance = itemView.findViewById<TextView>(ViewIds.is_attendance)

        // INVISIBLE rather than GONE keeps the label's space in the row for statuses 0 and 5; the
        // attendance text below is still set for them.
        when (entity.courseLiveStatus) {
            0, 5 -> isAttendance.visibility = View.INVISIBLE
            else -> isAttendance.visibility = View.VISIBLE
        }

        // An isAttend other than 0 or 1 clears the text but keeps whatever text color an earlier
        // binding left on the view.
        when (entity.isAttend) {
            0 -> {
                isAttendance.text = itemView.resources.getString(R.string.learn_task_course_not_attend)
                isAttendance.textColor = itemView.resources.getColor(R.color.color_value_ff7767)
            }
            1 -> {
                isAttendance.text = itemView.resources.getString(R.string.learn_task_course_attend)
                isAttendance.textColor = itemView.resources.getColor(R.color.color_value_cccccc)
            }
            else -> isAttendance.text = ""
        }


        val homeWork = itemView.findViewById<TextView>(ViewIds.home_work)
        // The homework entry is removed from layout (GONE) when homeworkId is null or empty.
        val isHomeworkEmpty =  TextUtils.isEmpty(entity.homeworkId)
        homeWork.visibility =  when (isHomeworkEmpty) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        val courseMaterial = itemView.findViewById<TextView>(ViewIds.course_material)
        courseMaterial.visibility = if (entity.hasAttachment == 1) View.VISIBLE else View.GONE

        //教师头像点击直接进入老师个人主页
        itemView.findViewById<SimpleDraweeView>(ViewIds.teacher_avatar).setOnClickListener {
            // Without a teacher email the tap only shows a toast; otherwise it is logged and the
            // profile opens with teacherId formatted into a string and a null avatar replaced by
            // "".
            if (entity.teacherEmail.isNullOrEmpty()) {
                ToastUtils.showShort(itemView.context, "该老师暂无个人主页")
                return@setOnClickListener
            }

            UserActionLog.recordAction(itemView.context, "click_teacher_headportrait_studypage", "study_page", entity.teacherEmail)
            BbsNavigator.openTeacherProfile(entity.teacherEmail, "${entity.teacherId}", entity.teacherAvatar ?: "", entity.teachUnitName)
        }

        //作业
        homeWork.onClick {
            // checkCoursePackageFrozen gates homework, courseware, the right button and the row
            // tap in the same way, and the action runs only on a true result.
            if (LearnTips.checkCoursePackageFrozen(itemView.context, entity.isExpired, entity.packageName ?: "", entity.packageId.toLong())) {
                UserActionLog.recordAction(itemView.context, "click_homeword", "study_page", entity.homeworkId)
                openHomework(itemView.context, entity)
            }
        }

        courseMaterial.setOnClickListener {
            if (LearnTips.checkCoursePackageFrozen(itemView.context, entity.isExpired, entity.packageName ?: "", entity.packageId.toLong())) {
                UserActionLog.recordAction(itemView.context, "click_date", "study_page")
                showCoursewareDialog(itemView.context, entity)
            }
        }

        val courseRightBtn = itemView.findViewById<TextView>(ViewIds.course_right_btn)
        // The second button is never styled directly; it only copies courseRightBtn in the block
        // below.
        val courseRightBtn2 = itemView.findViewById<TextView>(ViewIds.course_right_btn2)
        val llHomework = itemView.findViewById<RelativeLayout>(ViewIds.rl_homework_all_course_holder)

        // For today's lessons the leftTime bounds are tested before the replay statuses. With
        // leftTime 600 even status 3 shows "go to class", and with leftTime 2000 any status shows
        // not-started. With leftTime -3600, status 3 or 4 shows rebroadcast while status 2 hides
        // the button.
        when {
            entity.isTodayLive == 1 -> when {
                entity.leftTime > 1800 || entity.courseLiveStatus == 0 || entity.courseLiveStatus == 5 -> {
                    courseRightBtn.visibility = View.VISIBLE
                    courseRightBtn.background = itemView.resources.getDrawable(R.drawable.estimate_score_item_btn_unselect_bg)
                    courseRightBtn.text = itemView.resources.getString(R.string.learn_task_live_not_start)
                }

                // Together with the first branch this covers leftTime from -1799 to 1800
                // inclusive; -1800 itself fails the strict lower bound.
                entity.leftTime in 0L..1800L || entity.courseLiveStatus == 1 ||
                        (entity.leftTime < 0 && entity.leftTime > -1800) -> {
                    courseRightBtn.visibility = View.VISIBLE
                    courseRightBtn.background = itemView.resources.getDrawable(R.drawable.estimate_score_item_btn_bg)
                    courseRightBtn.text = itemView.resources.getString(R.string.learn_task_goto_class)
                }

                (entity.courseLiveStatus == 3 || entity.courseLiveStatus == 4) -> {
                    courseRightBtn.visibility = View.VISIBLE
                    courseRightBtn.background = itemView.resources.getDrawable(R.drawable.estimate_score_item_btn_bg)
                    courseRightBtn.text = itemView.resources.getString(R.string.learn_task_rebroadcast)
                }

                else -> {
                    courseRightBtn.visibility = View.GONE
                }
            }
            else -> when (entity.courseLiveStatus) {
                3,
                4 -> {
                    courseRightBtn.visibility = View.VISIBLE
                    courseRightBtn.background = itemView.resources.getDrawable(R.drawable.estimate_score_item_btn_bg)
                    courseRightBtn.text = itemView.resources.getString(R.string.learn_task_rebroadcast)
                }
                0,
                5 -> {
                    courseRightBtn.visibility = View.VISIBLE
                    courseRightBtn.background = itemView.resources.getDrawable(R.drawable.estimate_score_item_btn_unselect_bg)
                    courseRightBtn.text = itemView.resources.getString(R.string.learn_task_live_not_start)
                }
                else -> {
                    courseRightBtn.visibility = View.GONE
                }
            }
        }
        when {
            // This block must run after the right button is styled. When neither homework nor an
            // attachment exists, the homework row is hidden and the second button copies the first
            // one's visibility, background and text.
            TextUtils.isEmpty(entity.homeworkId) == false || entity.hasAttachment == 1 -> {
                courseRightBtn2.visibility = View.GONE
                llHomework.visibility = View.VISIBLE
            }
            else -> {
                courseRightBtn2.visibility = courseRightBtn.visibility
                courseRightBtn2.background = courseRightBtn.background
                courseRightBtn2.text = courseRightBtn.text
                llHomework.visibility = View.GONE
            }
        }

        // The right button and the whole row share the same gated handler, so either tap leads to
        // onLessonClick for this entity.
        courseRightBtn.onClick {
            if (LearnTips.checkCoursePackageFrozen(itemView.context, entity.isExpired, entity.packageName ?: "", entity.packageId.toLong())) {
                onLessonClick(entity)
            }
        }

        itemView.onClick {
            if (LearnTips.checkCoursePackageFrozen(itemView.context, entity.isExpired, entity.packageName ?: "", entity.packageId.toLong())) {
                onLessonClick(entity)
            }
        }
    }

    /**
     * Requires context to be a HomeActivity, because the cast throws ClassCastException for any
     * other context. This CourseEntity copy keeps the lesson's isExpired and leaves out the
     * make-up courseware fields set in onLessonClick.
     */
    private fun showCoursewareDialog(context: Context?, entity: LessonEntity?) {
        CoursewareDialog(context as HomeActivity, R.style.shareDialogTheme, CourseEntity(
                teachUnitId = entity?.teachUnitId,
                attendClassDate = entity?.attendClassDate,
                attendClassTime = entity?.attendClassTime,
                courseLiveStatus = entity?.courseLiveStatus,
                packageName = entity?.packageName,
                teachUnitName = entity?.teachUnitName,
                courseOnShowId = entity?.courseOnShowId,
                attendClassTeacher = entity?.attendClassTeacher,
                liveProvider = entity?.liveProvider,
                playWebcastId = entity?.playWebcastId,
                quizzesGroupId = entity?.quizzesGroupId,
                isAttend = entity?.isAttend == 1,
                isYanshou = entity?.isTraining,
                attachmentList = entity?.attachmentList,
                audioURL = entity?.audioURL,
                homeworkId = entity?.homeworkId,
                isExpired = entity?.isExpired ?: 0,
                preparePostUrl = entity?.preparePostUrl,
                teacherAvatar = entity?.teacherAvatar,
                occurTimeTypeName = "lesson",
                isFinish = entity?.isWorkFinished == 1,
                teacherId = entity?.teacherId ?: 0,
                replayState = entity?.replayState ?: 0,
                liveProviderMakeUp = entity?.liveProviderMakeUp,
                videoTimeForReplay = entity?.videoTimeForReplay ?: 0,
                videoTimeForMakeup = entity?.videoTimeForMakeup ?: 0,
                hasFragment = entity?.hasFragment ?: 0
        ), entity?.packageName, coursePosition, sourceTag).show()
    }

    /**
     * A missing teachUnitId is passed as 0, and a null entity passes a null homeworkId.
     */
    private fun openHomework(context: Context?, entity: LessonEntity?) {
        RouteNavigator.openExamHomework(context, entity?.homeworkId, entity?.teachUnitId ?: 0, 0, true, false)
    }
}
