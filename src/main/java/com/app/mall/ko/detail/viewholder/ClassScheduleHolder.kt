/*
 * Binds a Course into two TextViews. One shows the lesson name. The other shows the date, its
 * weekday from TimeUtil, and a start-end time range.
 */
package com.app.mall.ko.detail.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.app.core.utils.TimeUtil
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.Course

open class ClassScheduleHolder : KoClassBaseHolder {

    constructor(parent: ViewGroup, layoutId: Int = LayoutIds.item_ko_detail_class_schedule)
            : super(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun bind(item: Any?) {
        if (item is Course) {
            val itemName = itemView.findViewById(MallViewIds.item_class_name) as TextView
            itemName.text = item.teachUnitName
            val itemDate = itemView.findViewById(MallViewIds.item_class_date) as TextView
            // The line reads startDate, the weekday in parentheses, two spaces, then start and end
            // times joined by "-".
            itemDate.text = item.startDate + " (" + TimeUtil.getWeekDay(item.startDate) +
                    ")  " + formatTime(item.startTime) + "-" + formatTime(item.endTime)
        }
    }

    /**
     * A null or empty time gives "", so a course missing both times ends its date line in a bare
     * "-".
     */
    private fun formatTime(time: String?): String {
        if (TextUtils.isEmpty(time)) {
            return ""
        }

        // The time string goes through TimeUtil.getHHmmssLongTime, and that result goes through
        // TimeUtil.getHourAndMin.
        return TimeUtil.getHourAndMin(TimeUtil.getHHmmssLongTime(time))
    }
}
