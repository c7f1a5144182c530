// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_exam_change: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_exam_change

import android.app.Activity
import com.norrovel.app.R

/**
 * Each getter looks the id up in the activity's view tree on every read, with nothing cached. It
 * finds a view only once setContentView has inflated a layout with this id, and that view must be
 * of the declared class.
 */
val Activity.rv_current_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_current_list)
val Activity.rv_change: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_change)
val Activity.tv_change_course_time: android.widget.TextView get() = findViewById(R.id.tv_change_course_time)
val Activity.empty_view: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.empty_view)
val Activity.rl_current: android.view.View get() = findViewById(R.id.rl_current)
val Activity.iv_current_subject_name: android.widget.TextView get() = findViewById(R.id.iv_current_subject_name)
val Activity.tv_exam_date: android.widget.TextView get() = findViewById(R.id.tv_exam_date)
/**
 * Declared as a plain View, so without a cast only View methods such as setVisibility are at hand.
 */
val Activity.no_data: android.view.View get() = findViewById(R.id.no_data)
val Activity.iv_no_data_below: android.widget.ImageView get() = findViewById(R.id.iv_no_data_below)
val Activity.tv_no_data_below_tip: android.widget.TextView get() = findViewById(R.id.tv_no_data_below_tip)
