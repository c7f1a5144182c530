// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_new_study_report: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_new_study_report

import android.app.Activity
import com.norrovel.app.R

/**
 * Each getter searches the activity's current view tree again on every read and returns the view
 * cast to the declared class.
 */
val Activity.tv_subject_name: android.widget.TextView get() = findViewById(R.id.tv_subject_name)
val Activity.btn_go_quick_score: android.view.View get() = findViewById(R.id.btn_go_quick_score)
/**
 * AppBarLayout and TabLayout come from the Material Components library, so the views with these
 * ids must be those classes.
 */
val Activity.app_bar: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.app_bar)
val Activity.tv_report_score: android.widget.TextView get() = findViewById(R.id.tv_report_score)
val Activity.tv_tip: android.widget.TextView get() = findViewById(R.id.tv_tip)
val Activity.vp_study_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_study_pager)
val Activity.tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tab_layout)
/**
 * Here no_data is a SunlandNoNetworkLayout, while activity_exam_change's no_data is a plain View.
 * The imported package decides which getter and type apply.
 */
val Activity.no_data: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.no_data)
val Activity.coordinator: android.view.View get() = findViewById(R.id.coordinator)
