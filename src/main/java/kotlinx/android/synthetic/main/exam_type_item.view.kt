// Stand-in for what the kotlin-android-extensions plugin generates for layout exam_type_item: its views as properties of its root view.
package kotlinx.android.synthetic.main.exam_type_item.view

import android.view.View
import com.norrovel.app.R

val View.tv_type: android.widget.TextView get() = findViewById(R.id.tv_type)
val View.rv_items: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_items)
