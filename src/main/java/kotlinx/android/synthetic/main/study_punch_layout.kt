// Stand-in for what the kotlin-android-extensions plugin generates for layout study_punch_layout: its views as properties of the activity.
package kotlinx.android.synthetic.main.study_punch_layout

import com.norrovel.app.R

val android.app.Activity.study_punch_guide: android.view.View get() = findViewById(R.id.study_punch_guide)
val android.app.Activity.tv_confirm: android.widget.TextView get() = findViewById(R.id.tv_confirm)
val android.app.Activity.time_tow: com.app.course.studypunch.StudyPunchTimeRow get() = findViewById(R.id.time_tow)
val android.app.Activity.study_punch_back: android.view.View get() = findViewById(R.id.study_punch_back)
val android.app.Activity.time_picker: com.app.course.studypunch.timepicker.APMTimePickerView get() = findViewById(R.id.time_picker)
