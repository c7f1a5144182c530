// Stand-in for what the kotlin-android-extensions plugin generates for layout fragment_point_video_position: its views as properties of the fragment.
package kotlinx.android.synthetic.main.fragment_point_video_position

import androidx.fragment.app.Fragment
import com.norrovel.app.R

val Fragment.fragment_point_video_recyclerview: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.fragment_point_video_recyclerview)
val Fragment.fragment_point_video_loading_layout: android.view.View get() = requireView().findViewById(R.id.fragment_point_video_loading_layout)
val Fragment.fragment_point_video_noData_layout: android.view.View get() = requireView().findViewById(R.id.fragment_point_video_noData_layout)
