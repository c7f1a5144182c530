// Stand-in for what the kotlin-android-extensions plugin generates for layout sunland_activity_sign_in: its views as properties of the activity.
package kotlinx.android.synthetic.main.sunland_activity_sign_in

import android.app.Activity
import com.norrovel.app.R

val Activity.video_view: android.widget.VideoView get() = findViewById(R.id.video_view)
val Activity.iv_logo: android.widget.ImageView get() = findViewById(R.id.iv_logo)
val Activity.iv_slogan: android.widget.ImageView get() = findViewById(R.id.iv_slogan)
val Activity.btn_start_learn: android.widget.Button get() = findViewById(R.id.btn_start_learn)
val Activity.ll_agreement: android.widget.LinearLayout get() = findViewById(R.id.ll_agreement)
val Activity.tv_agreement: android.widget.TextView get() = findViewById(R.id.tv_agreement)
val Activity.tv_privacy: android.widget.TextView get() = findViewById(R.id.tv_privacy)
