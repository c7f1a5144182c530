// Stand-in for what the kotlin-android-extensions plugin generates for layout item_time_list: its views as properties of its root view.
package kotlinx.android.synthetic.main.item_time_list.view

import android.view.View
import com.norrovel.app.R

val View.rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list)
val View.tv_time_warning: android.widget.TextView get() = findViewById(R.id.tv_time_warning)
val View.view_shadow: android.view.View get() = findViewById(R.id.view_shadow)
val View.iv_time_option: android.widget.ImageView get() = findViewById(R.id.iv_time_option)
