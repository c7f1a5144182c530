/*
 * Shows a free course entry card with a countdown to its start, an enter button and an
 * add-to-calendar reminder. The view builds its ViewModel, binds it and the course, and starts the
 * countdown only when the status is 1. The ViewModel's CountDownTimer writes the formatted time
 * into an observable field and, on finish, may advance the course status and notify the
 * OnTimeEndListener. Attaching and detaching the view cancel and restart that timer.
 */
package com.app.course.home

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.core.IViewModel
import com.app.core.RouteNavigator
import com.app.core.utils.AccountUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.calendar.CalendarHelper
import com.app.course.RawRes2
import com.app.course.databinding.ViewExpCourseBinding
import com.app.course.entity.FreeCourseEntity

/**
 * 描述： 公开课入口View
 */
@SuppressLint("ViewConstructor")
class ExpCourseView(context: Context, var course: FreeCourseEntity, onTimeEnd: HomeExperienceLayout.OnTimeEndListener) : FrameLayout(context) {

  var binding = ViewExpCourseBinding.inflate(LayoutInflater.from(context), this, false)
  var vModel: ViewModel

  class ViewModel internal constructor(var context: Context?, course: FreeCourseEntity, var onTimeEnd: HomeExperienceLayout.OnTimeEndListener) : IViewModel {
    var time = ObservableField("")
    val showRemind = ObservableBoolean(false)
    var remindTitle = ""
    var remindDesc = ""
    var contentResolver : ContentResolver?
    var startTime:Long
    var endTime:Long
    init {
      contentResolver = context!!.contentResolver
      remindDesc = course.name + "开课啦 打开【示例学苑】APP，在首页即可查看哦"
      startTime = TimeUtils.parseDateTime(course.startTime)
      endTime = TimeUtils.parseDateTime(course.endTime)
      // The check uses the same title, description and times that toRemind writes, so once a
      // reminder has been added the button stays hidden on later inflations.
      showRemind.set(!CalendarHelper.hasEvent(contentResolver, remindTitle, remindDesc, startTime, endTime))
    }
    /**
     * True only while now lies in the closed range from start to end; before the start it returns
     * false.
     */
    private fun isOnlive(entity: FreeCourseEntity): Boolean {
      val startTime = TimeUtils.parseDateTime(entity.startTime)
      val endTime = TimeUtils.parseDateTime(entity.endTime)
      val now = System.currentTimeMillis()
      return if (now < startTime) {
        false
      } else now <= endTime
    }
    fun enterClass(course: FreeCourseEntity) {
      // A running class opens by roomId in mode 1 "ONLIVE"; otherwise the replay opens by liveId
      // in mode 4 "POINT". Either id being empty shows a warning toast and stops.
      if (isOnlive(course)) {
        if (TextUtils.isEmpty(course.roomId)) {
          ToastUtils.showIconToast(context, RawRes2.json_warning, "")
         return
        }
        UserActionLog.recordAction(context, "Click_livingclass", "newhomepage",AccountUtils.getUserId(context))
        RouteNavigator.openNewVideoOnlive(
          course.roomId, course.name, course.teachUnitId,
          "", true, 0, 1, 0,
          "", course.startTime, "ONLIVE", false, "", false)
      } else {
        if(TextUtils.isEmpty(course.liveId)){
          ToastUtils.showIconToast(context, RawRes2.json_warning, "视频正在录制中，敬请期待！")
          return
        }
        UserActionLog.recordAction(context, "Click_relpayclass", "newhomepage",AccountUtils.getUserId(context))
        RouteNavigator.openNewVideoOnlive(
          course.liveId, course.name, course.teachUnitId,
          "", true, 0, 4, 0,
          "", course.startTime, "POINT", false, "", false)
      }
    }




    var timer: CountDownTimer? = null
    /**
     * Kept so that onAttachedToWindow can restart the countdown with the same offset.
     */
    var timerSubtractTime = 0L

