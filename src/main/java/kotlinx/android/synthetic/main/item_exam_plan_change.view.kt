// Stand-in for what the kotlin-android-extensions plugin generates for layout item_exam_plan_change: its views as properties of its root view.
package kotlinx.android.synthetic.main.item_exam_plan_change.view

import android.view.View
import com.norrovel.app.R

val View.tv_subject_name: android.widget.TextView get() = findViewById(R.id.tv_subject_name)
val View.tv_subject_info: android.widget.TextView get() = findViewById(R.id.tv_subject_info)
val View.tv_bikao: android.widget.TextView get() = findViewById(R.id.tv_bikao)
val View.tv_tikao: android.widget.TextView get() = findViewById(R.id.tv_tikao)
val View.tv_jiakao: android.widget.TextView get() = findViewById(R.id.tv_jiakao)
val View.tv_xuankao: android.widget.TextView get() = findViewById(R.id.tv_xuankao)
val View.btn_select: android.widget.TextView get() = findViewById(R.id.btn_select)
