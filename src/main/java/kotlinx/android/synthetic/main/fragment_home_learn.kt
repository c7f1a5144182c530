// Stand-in for what the kotlin-android-extensions plugin generates for layout fragment_home_learn: its views as properties of the fragment.
package kotlinx.android.synthetic.main.fragment_home_learn

import androidx.fragment.app.Fragment
import com.norrovel.app.R

/**
 * Each property goes through requireView(), which throws IllegalStateException while the fragment
 * has no view, before onCreateView returns or after onDestroyView; every read repeats the search.
 */
val Fragment.smart_refresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.smart_refresh)
val Fragment.app_bar: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.app_bar)
val Fragment.tv_course_package_name_home_learn: android.widget.TextView get() = requireView().findViewById(R.id.tv_course_package_name_home_learn)
val Fragment.iv_course_package_name_home_learn: android.widget.ImageView get() = requireView().findViewById(R.id.iv_course_package_name_home_learn)
val Fragment.iv_red_point_home_learn: android.widget.ImageView get() = requireView().findViewById(R.id.iv_red_point_home_learn)
val Fragment.tv_progress_home_learn: android.widget.TextView get() = requireView().findViewById(R.id.tv_progress_home_learn)
/**
 * tab_layout and tab_top are two separate TabLayouts under different ids, so a change made through
 * one property is not reflected in the other.
 */
val Fragment.tab_layout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tab_layout)
val Fragment.tab_top: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tab_top)
val Fragment.ll_load_home_learn: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_load_home_learn)
val Fragment.pb_home_learn: android.widget.ImageView get() = requireView().findViewById(R.id.pb_home_learn)
val Fragment.rl_empty_home_learn: android.widget.RelativeLayout get() = requireView().findViewById(R.id.rl_empty_home_learn)
val Fragment.tv_empty_calendar_home_learn: android.widget.TextView get() = requireView().findViewById(R.id.tv_empty_calendar_home_learn)
/**
 * The view under each id must be of the declared class, since the generic findViewById result is
 * cast to it and a mismatch fails with ClassCastException on read.
 */
val Fragment.vp_home_learn: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.vp_home_learn)
