/*
 * A single process-wide player that plays one audio source at a time through one MediaPlayer.
 * Callers set a context, a data source and a listener, then call play(). play requests transient
 * audio focus and prepares the source asynchronously. onPrepared starts playback and reports
 * onStart. Focus changes pause, duck, restart or release the player. release() drops the player
 * and the source, and play() or a focus gain builds a new player. The prepared flag tells pause()
 * and stop() whether the player can be acted on.
 */
package com.app.message.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener {

    private MediaPlayer player;
    private String dataSource;
    /**
     * Set true only in onPrepared and cleared by play() and release(); pause() and stop() return
     * early while it is false.
     */
    private boolean prepared;
    /**
     * When true, play() does nothing and setListener keeps the existing listener.
     */
    private boolean disabled;
    private Context context;
    private AudioManager audioManager;

    private AudioPlayerListener listener;

    private AudioPlayer() {
        createPlayer();
    }

    private void createPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
    }

    /**
     * The holder class is only loaded on the first call, so the instance is created lazily, and
     * the JVM's class initialisation makes creation happen once.
     */
    public static final AudioPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    public AudioPlayer setContext(Context context) {
        this.context = context;
        return this;
    }

    public AudioPlayer setDataSource(@NonNull String source) {
        this.dataSource = source;
        return this;
    }

    public String getDataSource() {
        return dataSource;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public AudioPlayer setListener(AudioPlayerListener listener) {
        if (!disabled) {
            this.listener = listener;
        }
        return this;
    }

    public void pause() {
        if (player == null) {
            return;
        }

        if (!prepared) {
            return;
        }

        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void play() {
        if (disabled) {
            return;
        }
        if (player == null) {
            createPlayer();
        }

        if (player.isPlaying()) {
            player.stop();
        }

        // reset returns the player to the idle state, which setDataSource needs. prepared stays
        // false until the new source reports onPrepared.
        player.reset();
        prepared = false;
        try {
            // This check comes after the reset, so the previous clip is stopped even when no
            // context was set.
            if (context == null) {
                return;
            }

            audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

            // If focus is refused, nothing is prepared and the listener is not told.
            int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (!TextUtils.isEmpty(dataSource)) {
                    player.setDataSource(dataSource);
                    player.prepareAsync();
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (player == null) {
            if (listener != null) {
                listener.onStop();
            }
            return;
        }

        // Before preparation stop() does nothing, not even onStop, though onStop does fire when
        // there is no player at all.
        if (!prepared) {
            return;
        }

        if (player.isPlaying()) {
            player.stop();
        }

        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Reports a stop to the listener without touching the player.
     */
    public void notifyStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Abandons focus before freeing the player. The next play() or focus gain creates a new
     * MediaPlayer.
     */
    public void release() {
        if (player != null) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this);
            }
            player.release();
            player = null;
            prepared = false;
            dataSource = null;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: // （重新）获取焦点，开始播放
                if (player == null) {
                    // A newly created player has no source and isn't started here; only an
                    // existing, paused player resumes.
                    createPlayer();
                } else if (!player.isPlaying()) {
                    player.start();
                }

                // 这里设置的是音量的范围，1表示正常，0.1就很小了
                player.setVolume(1f, 1f);

                break;
            case AudioManager.AUDIOFOCUS_LOSS: // 失去焦点
                if (player.isPlaying()) {
                    player.stop();
                }
                // On permanent loss the player is freed and nulled; play() or a later focus gain
                // recreates it.
                player.release();
                player = null;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂性失去焦点，暂停即可
                if (player.isPlaying()) {
                    player.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 瞬间失去焦点，调低音量
                if (player.isPlaying()) {
                    player.setVolume(0.1f, 0.1f);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false after reset makes MediaPlayer also call onCompletion, so the listener
        // gets onError and then onComplete.
        mp.reset();
        if (listener != null) {
            listener.onError();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        // Starts the field, which is the same object as the parameter, because only players made
        // in createPlayer register this listener.
        this.player.start();
        if (listener != null) {
            listener.onStart();
        }
    }



    public interface AudioPlayerListener {
        void onStart();
        void onComplete();
        void onStop();
        void onError();
    }
}
