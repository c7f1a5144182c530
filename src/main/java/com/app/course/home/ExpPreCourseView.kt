/*
 * Shows an upcoming free course with a live countdown and a calendar reminder button. The view
 * builds a CountdownViewModel, which reads the course times and checks the calendar once, then
 * starts a CountDownTimer aimed at 30 minutes before startTime. Each tick formats the time left
 * into remainText for the layout, and the finish calls the OnTimeEndListener passed in. A detach
 * cancels the timer and an attach starts a fresh one from the clock.
 */
package com.app.course.home

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.core.utils.AccountUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.calendar.CalendarHelper
import com.app.course.databinding.ViewExpNextBinding
import com.app.course.entity.FreeCourseEntity

// 即将上线的上课
internal class ExpPreCourseView(context: Context, var course: FreeCourseEntity, onTimeEnd: HomeExperienceLayout.OnTimeEndListener) : FrameLayout(context) {

    var binding: ViewExpNextBinding = ViewExpNextBinding.inflate(LayoutInflater.from(context), this, false)

    var vModel: CountdownViewModel

    init {
        addView(binding.root)
        vModel = CountdownViewModel(context, course, onTimeEnd)
        binding.vmodel = vModel
        binding.course = course
        // 倒计时截止到开课前 30 分钟
        val openTime = TimeUtils.parseDateTime(course.startTime) - 1800000
        vModel.startCountdown(openTime)
        // The font is loaded from assets each time the view is built; style 0 is Typeface.NORMAL.
        val font = Typeface.createFromAsset(context.assets, "Helvetica LT Condensed Black.ttf")
        binding.tvTimer.setTypeface(font, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The countdown a detach cancelled goes on from the time left; one whose time passed ends at once.
        if (vModel.timer != null) {
            vModel.timer?.cancel()
            vModel.startCountdown(maxOf(TimeUtils.parseDateTime(course.startTime) - 1800000, System.currentTimeMillis() + 1))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vModel.timer?.cancel()
    }


    internal class CountdownViewModel(private val context: Context, private val course: FreeCourseEntity, val onTimeEnd: HomeExperienceLayout.OnTimeEndListener?) {
        val remainText = ObservableField<String>("")
        val showRemind = ObservableBoolean(false) // 日历中尚无该课程提醒时为 true

        private var reminderTitle = ""
        private var reminderText = ""
        private val resolver = context.contentResolver
        private var beginTime = 0L
        private var endTime = 0L

        private val SECOND_MILLIS = 1000L
        private val MINUTE_MILLIS = 60 * SECOND_MILLIS
        private val HOUR_MILLIS = 60 * MINUTE_MILLIS
        /**
         * This equals the 30 minutes cut from the countdown target, so adding it to a tick shows
         * the time left until startTime itself.
         */
        private val ROUNDING_OFFSET = 0.5 * HOUR_MILLIS

        init {
            reminderText = "${course.name}开课啦 打开【示例学堂】APP，在首页即可查看哦"
            beginTime = TimeUtils.parseDateTime(course.startTime)
            endTime = TimeUtils.parseDateTime(course.endTime)
            val inCalendar = CalendarHelper.hasEvent(resolver, reminderTitle, reminderText, beginTime, endTime)
            showRemind.set(inCalendar.not())
        }

        //region 时间显示
        private fun updateRemain(time: Long) {
            // Worked example: a tick of 3,600,000 ms gives round 5,400,000, which is 1 hour, 30
            // minutes and 0 seconds, shown as "01 : 30 : 00". The under-a-second check uses the
            // raw tick, not round. Hours cap at 99, and minutes and seconds cap at 59.
            val round = time + ROUNDING_OFFSET
            if (time < 1000L) {
                remainText.set("")
                return
            }
            var hours = 0
            if (round >= HOUR_MILLIS) {
                hours = (round / HOUR_MILLIS).toInt()
            }
            if (hours > 99) {
                hours = 99
            }
            var minute = 0
            val afterHours = round - HOUR_MILLIS * hours
            if (afterHours >= MINUTE_MILLIS) {
                minute = (afterHours / MINUTE_MILLIS).toInt()
            }
            if (minute > 59) {
                minute = 59
            }
            var sec = 0
            val afterMin = afterHours - MINUTE_MILLIS * minute
            if (afterMin >= SECOND_MILLIS) {
                sec = (afterMin / SECOND_MILLIS).toInt()
            }
            if (sec > 59) {
                sec = 59
            }
            val timeText = "${if (hours > 9) "$hours" else "0$hours"} : " +
                    "${if (minute > 9) "$minute" else "0$minute"} : " +
                    if (sec > 9) "$sec" else "0$sec"
            remainText.set(timeText)
        }
        //endregion

        fun remind(course: FreeCourseEntity) {
            // Once an event has been added, or was already found in init, showRemind is false and
            // later taps do nothing.
            if (showRemind.get().not()) return
            UserActionLog.recordAction(context, "Click_remindme", "newhomepage", AccountUtils.getUserId(context))
            ToastUtils.showShort(context, "")
            CalendarHelper.addEvent(context.contentResolver, beginTime, endTime, reminderTitle, reminderText)
            showRemind.set(false)
        }

        var timer: CountDownTimer? = null

        /**
         * When the target is not in the future, this returns without creating a timer, so onFinish
         * and onTimeEnd never fire for it. Otherwise the timer ticks every second with the
         * milliseconds left until the target.
         */
        fun startCountdown(time: Long) {
            if (time <= System.currentTimeMillis())
                return
            timer = object : CountDownTimer(time - System.currentTimeMillis(), 1000L) {
                override fun onFinish() {
                    onTimeEnd?.onTimeEnd()
                }

                override fun onTick(time: Long) {
                    updateRemain(time)
                }
            }.start()
        }

    }
}
