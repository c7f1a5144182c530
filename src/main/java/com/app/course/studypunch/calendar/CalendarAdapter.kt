/*
 * Binds one month of CalendarEntity cells into a RecyclerView, for the year and month given at
 * construction. Each cell shows its day number (or a today label), a completion icon and highlight
 * styles; cells whose day is 0 are hidden. A tap is posted as a CalendarSelectEvent on the default
 * EventBus instead of going to the listener. The listener only hears about a day when a selected
 * cell is bound. setPunchList swaps in a new list and redraws every cell.
 */
package com.app.course.studypunch.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import kotlinx.android.synthetic.main.item_calendar_view.view.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource
import java.util.Calendar

class CalendarAdapter(
  private var year: Int,
  private var month: Int,
  private var punchList: MutableList<CalendarEntity>,
  private var listener: OnDaySelectListener?
) : RecyclerView.Adapter<CalendarAdapter.Holder>() {

  inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(entity: CalendarEntity) {
      // Day 0 marks a placeholder cell. It is hidden but still receives the click listener set
      // below.
      if (entity.day == 0) {
        itemView.visibility = View.GONE
      } else {
        itemView.visibility = View.VISIBLE
        itemView.iv_complete.visibility = if (entity.status == 1) View.VISIBLE else View.INVISIBLE
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        val nowMonth = calendar.get(Calendar.MONTH) + 1
        val nowDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Selection takes priority over today: a selected today cell is white on a filled circle,
        // while an unselected today cell uses the accent colour on an outline.
        val textColor =
          if (entity.selected) {
            ColorRes2.white
          } else {
            if (nowDay == entity.day && nowYear == year && nowMonth == month) {
              ColorRes2.color_value_ff7767
            } else ColorRes2.color_value_666666
          }
        val textBackgroundColor = if (entity.selected) {
          DrawableRes2.ff7767_circle
        } else {
          if (nowDay == entity.day && nowYear == year && nowMonth == month) {
            DrawableRes2.ff7767_stroken
          } else ColorRes2.color_value_f8f8f8
        }
        itemView.tv_day_calendar.run {
          backgroundResource = textBackgroundColor
          textColorResource = textColor
          // The today check compares the real date with this adapter's year and month, so the
          // label appears only on the current month's page.
          if (nowDay == entity.day && nowYear == year && nowMonth == month) text = "今"
          else text = "${entity.day}"
          // Because the listener is notified from bind, every rebind of the selected cell
          // refreshes the host's status line.
          if (entity.selected) listener?.onDaySelected(entity)
        }
      }
      itemView.setOnClickListener {
        EventBus.getDefault().post(CalendarSelectEvent(entity))
      }
    }
  }


  override fun getItemCount() = punchList.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    holder.bind(punchList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    return Holder(LayoutInflater.from(parent.context).inflate(LayoutRes2.item_calendar_view, parent, false))
  }

  /**
   * Replaces the list reference rather than copying it, then redraws all cells.
   */
  fun setPunchList(punchList: MutableList<CalendarEntity>) {
    this.punchList = punchList
    notifyDataSetChanged()
  }

  interface OnDaySelectListener {
    fun onDaySelected(entity: CalendarEntity)
  }


}
