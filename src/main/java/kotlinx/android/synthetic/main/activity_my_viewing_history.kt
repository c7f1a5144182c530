// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_my_viewing_history: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_my_viewing_history

import android.app.Activity
import com.norrovel.app.R

/**
 * Found again on each read, like the other getters here. The view with this id must be a
 * PostRecyclerView for the cast to succeed.
 */
val Activity.historyRecyclerView: com.app.core.PostRecyclerView get() = findViewById(R.id.historyRecyclerView)
val Activity.emptyView: android.view.View get() = findViewById(R.id.emptyView)
/**
 * Other layouts' packages declare a property of the same name, so the import decides which getter
 * a call uses.
 */
val Activity.errorView: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.errorView)
val Activity.btnRight: android.widget.TextView get() = findViewById(R.id.btnRight)
val Activity.bottomLayout: android.view.View get() = findViewById(R.id.bottomLayout)
val Activity.chooseAll: android.widget.TextView get() = findViewById(R.id.chooseAll)
val Activity.delete: android.widget.TextView get() = findViewById(R.id.delete)
val Activity.ivBack: android.view.View get() = findViewById(R.id.ivBack)
