// Stand-in for what the kotlin-android-extensions plugin generates for layout fragment_mistackncollection: its views as properties of the fragment.
package kotlinx.android.synthetic.main.fragment_mistackncollection

import androidx.fragment.app.Fragment
import com.norrovel.app.R

val Fragment.title_bar: android.view.View get() = requireView().findViewById(R.id.title_bar)
val Fragment.all_txt: android.widget.TextView get() = requireView().findViewById(R.id.all_txt)
val Fragment.mistake_recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.mistake_recycler)
val Fragment.mistake_no_data: com.app.core.ui.SunlandNoNetworkLayout get() = requireView().findViewById(R.id.mistake_no_data)
val Fragment.mistake_no_network: com.app.core.ui.SunlandNoNetworkLayout get() = requireView().findViewById(R.id.mistake_no_network)
