// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_study_calendar: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_study_calendar

import com.norrovel.app.R

val android.app.Activity.tv_calendar_tip: android.widget.TextView get() = findViewById(R.id.tv_calendar_tip)
val android.app.Activity.calendar_study: com.app.course.studypunch.calendar.BaseCalendarView get() = findViewById(R.id.calendar_study)
