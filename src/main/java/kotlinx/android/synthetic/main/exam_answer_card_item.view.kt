// Stand-in for what the kotlin-android-extensions plugin generates for layout exam_answer_card_item: its views as properties of its root view.
package kotlinx.android.synthetic.main.exam_answer_card_item.view

import android.view.View
import com.norrovel.app.R

val View.tv_exam_card_sequence: android.widget.TextView get() = findViewById(R.id.tv_exam_card_sequence)
val View.rl_exam_card: android.widget.RelativeLayout get() = findViewById(R.id.rl_exam_card)
val View.iv_exam_card_up_icon: android.widget.ImageView get() = findViewById(R.id.iv_exam_card_up_icon)
