// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_signin_list: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_signin_list

import android.app.Activity
import com.norrovel.app.R

val Activity.signin_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.signin_list)
val Activity.notify_no_network: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.notify_no_network)
val Activity.notify_no_date: android.view.View get() = findViewById(R.id.notify_no_date)
val Activity.group_detail_signin_img: android.widget.ImageView get() = findViewById(R.id.group_detail_signin_img)
val Activity.group_detail_signin_text: android.widget.TextView get() = findViewById(R.id.group_detail_signin_text)
val Activity.group_detail_signin_llyt: android.widget.LinearLayout get() = findViewById(R.id.group_detail_signin_llyt)
