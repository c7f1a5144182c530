// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_my_download: its views as properties of the activity.
package kotlinx.android.synthetic.main.layout_my_download

import android.app.Activity
import com.norrovel.app.R

val Activity.rv_my_download: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_my_download)
val Activity.rl_my_download_empty_view: android.view.View get() = findViewById(R.id.rl_my_download_empty_view)
val Activity.ll_bottom_course_download: android.view.View get() = findViewById(R.id.ll_bottom_course_download)
val Activity.tv_all_select_course_download: android.widget.TextView get() = findViewById(R.id.tv_all_select_course_download)
val Activity.tv_delete_course_download: android.widget.TextView get() = findViewById(R.id.tv_delete_course_download)
val Activity.tv_space_my_download: android.widget.TextView get() = findViewById(R.id.tv_space_my_download)
