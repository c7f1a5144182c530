/*
 * Shows one month as a seven-column grid of day cells. Year, month and the selected date come from
 * the arguments. The day cells are built once, padded at the front so day 1 sits under its
 * weekday, and handed to a CalendarAdapter. The view model then loads that month's data. Each
 * firstSetDay change copies status and times onto matching days before the list is pushed to the
 * adapter. Click events arriving over EventBus move the selected flag between cells of this same
 * list.
 */
package com.app.course.studypunch.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.app.core.ui.base.BaseFragment
import com.app.core.utils.TimeUtils
import com.app.course.LayoutRes2
import com.app.course.studypunch.StudyPunchVModel

import kotlinx.android.synthetic.main.calendar_rv_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.Calendar

/**
 * @Description: 学习日历的日历 fragment 单月
 */
class CalendarFragment : BaseFragment() {

    /**
     * Expected in year-month-day form; anything that does not split into three parts stops
     * initCalendarDays before the grid is built.
     */
    private var currentSelectDate = ""
    private var year: Int = 0
    private var month: Int = 0
    /**
     * Passed to the adapter when the grid is built, so setListener only takes effect if it is
     * called before onViewCreated.
     */
    private var listener: CalendarAdapter.OnDaySelectListener? = null
    /**
     * The adapter, the firstSetDay observer and the click handler all read or change these same
     * entity objects.
     */
    private val calendarList = ArrayList<CalendarEntity>()
    private lateinit var vModel: StudyPunchVModel
    private lateinit var emptyStrList:List<CalendarEntity>

    private fun readArguments() {
        arguments?.let {
            year = it.getInt("year")
            month = it.getInt("month")
            currentSelectDate = it.getString("currentSelectDate").orEmpty()
        }
    }

    private fun observeFirstSetDay() {
        vModel.firstSetDay.observe(this, Observer { firstSetDay ->
            val calendarData = vModel.calendarList.value
            for (calendar in calendarList) {
                calendar.firstSetDay = firstSetDay.orEmpty()
                if (calendarData != null && calendarData.isNotEmpty()) {
                    for (data in calendarData) {
                        // Days match on parsed date, not on the raw string. Every matching entry
                        // overwrites status and both times, so the last match wins.
                        if (data?.let { TimeUtils.parseDate(it.date) } == TimeUtils.parseDate(calendar.date)) {
                            calendar.status = data!!.status
                            calendar.studyTime = data.studyTime
                            calendar.targetTime = data.targetTime
                        }
                    }
                }
            }
            (rv_calendar.adapter as CalendarAdapter).setPunchList(calendarList)
        })
    }

    private fun initCalendarDays() {
        val calendar = Calendar.getInstance()
        val currentDays = currentSelectDate.split("-")
        if (currentDays.size != 3) {
            return
        }

        val currentYear: Int = currentDays[0].toInt()
        val currentMonth: Int = currentDays[1].toInt()
        val currentDay: Int = currentDays[2].toInt()

        // The arguments carry a 1-based month while Calendar uses 0-based months. Pinning day 1
        // also makes DAY_OF_WEEK below describe the month's first day.
        calendar.set(year, month - 1, 1)
        // Zero-pads the month, so month 3 becomes "03" and the date strings keep a year-MM-dd
        // form.
        val formatMonth = if (month < 10) "0$month";else month

        val dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) //这个月一共有多少天
        // Cleared first so that rebuilding does not append a second copy of the month.
        calendarList.clear()

        for (item in 1..dayCount) {
            val formatDay = if (item < 10) "0$item" else item

            if (currentYear == year && currentMonth == month && currentDay == item) {
                calendarList.add(
                    CalendarEntity(-1, 0, 0, "$year-$formatMonth-$formatDay", item, true, "")
                )
            } else {
                calendarList.add(CalendarEntity(-1, 0, 0, "$year-$formatMonth-$formatDay", item, false, ""))
            }
        }


        //日历
        val emptyCalendarEntity = CalendarEntity(-1, 0, 0, "", 0, false, "")
        // The number of blank cells equals the first day's offset from Sunday. A month starting on
        // Wednesday gets three, which puts day 1 in the fourth column.
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> emptyStrList = mutableListOf()
            Calendar.MONDAY -> emptyStrList = List(1){emptyCalendarEntity}
            Calendar.TUESDAY -> emptyStrList = List(2){emptyCalendarEntity}
            Calendar.WEDNESDAY -> emptyStrList = List(3){emptyCalendarEntity}
            Calendar.THURSDAY -> emptyStrList = List(4){emptyCalendarEntity}
            Calendar.FRIDAY -> emptyStrList = List(5){emptyCalendarEntity}
            Calendar.SATURDAY -> emptyStrList = List(6){emptyCalendarEntity}
        }

        // Blank cells go in front and all share one entity with an empty date, which the click
        // handler skips.
        calendarList.addAll(0, emptyStrList)

        rv_calendar.layoutManager = GridLayoutManager(context, 7)
        rv_calendar.adapter = CalendarAdapter(year, month, calendarList, listener)
    }

    private fun initViewModel() {
        vModel = ViewModelProviders.of(this).get(
            StudyPunchVModel::class.java
        )
        // Uses the same padding as the grid, so loadCalendar receives a year-MM string for this
        // month.
        val formatMonth = if (month < 10) "0$month";else month
        vModel.loadCalendar("$year-$formatMonth")

    }

    fun setListener(listener: CalendarAdapter.OnDaySelectListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes2.calendar_rv_fragment, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated so that a destroyed view stops receiving
        // click events.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Order matters here. The arguments must be read before the grid and the load use year and
        // month, and the adapter must exist before the observer casts rv_calendar.adapter.
        readArguments()
        initCalendarDays()
        initViewModel()
        observeFirstSetDay()
    }


    // 接收点击回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarSelectEvent(event: CalendarSelectEvent) {
        var position = -1
        var lastSelectPosition = -1
        val len = calendarList.size
        // Every registered month fragment gets each event. When the clicked date is outside this
        // month, position stays -1 and the old selection is only cleared.
        for (i in 0 until len) {
            val dayEntity = calendarList[i]

            if (android.text.TextUtils.isEmpty(dayEntity.date)){
               continue
            }


            // Recorded before the flag is reset so the previously selected cell can be redrawn.
            if (dayEntity.selected){
                lastSelectPosition = i
            }

            if (TimeUtils.parseDate(dayEntity.date) == TimeUtils.parseDate(event.entity.date)) {
                dayEntity.selected = true
                position = i
            }else{
                dayEntity.selected = false
            }
        }
        val message = "收到点击日历的event lastSelectPosition = $lastSelectPosition ,position = $position"
        // Only the cells whose selection may have changed are redrawn; if both are the same cell,
        // it is notified twice.
        if(position != -1) (rv_calendar.adapter as CalendarAdapter).notifyItemChanged(position)
        if (lastSelectPosition != -1) (rv_calendar.adapter as CalendarAdapter).notifyItemChanged(lastSelectPosition)
    }

}
