// Stand-in for what the kotlin-android-extensions plugin generates for layout result_node_item: its views as properties of its root view.
package kotlinx.android.synthetic.main.result_node_item.view

import android.view.View
import com.norrovel.app.R

val View.tv_node_name: android.widget.TextView get() = findViewById(R.id.tv_node_name)
val View.tv_node_frequency: android.widget.TextView get() = findViewById(R.id.tv_node_frequency)
val View.iv_go: android.widget.ImageView get() = findViewById(R.id.iv_go)
val View.rl_item: android.widget.RelativeLayout get() = findViewById(R.id.rl_item)
