// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer. No decoding or rendering: it keeps
// the data source, answers prepare on the main looper, and runs a playback clock (SystemClock, times the
// speed) so positions advance as they would while a video plays. The duration is unknown (0), so it never
// completes by itself; an empty or null source fails with an error as a real player would. While playing it
// reports the stream clock once a second (info 802, in seconds): with no stream, that is the current time.
// It prints the address or file it opens, as ijkplayer logs its data source (shown in the start's output).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int MEDIA_INFO_STREAM_CLOCK = 802;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (onInfo != null) onInfo.onInfo(IjkMediaPlayer.this, MEDIA_INFO_STREAM_CLOCK, (int) (System.currentTimeMillis() / 1000));
            handler.postDelayed(this, 1000);
        }
    };
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        prepared = false;
        playing = false;
        basePosition = 0;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        System.out.println("ijkplayer stand-in opens " + source);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null || !source.equals(dataSource)) return;
                if (TextUtils.isEmpty(source)) {
                    if (onError != null) onError.onError(IjkMediaPlayer.this, 1, -1004);
                    return;
                }
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && onInfo != null) onInfo.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
        handler.removeCallbacks(clock);
        handler.postDelayed(clock, 1000);
    }

    @Override
    public void pause() {
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        dataSource = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        basePosition = Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekComplete != null) onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    // Nothing is rendered, so the surface is only taken.
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    /** Bytes per second read from the network: nothing is read by this stand-in. */
    public long getTcpSpeed() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
