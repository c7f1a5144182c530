/*
 * Binds each round group to a row that shows its rounds in a nested list and reflects whether the
 * group can be chosen and is selected. Taps on optional rows go to the TimeSlotSelectListener.
 * ChooseCourseTimeDialog, as that listener, updates the groups' isSelect flags and calls
 * setRoundGroups, which replaces the list and redraws all rows.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import kotlinx.android.synthetic.main.item_time_list.view.*

class ExamTimeListAdapter(private val context: Context,
                          private var roundGroups: List<RoundGroupEntity>?,
                          private val listener: TimeSlotSelectListener?) : BaseRecyclerAdapter<ExamTimeListAdapter.TimeHolder>() {

    interface TimeSlotSelectListener {
        fun onSelect(roundGroup: RoundGroupEntity)
    }

    // A null list shows no rows.
    override fun _getItemCount(): Int = roundGroups?.size ?: 0


    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.item_time_list, group, false)
        return TimeHolder(view)
    }


    override fun _onBindViewHolder(holder: TimeHolder?, position: Int) {
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        holder?.bind(roundGroups?.get(position))
    }

    fun setRoundGroups(list: List<RoundGroupEntity>?) {
        this.roundGroups = list
        notifyDataSetChanged()
    }

    inner class TimeHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        fun bind(b: RoundGroupEntity?) {
            b ?: return

            itemView.rv_list.layoutManager = LinearLayoutManager(context)
            itemView.rv_list.adapter = ExamCurrentItemAdapter(context, b.roundGroup)
            // Touches on the nested list are passed to the row, so tapping a round still fires the
            // row's click listener.
            itemView.rv_list.setOnTouchListener { _, event ->
                itemView.onTouchEvent(event)
            }
            if (b.isOptional == 1) { //可选
                // INVISIBLE rather than GONE keeps the warning's space in the layout.
                itemView.tv_time_warning.visibility = View.INVISIBLE
                itemView.view_shadow.visibility = View.GONE
                itemView.setOnClickListener {
                    listener?.onSelect(b)
                }
                // isSelect, set by the listener, picks the selected icon with a grey background;
                // other optional rows get the other icon on white.
                if (b.isSelect) {
                    itemView.iv_time_option.setImageResource(DrawableRes2.icon_can_select)
                    itemView.background = ContextCompat.getDrawable(itemView.context, ColorRes2.color_value_f8f8f8)
                } else {
                    itemView.iv_time_option.setImageResource(DrawableRes2.icon_cant_select)
                    itemView.background = ContextCompat.getDrawable(itemView.context, ColorRes2.white)
                }
            } else {
                itemView.view_shadow.visibility = View.VISIBLE
                itemView.iv_time_option.setImageResource(DrawableRes2.icon_cant_select)
                itemView.background = ContextCompat.getDrawable(itemView.context, ColorRes2.white)
                itemView.tv_time_warning.visibility = View.VISIBLE
                itemView.tv_time_warning.text = b.conflictDetail
                // An empty listener replaces one left from a recycled optional row, so blocked
                // rows ignore taps.
                itemView.setOnClickListener { }
            }
        }
    }
}
