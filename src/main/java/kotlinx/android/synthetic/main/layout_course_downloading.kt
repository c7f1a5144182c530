// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_course_downloading: its views as properties of the activity.
package kotlinx.android.synthetic.main.layout_course_downloading

import android.app.Activity
import com.norrovel.app.R

val Activity.tv_downloading: android.widget.TextView get() = findViewById(R.id.tv_downloading)
val Activity.tv_course_downloading_num: android.widget.TextView get() = findViewById(R.id.tv_course_downloading_num)
val Activity.tablayout_course_download: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tablayout_course_download)
val Activity.vp_course_download: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_course_download)
val Activity.tv_all_download: android.widget.TextView get() = findViewById(R.id.tv_all_download)
val Activity.tv_goto_my_download: android.widget.TextView get() = findViewById(R.id.tv_goto_my_download)
