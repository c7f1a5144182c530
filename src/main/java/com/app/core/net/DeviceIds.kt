/*
 * Reads telephony and system identifiers for the running device and stores id strings in
 * PreferenceHelper under fixed keys. Every reader takes a nullable Context and returns a fallback
 * string instead of throwing. A null context, CompatUtils.isSdkAtLeast reporting Q, a missing
 * READ_PHONE_STATE grant or an exception each lead to that fallback. Only the "devices_ids_oaid"
 * key is read back here, by getCachedOaid. The aaid and vaid values are only written.
 */
package com.app.core.net

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.app.core.utils.CompatUtils
import com.app.core.utils.PreferenceHelper

internal object DeviceIds {
    /**
     * Exposes the object itself as a static field, so Java callers can write DeviceIds.instance
     * instead of DeviceIds.INSTANCE.
     */
    @JvmField
    val instance = this

    private fun hasPhoneStatePermission(context: Context?): Boolean {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * False for a null context; otherwise asks PackageManager about this app's own package, so the
     * answer reflects the grant state at the moment of the call.
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        return context != null && context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The checks run in this order: context and SDK level, then permission, then the
     * TelephonyManager read. On API 28 with the permission granted but an empty id returned, the
     * result is "" and the caller gets the default "noDeviceId".
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?, default: String = "noDeviceId"): String {
        // Android 10 及以上不再读取设备标识，直接返回默认值
        if (context == null || CompatUtils.isSdkAtLeast(android.os.Build.VERSION_CODES.Q)) {
            return default
        }
        var result: String? = null
        try {
            result = if (hasPhoneStatePermission(context)) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.deviceId
            } else {
                // This return leaves the whole function from inside the try expression, so no
                // TelephonyManager call is made without the permission.
                return default
            }
        } catch (e: Exception) {
        }
        // Null (including an id lost to a swallowed exception) and empty both map to the default
        // here, unlike getSimSerialNumber.
        return if (result != null && result.isNotEmpty()) {
            result
        } else default
    }

    /**
     * Always uses the "noDeviceId" default of getDeviceId.
     */
    fun getDefaultDeviceId(context: Context?): String {
        return getDeviceId(context)
    }

    /**
     * Gated the same way as getDeviceId. Only a null serial falls back to "noSerialNumber"; an
     * empty one is returned as is.
     */
    @SuppressLint("HardwareIds")
    fun getSimSerialNumber(context: Context?): String {
        // Android 10 及以上不再读取 SIM 序列号，直接返回默认值
        if (context == null || CompatUtils.isSdkAtLeast(android.os.Build.VERSION_CODES.Q)) {
            return "noSerialNumber"
        }
        var result: String? = null
        try {
            result = if (hasPhoneStatePermission(context)) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.simSerialNumber
            } else {
                return "noSerialNumber"
            }
        } catch (e: Exception) {
        }
        return result ?: "noSerialNumber"
    }
    /**
     * Not gated by SDK level or permission. Returns "" when the context is null, when the setting
     * is absent or when the lookup throws.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String {
        var result: String = ""
        try {
            if (context != null) {
                val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                if (androidId != null) {
                    result = androidId
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun getDeviceName(): String {
        // Joined with a single space, for example MANUFACTURER "Google" and MODEL "Pixel 5" give
        // "Google Pixel 5".
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
    }

    fun getCachedOaid(context: Context?): String {
        if (context == null) {
            return ""
        }
        // The default "" is returned both when nothing was saved and when an empty string was
        // saved.
        val oaid: String = PreferenceHelper.getInstance(context).getString("devices_ids_oaid", "")
        return oaid
    }

    /**
     * Silently does nothing for a null context. A later call overwrites the value under the same
     * key that getCachedOaid reads.
     */
    fun saveOaid(context: Context?, oaid: String) {
        if (context != null) {
            PreferenceHelper.getInstance(context).putString("devices_ids_oaid", oaid)
        }
    }

    /**
     * Stored under its own key; nothing shown here reads it back.
     */
    fun saveAaid(context: Context?, aaid: String) {
        if (context != null) {
            PreferenceHelper.getInstance(context).putString("devices_ids_aaid", aaid)
        }
    }

    fun saveVaid(context: Context?, vaid: String) {
        if (context != null) {
            PreferenceHelper.getInstance(context).putString("devices_ids_vaid", vaid)
        }
    }

}
