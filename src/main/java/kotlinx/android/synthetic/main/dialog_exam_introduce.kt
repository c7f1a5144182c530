// Stand-in for what the kotlin-android-extensions plugin generates for layout dialog_exam_introduce: its views as properties of the dialog.
package kotlinx.android.synthetic.main.dialog_exam_introduce

import android.app.Dialog
import com.norrovel.app.R

val Dialog.tv_place_package: android.widget.TextView get() = findViewById(R.id.tv_place_package)
val Dialog.rv_introduce_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_introduce_list)
val Dialog.rv_introduce_add: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_introduce_add)
val Dialog.tv_time_confirm: android.widget.TextView get() = findViewById(R.id.tv_time_confirm)
