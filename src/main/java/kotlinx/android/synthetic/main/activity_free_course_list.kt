// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_free_course_list: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_free_course_list

import android.app.Activity
import com.norrovel.app.R

val Activity.rv_free_course: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_free_course)
val Activity.layout_no_data: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.layout_no_data)
