/*
 * Keeps two states: currentState, which is what the player has reached, and targetState, which is
 * what the caller last asked for. start, pause and seekTo act at once when the player is in a
 * playback state; otherwise they only record the target or a pending seek, and onPrepared applies
 * both. Each setVideoPath or resume builds a new IjkMediaPlayer and carries the speed and target
 * state over to it.
 */
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video view of the SDK: holds one IjkMediaPlayer for the current path and keeps its state
 * (idle, preparing, prepared, playing, paused, completed). Prepared and completed go to the
 * callback handler (messages 0 and 1) when one is set, else straight to the listeners.
 */
public class IjkVideoView extends FrameLayout {
    /**
     * These values are what getCurrentState returns; only PREPARED, PLAYING, PAUSED and
     * PLAYBACK_COMPLETED count as playback states.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface DemandVideoCallback {
        void onVideoSyncSequenceCallback(long msec);

        void onVideoTypeChange(int videoType);
    }

    protected boolean prepareFlag;
    protected DemandVideoCallback demandVideoCallback;
    private final boolean isLive;
    private Uri uri;
    private IjkMediaPlayer mediaPlayer;
    private int currentState = STATE_IDLE;
    /**
     * onPrepared starts playback when this is PLAYING, so a start() issued while preparing is
     * carried out later.
     */
    private int targetState = STATE_IDLE;
    /**
     * A pending seek in milliseconds, where 0 means none, so seekTo(0) before prepare only clears
     * a pending seek.
     */
    private int seekWhenPrepared;
    /**
     * Kept so each new player that openVideo creates plays at the last speed that was set.
     */
    private float speed = 1f;
    private Handler callBackHandler;
    private IMediaController mediaController;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context, int displayType, boolean isLive) {
        super(context);
        this.isLive = isLive;
    }

    public void setCallBackHandler(Handler handler) {
        this.callBackHandler = handler;
    }

    /**
     * Clears any seek pending for the old path; to open at a position, call setSeekWhenPrepared
     * after this and before onPrepared fires.
     */
    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        seekWhenPrepared = 0;
        openVideo();
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * release(false) keeps targetState, so a start() requested before reopening still makes the
     * new player play once prepared.
     */
    private void openVideo() {
        release(false);
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setSpeed(speed);
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                currentState = STATE_PREPARED;
                // The pending seek is issued before the listeners are told and before start, so
                // playback begins at that position.
                if (seekWhenPrepared != 0) {
                    pureSeekTo(seekWhenPrepared);
                }
                // When a handler is set, the prepared listener is not called here.
                if (callBackHandler != null) {
                    callBackHandler.sendEmptyMessage(0);
                } else if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Both states become completed; isInPlaybackState stays true, so start() plays
                // again on the same player.
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (callBackHandler != null) {
                    callBackHandler.sendEmptyMessage(1);
                } else if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Both states become error, so start, pause and seeks only record their targets
                // until resume or setVideoPath opens a new player.
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                // Returns false when no listener is set or the listener returns false, which tells
                // the player the error was not handled.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(mp);
            }
        });
        mediaPlayer.setDataSource(uri == null ? null : uri.toString());
        mediaPlayer.prepareAsync();
        // Set after prepareAsync, so isInPlaybackState is false until onPrepared changes it.
        currentState = STATE_PREPARING;
    }

    /**
     * Does nothing when there is no player; in that case targetState is kept even if
     * clearTargetState is true.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * Stops the player but keeps it; with state IDLE, position reads 0 and start() only records a
     * target until the path is opened again.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /** Opens the current path again, e.g. after an error. */
    public void resume() {
        // With no path set yet, nothing happens.
        if (uri != null) {
            openVideo();
        }
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // When not playing, for example still PREPARED, the state stays as it is and only the
        // target changes, so onPrepared will not start playback.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Example: seekTo(5000) while preparing stores 5000, and onPrepared seeks there.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            pureSeekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    /** Seeks the current player without any segment mapping. */
    public void pureSeekTo(int msec) {
        // Needs only a player, not a playback state, and drops any pending seek.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        }
    }

    public void setSeekWhenPrepared(int msec) {
        seekWhenPrepared = msec;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getCurrentPosition() {
        // 0 outside a playback state; getDuration gives -1 in the same case.
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // 100 whenever a player exists and 0 otherwise; no buffering figure is read.
        return mediaPlayer != null ? 100 : 0;
    }

    public long getVideoCacheDuration() {
        return mediaPlayer != null ? mediaPlayer.getVideoCachedDuration() : 0;
    }

    public long getTcpSpeed() {
        return mediaPlayer != null ? mediaPlayer.getTcpSpeed() : 0;
    }

    public String getTcpSpeedText() {
        return AnalysisUtils.formatSpeed(getTcpSpeed(), 1000);
    }

    /**
     * The value is stored for later players and also applied at once to the current one.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
        }
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaController(IMediaController controller, View anchor) {
        this.mediaController = controller;
    }

    public void setDemandVideoCallback(DemandVideoCallback callback) {
        this.demandVideoCallback = callback;
    }

    public IMediaPlayer.OnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }

    public IMediaPlayer.OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    public IMediaPlayer.OnInfoListener getOnInfoListener() {
        return onInfoListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnSeekCompletionListener(IMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }
}
