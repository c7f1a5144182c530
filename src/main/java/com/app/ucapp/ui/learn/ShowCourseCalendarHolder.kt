/*
 * Binds a static card: bind ignores its entity and only sets a tap that logs the click and opens
 * the schedule screen.
 */
package com.app.ucapp.ui.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.LessonEntity
import com.app.core.utils.UserActionLog
import com.norrovel.app.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class ShowCourseCalendarHolder(parent: ViewGroup) : LearnTaskBaseHolder<LessonEntity>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_show_course_calendar, parent, false)) {

    override fun bind(entity: LessonEntity?) {
        // The handler is set again on every bind, so the result is the same for any entity,
        // including null.
        itemView.onClick {
            UserActionLog.recordAction(itemView.context,
                "click _classSchedule","study_page")

            RouteNavigator.openNewSchedule()
        }
    }
}
