/*
 * Helpers for sharing app files with other apps. They build FileProvider content URIs under an
 * authority derived from the package name, grant URI access to every activity that can handle an
 * intent, and build an intent for the app's system settings page.
 */
package com.app.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileShareUtils {
    /**
     * Exposes the object itself as a static field, so Java callers can write
     * FileShareUtils.instance.
     */
    @JvmField
    val instance = this

    fun getUriForFile(context: Context?, file: File?): Uri? {
        if (file != null && context != null) {
            // The authority must match the provider declared in the manifest. FileProvider throws
            // IllegalArgumentException for a file outside its configured paths.
            return FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)
        }
        return null
    }

    fun getFileProviderAuthority(context: Context?): String {
        return if (context == null) "" else context.packageName + ".fileprovider"
    }

    fun getAppSettingsIntent(context: Context?): Intent {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context?.getPackageName(), null)
        return intent
    }

    fun grantUriPermissions(context: Context?, mIntent: Intent): Intent {
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (context != null) {
            val resInfoList =
                context.packageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val uri = mIntent.data
            // Besides the flags set on the intent, each matching package is granted read and write
            // access to the intent's data URI directly. With no matching activity or no data,
            // nothing is granted and the intent is returned as it is.
            if (resInfoList != null && !resInfoList.isEmpty() && uri != null) {
                for (resolveInfo in resInfoList) {
                    context.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
        }
        return mIntent
    }
}
