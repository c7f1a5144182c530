/*
 * Plays short raw-resource sounds through one shared SoundPool that holds at most three streams.
 * Each resource is loaded once, and its sample id is cached by resource id. Later calls play the
 * cached sample at once, while the first call plays only after the asynchronous load finishes.
 */
package com.app.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

/**
 * 短音频播放器
 */
class SoundPoolManager private constructor() {

    private var soundPool: SoundPool

    private val maxStreams = 3
    private val streamType = AudioManager.STREAM_NOTIFICATION
    private val leftVolume = 1f
    private val rightVolume = 1f
    private val priority = 1
    private val rate = 1f

    /**
     * Maps a raw resource id to its SoundPool sample id. An entry appears only after that
     * resource's load completes.
     */
    private var soundIdMap = mutableMapOf<Int, Int>()

    init {
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attr = AudioAttributes.Builder().run {
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                setFlags(AudioAttributes.FLAG_LOW_LATENCY)
                setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                build()
            }
            SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attr).build()
        } else {
            SoundPool(maxStreams, AudioManager.STREAM_NOTIFICATION, streamType)
        }
    }

    /**
     * 播放短音频
     */
    fun play(context: Context, resId: Int, loop: Int) {
        if (soundIdMap.containsKey(resId)) {
            playSound(soundPool, soundIdMap[resId]!!, loop)
        } else {
            // The listener is set again before each new load. It caches the sample and then plays
            // it, because a sample cannot play before loading ends.
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, _ ->
                soundIdMap[resId] = sampleId
                playSound(soundPool, sampleId, loop)
            }
            soundPool.load(context.resources.openRawResourceFd(resId), priority)
        }
    }

    private fun playSound(pool: SoundPool, soundId: Int, loop: Int) {
        // Per SoundPool, a loop of 0 plays once and -1 loops until stopped.
        pool.play(soundId, leftVolume, rightVolume, priority, loop, rate)
    }

    companion object {
        /**
         * Created once, when the companion object is first initialised.
         */
        val instance = SoundPoolManager()
    }
}
