// Stand-in for what the kotlin-android-extensions plugin generates for layout fragment_teacher_comment: its views as properties of the fragment.
package kotlinx.android.synthetic.main.fragment_teacher_comment

import androidx.fragment.app.Fragment
import com.norrovel.app.R

val Fragment.recyclerView: com.app.core.PostRecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.failed_view: com.app.core.ui.SunlandNoNetworkLayout get() = requireView().findViewById(R.id.failed_view)
