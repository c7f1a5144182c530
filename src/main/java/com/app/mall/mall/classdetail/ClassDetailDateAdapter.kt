/*
 * Draws a horizontal strip of day cells, each a seventh of the usable width, marks the days that
 * have classes and keeps one day selected. Binding reads the attend dates set by setAttendDates
 * and writes the node flag back into the shared DateEntity objects. A click moves the selection
 * flag to the clicked entry, redraws the strip and reports the day to the callback.
 */
package com.app.mall.mall.classdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.mall.R
import com.app.mall.entity.ClassDateEntity
import com.app.mall.entity.DateEntity

import java.util.Calendar

class ClassDetailDateAdapter(mContext: Context, dates: List<DateEntity>, listener: ClassDetailCallback?) :
        BaseRecyclerAdapter<ClassDetailDateAdapter.DateHolder>() {
    val context: Context = mContext

    val dates: List<DateEntity> = dates

    /**
     * Starts empty, so cells bind with no nodes until setAttendDates is called. A null value also
     * leaves the nodes unset.
     */
    private var attendDates: List<ClassDateEntity>? = ArrayList()

    val listener: ClassDetailCallback? = listener

    // Seven days fit across the screen width minus 30dp of padding
    private val itemWidth: Int = (DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 30f).toInt()) / 7

    override fun _getItemCount(): Int = dates.size

    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_class_detail_date, group, false)
        var params = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        return DateHolder(view)
    }

    override fun _onBindViewHolder(holder: DateHolder?, position: Int) {
        holder?.bind(dates[position], position)
    }

    fun setAttendDates(attendDates: List<ClassDateEntity>?) {
        this.attendDates = attendDates
        this.notifyDataSetChanged()
    }


    inner class DateHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind(dateEntity: DateEntity?, position: Int) {
            if (dateEntity == null) return
            var calendar = Calendar.getInstance()
            calendar.time = dateEntity.date
            val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
            // The first entry is today, so it gets a fixed label in place of the day-of-month
            // number.
            tvDate.text = if (position == 0) "今" else calendar.get(Calendar.DAY_OF_MONTH).toString()
            val llDateView = itemView.findViewById<LinearLayout>(R.id.ll_date)
            llDateView.background = if (dateEntity.hasBackGround) context.resources.getDrawable(R.drawable.circle_reg_class_detail) else null
            if (attendDates != null) {
                for (attendDate in attendDates!!) {
                    // The formatted cell date is compared with the attendDate string, so both must
                    // use the same format. hasNode is only ever set to true here, so a mark stays
                    // on the entity through later binds and later setAttendDates calls.
                    if (DensityUtils.formatDate(dateEntity.date.time) == attendDate.attendDate) {
                        dateEntity.hasNode = true
                        continue
                    }

                    if (!dateEntity.hasNode) {
                        dateEntity.hasNode = false
                    }

                }
            }
            if (dateEntity.hasNode) {
                val ivNode = itemView.findViewById<ImageView>(R.id.iv_date_node)
                ivNode.visibility = View.VISIBLE
            } else {
                val ivNode = itemView.findViewById<ImageView>(R.id.iv_date_node)
                ivNode.visibility = View.INVISIBLE
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    for (item in dates) {
                        item.hasBackGround = item == dateEntity
                    }
                    this@ClassDetailDateAdapter.notifyDataSetChanged()
                    // Calendar.MONTH is zero-based, hence the +1. The header is updated before the
                    // course list for the clicked date is shown.
                    this@ClassDetailDateAdapter.listener?.onItemSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
                    this@ClassDetailDateAdapter.listener?.setCourseList(dateEntity.date)
                }
            })
        }
    }
}
