// Stand-in for what the kotlin-android-extensions plugin generates for layout dialog_choose_course_time: its views as properties of the dialog.
package kotlinx.android.synthetic.main.dialog_choose_course_time

import android.app.Dialog
import com.norrovel.app.R

val Dialog.tv_total_time_count: android.widget.TextView get() = findViewById(R.id.tv_total_time_count)
val Dialog.rv_times: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_times)
val Dialog.tv_time_confirm: android.widget.TextView get() = findViewById(R.id.tv_time_confirm)
val Dialog.view_time_close: android.view.View get() = findViewById(R.id.view_time_close)
