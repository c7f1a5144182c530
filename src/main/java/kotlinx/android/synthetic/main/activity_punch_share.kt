// Stand-in for what the kotlin-android-extensions plugin generates for layout activity_punch_share: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_punch_share

import com.norrovel.app.R

/**
 * The receiver is written out as android.app.Activity because this file has no import for it. As
 * elsewhere, each read calls findViewById again.
 */
val android.app.Activity.sd_punch_avatar: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.sd_punch_avatar)
val android.app.Activity.tv_nick_name: android.widget.TextView get() = findViewById(R.id.tv_nick_name)
val android.app.Activity.tv_punch_day: android.widget.TextView get() = findViewById(R.id.tv_punch_day)
val android.app.Activity.tv_punch_month: android.widget.TextView get() = findViewById(R.id.tv_punch_month)
/**
 * tv_cancel through rl_share_view are typed as plain View, so without a cast only View methods
 * such as setOnClickListener are available.
 */
val android.app.Activity.tv_cancel: android.view.View get() = findViewById(R.id.tv_cancel)
val android.app.Activity.tv_save_local: android.view.View get() = findViewById(R.id.tv_save_local)
val android.app.Activity.tv_self_share: android.view.View get() = findViewById(R.id.tv_self_share)
val android.app.Activity.tv_wechat_share: android.view.View get() = findViewById(R.id.tv_wechat_share)
val android.app.Activity.tv_timeline_share: android.view.View get() = findViewById(R.id.tv_timeline_share)
val android.app.Activity.rl_share_view: android.view.View get() = findViewById(R.id.rl_share_view)
/**
 * The three study-time TextViews have separate ids, and each is looked up on its own read.
 */
val android.app.Activity.tv_study_time: android.widget.TextView get() = findViewById(R.id.tv_study_time)
val android.app.Activity.tv_study_time_total: android.widget.TextView get() = findViewById(R.id.tv_study_time_total)
val android.app.Activity.tv_study_time_over: android.widget.TextView get() = findViewById(R.id.tv_study_time_over)
/**
 * Like sd_punch_avatar, the view with this id must be a Fresco SimpleDraweeView for the cast to
 * succeed.
 */
val android.app.Activity.sdv_sign_bg: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.sdv_sign_bg)
