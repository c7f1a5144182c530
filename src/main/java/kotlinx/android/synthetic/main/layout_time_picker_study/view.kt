// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_time_picker_study: its views as properties of the view.
package kotlinx.android.synthetic.main.layout_time_picker_study.view

import com.norrovel.app.R

val android.view.View.picker_2: com.app.course.studypunch.timepicker.PickerView get() = findViewById(R.id.picker_2)
val android.view.View.picker_3: com.app.course.studypunch.timepicker.PickerView get() = findViewById(R.id.picker_3)
