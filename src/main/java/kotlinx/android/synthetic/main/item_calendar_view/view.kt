// Stand-in for what the kotlin-android-extensions plugin generates for layout item_calendar_view: its views as properties of the view.
package kotlinx.android.synthetic.main.item_calendar_view.view

import com.norrovel.app.R

val android.view.View.iv_complete: android.view.View get() = findViewById(R.id.iv_complete)
val android.view.View.tv_day_calendar: android.widget.TextView get() = findViewById(R.id.tv_day_calendar)
