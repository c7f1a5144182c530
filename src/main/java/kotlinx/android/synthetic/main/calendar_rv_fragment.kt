// Stand-in for what the kotlin-android-extensions plugin generates for layout calendar_rv_fragment: its views as properties of the fragment.
package kotlinx.android.synthetic.main.calendar_rv_fragment

import com.norrovel.app.R

val androidx.fragment.app.Fragment.rv_calendar: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_calendar)
