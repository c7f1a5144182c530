// Stand-in for what the kotlin-android-extensions plugin generates for layout layout_my_downling: its views as properties of the fragment.
package kotlinx.android.synthetic.main.layout_my_downling

import androidx.fragment.app.Fragment
import com.norrovel.app.R

val Fragment.rv_downloading_course: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_downloading_course)
val Fragment.rl_download_empty_view_ing: android.view.View get() = requireView().findViewById(R.id.rl_download_empty_view_ing)
