// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_verification_code: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_verification_code

import android.app.Activity
import com.norrovel.app.R

val Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
val Activity.tv_send_tips: android.widget.TextView get() = findViewById(R.id.tv_send_tips)
val Activity.code_view: com.app.ucapp.ui.launching.VerificationCodeView get() = findViewById(R.id.code_view)
val Activity.tv_send_sms_code: android.widget.TextView get() = findViewById(R.id.tv_send_sms_code)
val Activity.tv_send_voice_code: android.widget.TextView get() = findViewById(R.id.tv_send_voice_code)
