// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_mall: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_mall

import android.app.Activity
import com.norrovel.app.R

val Activity.majorName: android.widget.TextView get() = findViewById(R.id.majorName)
val Activity.tabContainer: android.view.View get() = findViewById(R.id.tabContainer)
val Activity.coordinatorLayout: android.view.ViewGroup get() = findViewById(R.id.coordinatorLayout)
val Activity.majorRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.majorRecyclerView)
val Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewPager)
