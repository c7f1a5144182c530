// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_my_downloading: its views as properties of the activity.
package kotlinx.android.synthetic.main.layout_my_downloading

import android.app.Activity
import com.norrovel.app.R

/**
 * Activity.findViewById searches the window's views, so these resolve only after setContentView
 * has put layout_my_downloading in place; each read searches again.
 */
val Activity.vp_course_downloading: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_course_downloading)
val Activity.tablayout_course_downloading: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tablayout_course_downloading)
/**
 * Declared as plain View, unlike the TextViews below, so only View methods are available without a
 * cast.
 */
val Activity.ll_bottom_course_downloading: android.view.View get() = findViewById(R.id.ll_bottom_course_downloading)
val Activity.tv_all_select_course_downloading: android.widget.TextView get() = findViewById(R.id.tv_all_select_course_downloading)
val Activity.tv_delete_course_downloading: android.widget.TextView get() = findViewById(R.id.tv_delete_course_downloading)
val Activity.tv_space_my_downloading: android.widget.TextView get() = findViewById(R.id.tv_space_my_downloading)
