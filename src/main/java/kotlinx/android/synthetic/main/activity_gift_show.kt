// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_gift_show: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_gift_show

import android.app.Activity
import com.norrovel.app.R

val Activity.layout_gift: android.widget.LinearLayout get() = findViewById(R.id.layout_gift)
val Activity.layout_content: android.view.View get() = findViewById(R.id.layout_content)
val Activity.btn_close: android.view.View get() = findViewById(R.id.btn_close)
val Activity.btn_ok: android.view.View get() = findViewById(R.id.btn_ok)
