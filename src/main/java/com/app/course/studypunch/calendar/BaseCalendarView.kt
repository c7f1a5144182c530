/*
 * Shows a month-paging calendar of punch-in records, with a status line for the chosen day.
 * setCalendar must be called with a FragmentManager before the pager has any pages. It fills the
 * parallel years and months lists with 49 entries, then initView builds one CalendarFragment per
 * entry and wires up the arrow and today buttons. Each fragment receives the shared
 * currentSelectDate, and its day cells report the selected day back through onDaySelected, which
 * updates the status text and icons. Tapping today resets that date and forces every page to be
 * rebuilt.
 */
package com.app.course.studypunch.calendar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.core.utils.TimeUtils
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.StringResources
import kotlinx.android.synthetic.main.canlendar_view.view.*
import java.util.Calendar

/**
 * 自定义日历 View
 */
class BaseCalendarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CalendarAdapter.OnDaySelectListener {

  /**
   * Parallel to months: holds the year for the page at the same index.
   */
  private val years = mutableListOf<Int>()
  /**
   * Running month numbers that start at the current month and go past 12 (for example 17). Pages
   * reduce them with % 12.
   */
  private var months = mutableListOf<Int>()
  /**
   * The selected day as formatted by TimeUtils.formatDate. It starts as today and is handed to
   * each new page.
   */
  private var currentSelectDate = ""

  init {
    LayoutInflater.from(context).inflate(LayoutRes2.canlendar_view, this, true)
    currentSelectDate = TimeUtils.formatDate(System.currentTimeMillis())
  }

  fun setCalendar(fm: FragmentManager) {
    val calendar = Calendar.getInstance()
    val currentYear = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so 1 is added to get a value from 1 to 12.
    val currentMonth = calendar[Calendar.MONTH] + 1
    val start = currentYear - 2
    val end = currentYear + 2
    // Because start and end are four years apart, this is always 12 - m + 3*12 + m + 1 = 49
    // months. The range runs from the current month two years back to the current month two years
    // ahead.
    val countMonth = if (end > start) {
      12 - currentMonth + (end - start - 1) * 12 + currentMonth + 1
    } else currentMonth - currentMonth + 1
    (0 until countMonth).forEach {
      months.add(currentMonth + it)
      if (currentMonth + it > 12) {
        // A running value v maps to the year start + (v - 1) / 12. With a May start, v = 17 gives
        // 17 / 12 = 1, so start + 1. v = 24 gives 24 / 12 - 1 = 1, so December of start + 1.
        val year = if ((currentMonth + it) % 12 == 0) {
          (currentMonth + it) / 12 - 1 + start
        } else {
          (currentMonth + it) / 12 + start
        }
        years.add(year)
      } else {
        years.add(start)
      }
    }
    initView(fm)
  }

  private fun initView(manager: FragmentManager) {
    if (vp_calendar != null) {
      vp_calendar.adapter = object : FragmentStatePagerAdapter(manager) {

        override fun getCount(): Int = months.size

        // Each page gets its month reduced to 1..12, its year, the current selection, and this
        // view as its day listener.
        override fun getItem(position: Int): Fragment {
          val fragment = CalendarFragment()
          val bundle = Bundle()
          bundle.putInt("month", if (months[position] % 12 == 0) 12 else months[position] % 12)
          bundle.putInt("year", years[position])
          bundle.putString("currentSelectDate", currentSelectDate)
          fragment.arguments = bundle
          fragment.setListener(this@BaseCalendarView)
          return fragment
        }

        /**
        POSITION_NONE lets notifyDataSetChanged rebuild the pages
         */
        override fun getItemPosition(`object`: Any): Int {
          return PagerAdapter.POSITION_NONE
        }
      }

      vp_calendar.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          val positionText = "position =${position}"
          // Uses the same % 12 reduction as getItem so the header matches the page; for example, a
          // months entry of 24 shows as 12.
          val curMonth = if (months[position] % 12 == 0) 12 else months[position] % 12
          this@BaseCalendarView.current_time.text = "${years[position]}年$curMonth" + "月"
        }
      })
      // Index 24 of 49 is the current month of the current year, because months[24] = currentMonth
      // + 24 falls exactly two years after start.
      vp_calendar.currentItem = months.size / 2
    }
    initClickListeners()
  }

  private fun initClickListeners() {
    iv_pre_month.setOnClickListener {
      UserActionLog.recordAction(context, "click_switch_month", "studyclock_date_page")
      // Moves back one page; ViewPager clamps the index to its page range, so pressing this on the
      // first page stays there.
      vp_calendar?.run {
        currentItem--
      }
    }
    iv_next_month.setOnClickListener {
      UserActionLog.recordAction(context, "click_switch_month", "studyclock_date_page")
      vp_calendar?.run {
        currentItem += 1
      }
    }
    tv_today.setOnClickListener {
      // Always jumps to the current month's page, whatever the selection is.
      vp_calendar.currentItem = months.size / 2
      val curTimeStr = TimeUtils.formatDate(System.currentTimeMillis())
      // This only runs when the selection has moved off today. POSITION_NONE makes
      // notifyDataSetChanged recreate the pages, which then read the updated currentSelectDate
      // from their arguments.
      if (currentSelectDate != curTimeStr) {
        currentSelectDate = TimeUtils.formatDate(System.currentTimeMillis())
        vp_calendar.adapter?.notifyDataSetChanged()
      }
    }
  }

  /**
   * The day adapter calls this while binding the selected cell, so it runs again each time that
   * cell is rebound. The action is logged only when the date actually changes.
   */
  override fun onDaySelected(entity: CalendarEntity) {
    if (entity.date != currentSelectDate) {
      UserActionLog.recordAction(context, "click_studyclock_day", "studyclock_date_page")
    }
    currentSelectDate = entity.date
    // Integer division by 60, so 150 becomes 2 and 59 becomes 0.
    val target = entity.targetTime / 60
    val study = entity.studyTime / 60
    // Status 1 means completed. Status 0 shows time studied against the target as a warning. Any
    // other value is explained by the date below.
    when (entity.status) {
      0 -> {

        tv_punch_warning.let {
          it.text = context.getString(StringResources.tv_punch_warning, study, target)
          iv_punch_warning.visibility = View.VISIBLE
          iv_punch_finish.visibility = View.GONE
        }
      }

      1 -> {
        tv_punch_warning.let {
          it.text = context.getString(StringResources.tv_punch_finish, study, target)
          iv_punch_warning.visibility = View.GONE
          iv_punch_finish.visibility = View.VISIBLE
        }
      }

      else -> {
        tv_punch_warning.let {
          // Days before firstSetDay had no plan set, and days that parse later than the current
          // time have not started. Past days with no record show 0 studied against the target.
          if (TimeUtils.parseDate(entity.date) < TimeUtils.parseDate(entity.firstSetDay)) {
            it.text = "当日未设置打卡计划"
          } else if (TimeUtils.parseDate(entity.date) > System.currentTimeMillis()) {
            it.text = "尚未开始"
          } else {
            it.text = context.getString(StringResources.tv_punch_warning, 0, target)
          }
          iv_punch_warning.visibility = View.VISIBLE
          iv_punch_finish.visibility = View.GONE
        }
      }
    }
  }
}
