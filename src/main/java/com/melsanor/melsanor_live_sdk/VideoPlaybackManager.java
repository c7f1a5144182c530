/*
 * Owns one ijkplayer-based video view, live or playback as chosen at construction, plus a
 * courseware view, places them in the given containers, and turns player callbacks into listener
 * events, error retries, stream reports and courseware sync. Player info events drive buffering
 * and first-frame reporting and, for live, courseware seeks. For playback, the sync callback is
 * cut down to at most one step per second, which dispatches queued courseware operations and,
 * roughly every 10 seconds, asks the SyncListener for an update and a heartbeat range. release()
 * ends the object's use: afterwards the video view and listeners are null and the getters fall
 * back to defaults.
 */
package com.melsanor.melsanor_live_sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareOperationQueue;
import com.melsanor.melsanor_live_sdk.courseware.ui.CourseWareView;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.player.SLLivePLayer;
import com.melsanor.melsanor_live_sdk.player.SLPlaybackPlayer;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.report.TcpSpeedSampler;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.utils.PreloadManager;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.widget.MediaPlayerControl;

import java.lang.ref.SoftReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlaybackManager implements IjkVideoView.DemandVideoCallback, CoursewareListener, MediaPlayerControl, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener {
    private static final String TAG = "f";
    private static final long RETRY_DELAY_MS = 5000;
    /**
     * Length, in seconds, of each heartbeat range past the current second.
     */
    private static final long SYNC_WINDOW_SECONDS = 10;
    /**
     * Errors at retry counts 0, 1 and 2 schedule a retry; the error seen with the count at 3 is
     * reported and passed to the error listener.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Once set it is never cleared here, and it suppresses first-frame and buffering-end reports.
     */
    private boolean offlineMode;
    private Context context;
    private IjkVideoView videoView;
    private CourseWareView courseWareView;
    private StreamReporter streamReporter;
    private boolean isLive;
    private ViewGroup videoContainer;
    private ViewGroup pptContainer;
    private OnErrorListener errorListener;
    private CoursewareListener coursewareListener;
    private PlayerListener playerListener;
    private SyncListener syncListener;
    private int liveStatus;
    private long bufferStartTime;
    private boolean prepared;
    /**
     * Raised after each scheduled retry runs and reset to 0 when video rendering starts.
     */
    private int retryCount;
    /**
     * Time the current URL was handed to the player; 0 means no first-frame report is due.
     */
    private long playUrlSetTime;
    private TcpSpeedSampler speedSampler;
    /**
     * Playlist-item position captured on the first retry and cleared after the seek back to it.
     */
    private int errorPosition;
    /**
     * Live courseware position in milliseconds, derived from player info code 802.
     */
    private long syncPositionMs;
    /**
     * Playback second last handled, used to drop repeated sync callbacks within the same second.
     */
    private long lastSyncSecond;
    /**
     * Set by a seek so the next buffering-end does not produce a stats report for playback.
     */
    private boolean seekPending;
    /**
     * Taken from info code 110111; values 0 and 1 change how heartbeat ranges are started and
     * filtered.
     */
    private int syncMode;
    /**
     * True until the first sync tick after preparation consumes it and turns it into a seek plus a
     * forced sync.
     */
    private Boolean initialSyncPending = true;
    /**
     * End second of the last heartbeat range sent; the next unforced range starts here.
     */
    private long syncCursor = 0;
    /**
     * Playback millisecond at which the next 10-second update is due; 0 means not yet set.
     */
    private long nextSyncTime;


    public void onDetach() {
    }

    public void onAttach() {
    }


    /**
     * 用于 播放器和 SL_sdk 同步的监听
     */
    public interface SyncListener {
        void onSeek(long position);

        void onUpdate(long position, int type);

        void onHeartbeat(long start, long end);
    }

    /**
     * Adds both views at full size; the other constructor leaves pptContainer null, so
     * setMediaController does nothing and reattach throws.
     */
    VideoPlaybackManager(Context context, ViewGroup pptContainer, ViewGroup videoContainer, boolean isLive, int displayMode) {
        this.pptContainer = pptContainer;
        this.init(context, videoContainer, isLive, displayMode);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.pptContainer.addView(this.courseWareView, layoutParams);
        this.videoContainer.addView(this.videoView, layoutParams);
    }

    /**
     * The courseware view is still created in init but is not added to any container here.
     */
    VideoPlaybackManager(Context context, ViewGroup videoContainer, boolean isLive, int displayMode) {
        this.init(context, videoContainer, isLive, displayMode);
        this.videoContainer.addView(this.videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * True only when the player has prepared or rendered and the courseware view reports it has
     * loaded.
     */
    boolean isReady() {
        if (this.prepared && this.courseWareView.isLoaded()) {
            return true;
        }
        return false;
    }

    /**
     * ppt 释放
     * player 释放
     */
    public void release() {
        // The player is stopped and its callbacks cleared before the containers are emptied, so no
        // player event reaches a half-torn-down manager.
        this.releasePlayer();
        CoursewareOperationQueue.getInstance().release();
        if (this.pptContainer != null) {
            this.pptContainer.removeAllViews();
            this.pptContainer = null;
        }
        if (this.videoContainer != null) {
            this.videoContainer.removeAllViews();
            this.videoContainer = null;
        }
        this.playerListener = null;
        this.coursewareListener = null;
        this.errorListener = null;
        this.syncListener = null;
        this.context = null;
    }

    private void releasePlayer() {
        this.stopPlayer();
        if (this.videoView != null) {
            // Detaching every callback means late player events no longer call back into this
            // manager once the view reference is dropped.
            this.videoView.setOnPreparedListener(null);
            this.videoView.setOnCompletionListener(null);
            this.videoView.setOnSeekCompletionListener(null);
            this.videoView.setOnErrorListener(null);
            this.videoView.setOnInfoListener(null);
            this.videoView.setDemandVideoCallback(null);
            this.videoView = null;
        }
    }

    private void stopPlayer() {
        this.stopSpeedSampling();
        if (this.videoView != null) {
            this.videoView.stopPlayback();
            this.videoView.release(true);
        }
        // Closes the native profiling session opened in createPlayer.
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * The cast needs the playback player, so this must only be called on a manager built with
     * isLive false.
     */
    public void enableOffline() {
        this.offlineMode = true;
        if (this.videoView != null) {
            ((SLPlaybackPlayer) this.videoView).enableOfflineMode();
        }
    }

    /**
     * player 初始化
     */
    private void init(Context context, ViewGroup videoContainer, boolean isLive, int displayMode) {
        this.context = context;
        this.isLive = isLive;
        this.videoContainer = videoContainer;
        this.courseWareView = new CourseWareView(this.context);
        // The queue is a shared singleton, so courseware operations go to the view of whichever
        // manager ran init last.
        CoursewareOperationQueue.getInstance().setListener(this.courseWareView);
        this.streamReporter = new StreamReporter();
        this.createPlayer(displayMode);
    }

    private void createPlayer(int displayMode) {
        // The native libraries must be loaded before either player view is constructed.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        if (this.isLive) {
            this.videoView = new SLLivePLayer(this.context, displayMode);
        } else {
            this.videoView = new SLPlaybackPlayer(this.context, displayMode);
        }
        this.videoView.setBackgroundColor(this.context.getResources().getColor(android.R.color.black));
        this.videoView.setKeepScreenOn(true);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnSeekCompletionListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnInfoListener(this);
        this.videoView.setDemandVideoCallback(this);
        // The sampler gets only a soft reference, so it does not keep the video view alive by
        // itself.
        this.speedSampler = new TcpSpeedSampler(new SoftReference<>(this.videoView));
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        if (this.playerListener != null) {
            this.playerListener.onCompletion(player);
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer player) {
    }

    @Override
    public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
        this.stopSpeedSampling();
        // For a live stream whose status is anything other than 2, errors are swallowed with no
        // retry, report or notification.
        if (this.isLiveActive()) {
            return true;
        }
        // The error report is sent exactly once, when the limit has just been reached, before the
        // terminal branch below.
        if (this.retryCount == MAX_RETRY_COUNT) {
            this.reportPlayerError(player, framework_err, impl_err);
        }
        // No network, a released view or an exhausted retry budget ends retrying and clears the
        // prepared flag through notifyPlayError.
        if (!NetworkUtils.isConnected() || this.videoView == null || this.retryCount >= MAX_RETRY_COUNT) {
            this.notifyPlayError(player, framework_err, impl_err);
            LiveLog.debug("播放器重连失败!");
            return true;
        }
        this.scheduleRetry();
        return true;
    }

    private boolean isLiveActive() {
        return this.isLive && (this.liveStatus != 2);
    }

    private void scheduleRetry() {
        // The retry runs on the view's handler after 5000 ms and checks again that the view was
        // not released in the meantime.
        this.videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VideoPlaybackManager.this.videoView != null) {
                    // Only playback jumps back to the failed position; live just resumes the
                    // stream.
                    if (!VideoPlaybackManager.this.isLive) {
                        VideoPlaybackManager.this.seekToErrorPosition();
                    }
                    VideoPlaybackManager.this.videoView.resume();
                    // The count rises after resume, so the first retry runs with retryCount 0 and
                    // captures errorPosition.
                    VideoPlaybackManager.this.retryCount = VideoPlaybackManager.this.retryCount + 1;
                    LiveLog.debug("---------------ijkplayer播放错误，自动重连 " + VideoPlaybackManager.this.retryCount + "次 | errorPosition: " + VideoPlaybackManager.this.errorPosition + "-----------------");
                }
            }
        }, 5000);
    }

    private void seekToErrorPosition() {
        // The position is read only on the first retry; later retries find it already cleared and
        // do not seek.
        if (this.retryCount == 0) {
            this.errorPosition = ((SLPlaybackPlayer) this.videoView).getCurPlayItemPosition();
        }
        // A zero position means nothing to restore, so no seek is issued.
        if (this.errorPosition != 0) {
            this.videoView.seekTo(this.errorPosition);
            this.errorPosition = 0;
        }
    }

    private void startSpeedSampling() {
        this.speedSampler.startSampling();
    }

    private void stopSpeedSampling() {
        this.speedSampler.stopSampling();
    }

    private void reportFirstFrame() {
        // Reported once per URL: only for a clean first render with no retries, not offline, and
        // with a recorded set time, which is then cleared.
        if (this.retryCount == 0 && !this.offlineMode && this.playUrlSetTime != 0) {
            this.streamReporter.report(9, currentUrl(), System.currentTimeMillis() - this.playUrlSetTime, "", 0);
            this.playUrlSetTime = 0;
        }
    }

    /**
     * Resets the start time so each buffering interval is reported at most once; with no recorded
     * start it returns 0.
     */
    private long elapsedSinceBuffering() {
        long elapsed = this.bufferStartTime == 0 ? 0 : System.currentTimeMillis() - this.bufferStartTime;
        this.bufferStartTime = 0;
        return elapsed;
    }

    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        switch (what) {
            // Rendering started: marks prepared, resumes sampling and preloading, reports the
            // first frame and resets the retry budget.
            case 3:
                this.prepared = true;
                this.startSpeedSampling();
                PreloadManager.getInstance().resume();
                this.reportFirstFrame();
                this.retryCount = 0;
                if (this.playerListener != null) {
                    this.playerListener.onVideoRenderingStart();
                    break;
                }
                break;
            // Buffering started: the start time is recorded for the next report, and sampling and
            // preloading pause during the stall.
            case 701:
                if (this.playerListener != null) {
                    this.playerListener.onVideoBufferingStart();
                }
                this.bufferStartTime = System.currentTimeMillis();
                this.stopSpeedSampling();
                PreloadManager.getInstance().pause();
                break;
            // Buffering ended: stats are reported before sampling restarts, so averageSpeed
            // reflects the interval before the stall.
            case 702:
                if (this.playerListener != null) {
                    this.playerListener.onVideoBufferingEnd();
                }
                this.reportPlayStats(player);
                this.startSpeedSampling();
                PreloadManager.getInstance().resume();
                break;
            // For live the extra value is a position in seconds used to move the courseware.
            case 802:
                this.seekCoursewareSeconds(extra);
                break;
            // Treated like a user seek, so the following buffering-end is skipped in stats.
            case 10100:
                this.seekPending = true;
                break;
            // syncMode is taken only while no initial sync is pending, and that arms a new initial
            // sync.
            case 110111:
                if (!this.initialSyncPending.booleanValue()) {
                    this.initialSyncPending = true;
                    this.syncMode = extra;
                    break;
                }
                break;
        }
        // Always false, so the view's own info handling is not overridden.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        this.prepared = true;
        if (this.playerListener != null) {
            this.playerListener.onPrepared(player);
        }
        if (this.videoView != null) {
            // Arms the initial sync so the first tick after (re)preparation seeks the room to the
            // player's position.
            this.initialSyncPending = true;
        }
    }

    public void onVideoSyncSequenceCallback(long msec) {
        if (!this.isLive) {
            // For example callbacks at 12340 ms and 12990 ms both map to second 12, so only the
            // first is handled.
            long sec = msec / 1000;
            if (this.lastSyncSecond != sec) {
                this.lastSyncSecond = sec;
                // The initial-sync check runs first because its result forces the sync tick below.
                boolean isInitialSeek = this.consumeInitialSync(msec);
                this.dispatchCoursewareSync(msec);
                this.handleSyncTick(msec, isInitialSeek);
            }
        }
    }

    public void onVideoTypeChange(int videoType) {
        if (this.playerListener != null) {
            this.playerListener.onVideoTypeChange(videoType);
        }
    }

    @Override
    public void onCoursewareLoadSuccess(int coursewareIds, int page, int totalPage) {
        if (this.coursewareListener != null) {
            this.coursewareListener.onCoursewareLoadSuccess(coursewareIds, page, totalPage);
        }
    }

    @Override
    public void onCoursewareLoadFailed(int coursewareIds, int code, int flag) {
        if (this.coursewareListener != null) {
            this.coursewareListener.onCoursewareLoadFailed(coursewareIds, code, flag);
        }
    }

    public void pause() {
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    @Override
    public void seekTo(int msec) {
        if (this.videoView != null) {
            this.videoView.seekTo(msec);
            // Marks the seek so the buffering it causes is not reported as playback stats.
            this.seekPending = true;
        }
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.errorListener = onErrorListener;
    }

    public void setSpeed(float speed) {
        if (this.videoView != null) {
            this.videoView.setSpeed(speed);
        }
    }

    public void start() {
        if (this.videoView != null) {
            this.videoView.start();
        }
    }

    private void notifyPlayError(IMediaPlayer player, int framework_err, int impl_err) {
        // Clearing prepared makes isReady false until rendering starts again.
        this.prepared = false;
        if (this.errorListener != null) {
            this.errorListener.onPlayError(player, framework_err, impl_err);
        }
    }

    private void reportPlayerError(IMediaPlayer player, int framework_err, int impl_err) {
        long rate = ((IjkMediaPlayer) player).getTcpSpeed();
        String desc = "ijkplayer error: what:" + framework_err + " extra: " + impl_err + " tcpSpeed: " + rate + "|" + AnalysisUtils.formatSpeed(rate, 1000);
        // Event 3 carries the error text, the time spent buffering, and the speed divided by 1000.
        this.streamReporter.report(3, currentUrl(), this.elapsedSinceBuffering(), desc, (int) (rate / 1000));
        LiveLog.debugWithTag(TAG, desc);
    }

    private void reportPlayStats(IMediaPlayer player) {
        if (!this.offlineMode && !this.isLiveActive()) {
            // Live streams always report; playback skips exactly one report after a seek and then
            // clears the flag.
            if (this.isLive || !this.seekPending) {
                IjkMediaPlayer p = (IjkMediaPlayer) player;
                long rate = p.getTcpSpeed();
                this.streamReporter.reportWithSpeed(1, currentUrl(), this.elapsedSinceBuffering(), AnalysisUtils.formatBufferTime(p), (int) (rate / 1000), this.speedSampler.averageSpeed());
                return;
            }
            this.seekPending = false;
        }
    }

    private boolean consumeInitialSync(long msec) {
        boolean seeked = false;

        //如果 初始化
        if (this.initialSyncPending) {
            this.initialSyncPending = false;
            // A first tick at position 0 clears the flag without seeking and does not force the
            // sync.
            if (msec != 0) {
                seeked = true;
                if (this.syncListener != null) {
                    this.syncListener.onSeek(msec);
                }
            }
        }
        return seeked;
    }

    private boolean isBeforeSyncCursor(long sec) {
        // Modes other than 0 and 1 never filter ranges.
        if (this.syncMode != 0 && this.syncMode != 1) {
            return false;
        }
        return sec < this.syncCursor;
    }

    private void handleSyncTick(long msec, boolean forceSync) {
        // Unset or forced: the update becomes due at the current position, so it fires on this
        // tick.
        if (this.nextSyncTime == 0 || forceSync) {
            this.nextSyncTime = msec;
        }
        //当前支持 10s 更新一次
        if (this.nextSyncTime != 0 && this.nextSyncTime - msec <= 2000) {
            if (this.syncListener != null) {
                this.syncListener.onUpdate(msec, 10);
                LiveLog.debug("---------getIncrementMsg:" + msec / 1000 +" 时间：" + TimeUtils.millis2String(msec) +"---------");
                this.pushSyncRange(msec, forceSync);
            }
            // Advanced by 10 s from the due time, not from msec, so updates keep a fixed 10-second
            // grid.
            this.nextSyncTime += 10 * 1000;
        }
    }

    private void pushSyncRange(long msec, boolean forceSync) {
        // For example cursor 40, msec 38000, unforced: range 40 to 48; forced at msec 30000 in
        // mode 0: range 30 to 40.
        long startSec = (forceSync && this.syncMode != 1) ? msec / 1000 : this.syncCursor;
        long endSec = (msec / 1000) + SYNC_WINDOW_SECONDS;
        // In modes 0 and 1 a forced range starting before the cursor, such as after a backward
        // seek, is skipped and the cursor keeps its value.
        if (!this.isBeforeSyncCursor(startSec)) {
            this.syncListener.onHeartbeat(startSec, endSec);
            this.syncCursor = endSec;
        }
    }

    /**
     * 同步课件
     */
    private void seekCoursewareSeconds(int sec) {
        if (this.isLive) {
            // For example extra 95 gives 95000 ms, which is stored for getSyncPositionMs and
            // dispatched to the queue.
            this.syncPositionMs = ((long) sec) * 1000;
            this.dispatchCoursewareSync(this.syncPositionMs);
        }
    }

    private void dispatchCoursewareSync(long msec) {
        CoursewareOperationQueue.getInstance().dispatchUntil(msec);
    }

    public void setSyncListener(SyncListener listener) {
        this.syncListener = listener;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setCoursewareListener(CoursewareListener listener) {
        this.coursewareListener = listener;
        // The view reports to this manager, which forwards to the new listener and drops events
        // while it is null.
        this.courseWareView.setListener(this);
    }

    public CourseWareView getCourseWareView() {
        return this.courseWareView;
    }

    public void setMediaController(IMediaController controller) {
        // The controller is attached only when a courseware container exists, with that container
        // passed to the view.
        if (this.pptContainer != null) {
            this.videoView.setMediaController(controller, this.pptContainer);
        }
    }

    public IjkVideoView getVideoView() {
        return this.videoView;
    }

    private ViewGroup coursewareParent() {
        if (this.getCourseWareView().getParent() == null) {
            return null;
        }
        return (ViewGroup) this.getCourseWareView().getParent();
    }

    private ViewGroup videoParent() {
        if (this.getVideoView().getParent() == null) {
            return null;
        }
        return (ViewGroup) this.getVideoView().getParent();
    }

    private void removeVideoFromParent() {
        if (this.videoParent() != null) {
            this.videoParent().removeView(this.getVideoView());
        }
    }

    private void removeCoursewareFromParent() {
        if (this.coursewareParent() != null) {
            this.coursewareParent().removeView(this.getCourseWareView());
        }
    }

    /**
     * Index 0 places the view beneath existing children, and it is first removed from any old
     * parent so it is never added twice.
     */
    public void attachVideo(ViewGroup container) {
        if (container == null) {
            throw new NullPointerException("Video container can not be null");
        }
        removeVideoFromParent();
        container.addView(this.getVideoView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachCourseware(ViewGroup container) {
        if (container == null) {
            throw new NullPointerException("PPT container can not be null");
        }
        removeCoursewareFromParent();
        container.addView(this.getCourseWareView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void reattach() {
        if (this.pptContainer == null || this.videoContainer == null) {
            throw new NullPointerException("video or ppt container can not be null");
        }
        // Both parents are read before moving anything, since attaching changes them; the two
        // views then swap containers, and a view with no parent makes the matching attach throw.
        ViewGroup pptParent = this.coursewareParent();
        ViewGroup videoParent = this.videoParent();
        this.attachCourseware(videoParent);
        this.attachVideo(pptParent);
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
        // Statuses 3 and 4 stop playback and release the player but keep the view and listeners.
        if (liveStatus == 3 || liveStatus == 4) {
            this.stopPlayer();
        }
    }

    public void setLivePlayUrl(PlayUrlInfo url) {
        if (this.videoView != null) {
            // The cast needs the live player, so this is only valid on a manager built with isLive
            // true; the setPlaybackUrl cast below needs the opposite.
            this.playUrlSetTime = System.currentTimeMillis();
            ((SLLivePLayer) this.videoView).setLivePlayUrlInfo(url);
        }
    }

    public void setPlaybackUrl(PlaybackUrlInfo url) {
        if (this.videoView != null) {
            this.playUrlSetTime = System.currentTimeMillis();
            ((SLPlaybackPlayer) this.videoView).setVideoPlaylist(url);
        }
    }

    /**
     * Stays at its last value for playback, since only live info events update it.
     */
    public long getSyncPositionMs() {
        return this.syncPositionMs;
    }

    public int getCurrentPosition() {
        if (this.videoView != null) {
            return this.videoView.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (this.videoView != null) {
            return this.videoView.getDuration();
        }
        return 0;
    }

    public boolean isPlaying() {
        return this.videoView != null && this.videoView.isPlaying();
    }

    public long getVideoCacheDuration() {
        if (this.videoView == null) {
            return 0;
        }
        return this.videoView.getVideoCacheDuration();
    }

    public int getBufferPercentage() {
        return this.videoView != null ? this.videoView.getBufferPercentage() : 0;
    }

    private String currentUrl() {
        if (this.videoView != null) {
            return this.videoView.getUri().toString();
        }
        return "";
    }

    public long getTcpSpeed() {
        if (this.videoView != null) {
            return this.videoView.getTcpSpeed();
        }
        return 0;
    }

    public String getTcpSpeedText() {
        if (this.videoView != null) {
            return this.videoView.getTcpSpeedText();
        }
        // Text returned when the video view has already been released.
        return "0 KB/s";
    }
}
