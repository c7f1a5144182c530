// Stand-in for what the kotlin-android-extensions plugin generates for layout exam_answer_result_item: its views as properties of its root view.
package kotlinx.android.synthetic.main.exam_answer_result_item.view

import android.view.View
import com.norrovel.app.R

val View.tv_exam_card_sequence: android.widget.TextView get() = findViewById(R.id.tv_exam_card_sequence)
