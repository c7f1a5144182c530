// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_password_login: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_password_login

import android.app.Activity
import com.norrovel.app.R

/**
 * Each read walks the view tree again. For a text watcher or click handler, read the view once and
 * keep it in a local to avoid repeat lookups.
 */
val Activity.et_phone: android.widget.EditText get() = findViewById(R.id.et_phone)
val Activity.ib_clear: android.widget.ImageButton get() = findViewById(R.id.ib_clear)
val Activity.view_phone_line: android.view.View get() = findViewById(R.id.view_phone_line)
/**
 * Typed EditText, so its text and input type can be read or changed without a cast.
 */
val Activity.et_password: android.widget.EditText get() = findViewById(R.id.et_password)
val Activity.cb_pwd_visible: android.widget.CheckBox get() = findViewById(R.id.cb_pwd_visible)
val Activity.view_password_line: android.view.View get() = findViewById(R.id.view_password_line)
/**
 * Button extends TextView, so setEnabled and setText work on it directly.
 */
val Activity.btn_start_learn: android.widget.Button get() = findViewById(R.id.btn_start_learn)
val Activity.tv_forget_password: android.widget.TextView get() = findViewById(R.id.tv_forget_password)
val Activity.tv_free_password_login: android.widget.TextView get() = findViewById(R.id.tv_free_password_login)
val Activity.tv_wx_login: android.widget.TextView get() = findViewById(R.id.tv_wx_login)
