// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_mall: its views as properties of the activity.
// Like the plugin's, a view once found is kept for its activity, so it is still found after it left the hierarchy.
package kotlinx.android.synthetic.main.activity_mall

import android.app.Activity
import android.view.View
import com.norrovel.app.R
import java.util.WeakHashMap

private val foundViews = WeakHashMap<Activity, HashMap<Int, View>>()

@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.cachedView(id: Int): T {
    val views = foundViews.getOrPut(this) { HashMap() }
    return (views[id] ?: findViewById<View>(id)?.also { views[id] = it }) as T
}

val Activity.majorName: android.widget.TextView get() = cachedView(R.id.majorName)
val Activity.tabContainer: android.view.View get() = cachedView(R.id.tabContainer)
val Activity.coordinatorLayout: android.view.ViewGroup get() = cachedView(R.id.coordinatorLayout)
val Activity.majorRecyclerView: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.majorRecyclerView)
val Activity.viewPager: androidx.viewpager.widget.ViewPager get() = cachedView(R.id.viewPager)
