// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_youzan_browser: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_youzan_browser

import android.app.Activity
import com.norrovel.app.R

val Activity.view: com.youzan.androidsdk.basic.YouzanBrowser get() = findViewById(R.id.view)
val Activity.web_iv_back: android.widget.ImageView get() = findViewById(R.id.web_iv_back)
