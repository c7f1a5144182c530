// Stand-in for what the kotlin-android-extensions plugin generates for layout canlendar_view: its views as properties of the view.
package kotlinx.android.synthetic.main.canlendar_view.view

import com.norrovel.app.R

/**
 * Each property searches the receiver's own subtree, so it must be read on the inflated calendar
 * view or an ancestor of it; the lookup runs again on every read.
 */
val android.view.View.vp_calendar: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_calendar)
val android.view.View.current_time: android.widget.TextView get() = findViewById(R.id.current_time)
/**
 * Typed as plain View, so callers get only View methods such as visibility and click listeners
 * without a cast.
 */
val android.view.View.iv_pre_month: android.view.View get() = findViewById(R.id.iv_pre_month)
val android.view.View.iv_next_month: android.view.View get() = findViewById(R.id.iv_next_month)
val android.view.View.tv_today: android.view.View get() = findViewById(R.id.tv_today)
val android.view.View.tv_punch_warning: android.widget.TextView get() = findViewById(R.id.tv_punch_warning)
val android.view.View.iv_punch_warning: android.view.View get() = findViewById(R.id.iv_punch_warning)
val android.view.View.iv_punch_finish: android.view.View get() = findViewById(R.id.iv_punch_finish)
