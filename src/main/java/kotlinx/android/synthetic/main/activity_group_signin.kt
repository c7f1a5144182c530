// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_group_signin: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_group_signin

import android.app.Activity
import com.norrovel.app.R

/**
 * Every getter repeats findViewById on each read. In a bind method or a loop, reading it once into
 * a local avoids repeated tree walks.
 */
val Activity.signin_conent_relt: android.widget.RelativeLayout get() = findViewById(R.id.signin_conent_relt)
val Activity.signin_no_network: com.app.core.ui.SunlandNoNetworkLayout get() = findViewById(R.id.signin_no_network)
/**
 * Declared as Fresco's SimpleDraweeView, so the layout's view with this id must be that class for
 * the cast to succeed.
 */
val Activity.signin_preview: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.signin_preview)
val Activity.signin_imgs: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.signin_imgs)
val Activity.m_bulletin_root: android.view.View get() = findViewById(R.id.m_bulletin_root)
val Activity.bulletin_pop_content: android.widget.TextView get() = findViewById(R.id.bulletin_pop_content)
val Activity.bulletin_close_ib: android.widget.ImageButton get() = findViewById(R.id.bulletin_close_ib)
