package com.app.core.utils

import android.content.Context

/**
 * The video effects the player has cached on the device (their settings, kept in preferences);
 * clear drops them all.
 */
class VideoEffectsCallback private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("video_effects", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        @Volatile
        private var instance: VideoEffectsCallback? = null

        fun getInstance(context: Context): VideoEffectsCallback =
            instance ?: synchronized(this) {
                instance ?: VideoEffectsCallback(context.applicationContext).also { instance = it }
            }
    }
}
