// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_study_report_fragment: its views as properties of the fragment.
package kotlinx.android.synthetic.main.layout_study_report_fragment

import androidx.fragment.app.Fragment
import com.norrovel.app.R

val Fragment.rv_report_list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_report_list)
val Fragment.no_data: com.app.core.ui.SunlandNoNetworkLayout get() = requireView().findViewById(R.id.no_data)
