// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_ko_list: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_ko_list

import android.app.Activity
import com.norrovel.app.R

val Activity.errorView: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.errorView)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
