package com.app.ucapp.ui.homepage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Home's check before it prompts for push: whether the app may post notifications, and the way to
 * the system page where the user turns them on.
 */
class AdvisorChecker private constructor() {

    /** True when the app's notifications are on, so no prompt is needed. */
    fun check(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        @JvmField
        val instance = AdvisorChecker()

        /** Opens the system's notification settings of this app (its details page before Android 8). */
        @JvmStatic
        fun openPushSetting(context: Context) {
            val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