    /**
     * The timer runs for startTime minus subtractTime, but each tick shows the remaining time plus
     * subtractTime, which is the real time left before the start. For example, a start 45 minutes
     * away gives a 15-minute timer whose display runs from 00 : 45 : 00 down to 00 : 30 : 00.
     */
    fun startTimer(startTime: Long, subtractTime: Long, course: FreeCourseEntity){
      if(startTime <= 0) return
      timerSubtractTime = subtractTime
      timer = object : CountDownTimer(startTime-subtractTime, 1000){
        override fun onFinish() {
          // The status is raised only when the count reached the real start (no offset); an offset
          // countdown just notifies the listener.
          if(subtractTime == 0L) course.status += 1
          onTimeEnd?.onTimeEnd()
        }

        override fun onTick(millisUntilFinished: Long) {
          setTime(millisUntilFinished+subtractTime)
        }

      }.start()
    }

    fun toRemind(course: FreeCourseEntity) {
      UserActionLog.recordAction(context, "Click_remindme", "newhomepage",AccountUtils.getUserId(context))
      ToastUtils.showShort(context, "")
      // The event uses the times parsed in init, not the course passed in.
      CalendarHelper.addEvent(context!!.contentResolver, startTime, endTime, remindTitle, remindDesc)
      showRemind.set(false)
    }

    private fun setTime(remainTime: Long) {

      // Below one second the label is cleared rather than showing 00 : 00 : 00.
      if (remainTime < 1000) {
        time.set("")
      } else {
        // 时最多显示99，分、秒最多显示59
        var hour = if (remainTime >= 60 * 60 * 1000) (remainTime / (60 * 60 * 1000)).toInt() else 0
        if (hour > 99) hour = 99
        // Example: 3,725,000 ms gives hour 1, then 125,000 ms left gives minute 2, then 5,000 ms
        // gives second 5, shown as "01 : 02 : 05".
        var minute = if (remainTime - hour * 60 * 60 * 1000 >= 60 * 1000) ((remainTime - hour * 60 * 60 * 1000) / (60 * 1000)).toInt() else 0
        if (minute > 59) minute = 59
        var second = if (remainTime - hour * 60 * 60 * 1000 - minute * 60 * 1000 >= 1000) ((remainTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000).toInt() else 0
        if (second > 59) second = 59
        val _hour = if (hour > 9) Integer.toString(hour) else "0" + hour
        val _minute = if (minute > 9) Integer.toString(minute) else "0" + minute
        val _second = if (second > 9) Integer.toString(second) else "0" + second
        time.set("$_hour : $_minute : $_second")
      }
    }
  }


  init {
    addView(binding.root)
    vModel = ViewModel(context, course, onTimeEnd)
    binding.vmodel = vModel
    binding.course = course
    if(course.status == 1){
      // Milliseconds until the start; zero or negative means startTimer returns without starting.
      val startTime = TimeUtils.parseDateTime(course.startTime) - System.currentTimeMillis()
      // 30分钟
      val subtractTime = if(startTime<=1800000L) 0L else 1800000L
      vModel.startTimer(startTime, subtractTime, course)
    }
    // The font is loaded from the app assets each time a view is built.
    val typeface = Typeface.createFromAsset(context.assets,"Helvetica LT Condensed Black.ttf")
    binding.tvTimer.setTypeface(typeface, Typeface.NORMAL)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The countdown a detach cancelled goes on from the time left; one whose time passed ends at once.
    if(vModel.timer != null && course.status == 1){
      vModel.timer?.cancel()
      val startTime = TimeUtils.parseDateTime(course.startTime) - System.currentTimeMillis()
      // maxOf keeps the duration at least 1 ms above the offset, so the zero-or-less guard in
      // startTimer does not skip the restart. For example, with a 1,800,000 offset and a start
      // already passed, the timer runs 1 ms and then finishes.
      vModel.startTimer(maxOf(startTime, vModel.timerSubtractTime + 1), vModel.timerSubtractTime, course)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops ticks and onFinish while the view is off screen; the timer field stays non-null so
    // reattaching can restart it.
    vModel.timer?.cancel()
  }


}
