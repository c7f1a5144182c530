// Stand-in for what the kotlin-android-extensions plugin generates for layout item_exam_report_error: its views as properties of its root view.
package kotlinx.android.synthetic.main.item_exam_report_error.view

import android.view.View
import com.norrovel.app.R

val View.tv_exam_error_title: android.widget.TextView get() = findViewById(R.id.tv_exam_error_title)
