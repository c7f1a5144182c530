/*
 * Plays a recorded broadcast made of PlaybackSegment units as if it were a single timeline, with
 * currentIndex as the shared cursor into playSegments. setVideoPlaylist builds the segments and
 * loads the first URL. getCurrentPosition and getDuration map the player's per-segment position
 * onto the whole timeline. seekTo finds the segment whose [offsetStart, offsetEnd) seconds contain
 * the target, then either seeks in the loaded source or loads that segment's URL. A one-second
 * loop, started by start() and stopped by pause() or release(), reports a message sequence value.
 * Completion messages either reach the completion listener on the last segment or advance to the
 * next segment.
 */
package com.melsanor.melsanor_live_sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melsanor.melsanor_live_sdk.PlaybackSegment;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 1、可以播放点播视频数组
 * 2、seekTo 可以按进度调整，视频单元之间自动切换
 * 3、播放中定时同步消息序列
 */
public class SLPlaybackPlayer extends IjkVideoView {
    /**
     * What-code of the self-reposting message on syncHandler.
     */
    private static final int MSG_SYNC_PROGRESS = 1010;

    /**
     * Codes handled by playbackHandler, which the constructor registers as the base view's
     * callback handler.
     */
    public static final int MSG_PREPARED = 0;
    public static final int MSG_COMPLETION = 1;

    /**
     * seekTo切换到Segment
     */
    public static final int SEEK_SEGMENT = 2;
    /**
     * SEEK_SEGMENT and SWITCH_SEGMENT travel as the extra of INFO_SEGMENT_SWITCH. They tell a user
     * seek apart from an automatic advance or restart.
     */
    public static final int SWITCH_SEGMENT = 3;
    /**
     * 视频列表的播放位置改变
     */
    public static final int INFO_SEGMENT_SWITCH = 110111;

    /**
     * Null until setVideoPlaylist runs, and ordered along the global timeline. Most methods index
     * it with currentIndex without checking its size.
     */
    private LinkedList<PlaybackSegment> playSegments;
    /**
     * 视频数组当前的索引
     */
    private int currentIndex = 0;
    /**
     * 离线模式
     */
    private boolean offlineMode;

    /**
     * log tag
     */
    private String TAG = SLPlaybackPlayer.class.getSimpleName();


    @SuppressLint("HandlerLeak")
    private Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREPARED:
                    handlePrepared(); //只回调一次
                    break;

                case MSG_COMPLETION:
                    handleCompletion();
                    break;
                default:
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler syncHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SYNC_PROGRESS:
                    // The loop reports only while playing, but it always reposts itself, so it
                    // keeps ticking through buffering until stopSync removes it.
                    if (isPlaying()) {
                        checkSequenceSync();
                    }
                    sendMessageDelayed(obtainMessage(MSG_SYNC_PROGRESS), 1 * 1000);
                    break;
            }
        }
    };
    /**
     * 是否在同步。Handler 是否在sendMessage
     * {@link #checkSequenceSync}
     */
    private boolean syncRunning = false;

    /**
     * The player's prepared and completion messages go to playbackHandler instead of straight to
     * the listeners.
     */
    public SLPlaybackPlayer(Context context, int type) {
        super(context, type, false);
        setCallBackHandler(playbackHandler);
    }

    /**
     * 是否是最后一个视频
     */
    private boolean isLastSegment() {
        // False for a null or empty list, so an unset playlist never counts as finished.
        return playSegments != null && playSegments.size() > 0 && currentIndex == playSegments.size() - 1;
    }

    /**
     * syncRunning stops repeated start() calls from launching a second self-reposting chain.
     */
    private void startSync() {
        if (!syncRunning) {
            syncRunning = true;
            syncHandler.sendEmptyMessage(MSG_SYNC_PROGRESS);
        }
    }

    private void stopSync() {
        syncRunning = false;
        syncHandler.removeMessages(MSG_SYNC_PROGRESS);
    }

    /**
     * 播完每个视频都需要调用这个方法
     */
    private void checkSegmentEnd() {
        try {
            // Position within the current segment, in whole seconds.
            int position = getOriginalCurrentPosition() / 1000;
            int range = (int) getCurrentPlayItem().getDuration() - position;
            // The player advances only when 0 to 2 seconds of the segment remain. For example, a
            // duration of 600.5 is cut to 600; at position 598 the range is 2 and the player
            // advances, while at position 601 the range is -1 and nothing happens.
            if (range >= 0 && range < 3) {
                switchToNextSegment();
            }
        } catch (Exception e) {
            // Failures such as a null or empty playSegments are only logged, and no advance
            // occurs.
            LiveLog.errorWithTag(TAG, e.toString());
        }
    }

    /**
     * 当前播放的视频链接
     */
    private PlaybackSegment getCurrentPlayItem() {
        return playSegments.get(currentIndex);
    }

    /**
     * Collects the type 1 segments in order. Only their count is used, in isMultiMainSegment.
     */
    private List<PlaybackSegment> getMainPlayItem() {
        List<PlaybackSegment> ret = new ArrayList<>();
        for (PlaybackSegment segment : playSegments) {
            if (segment.getType() == 1) {
                ret.add(segment);
            }
        }
        return ret;
    }

    /**
     * Raw position of the underlying player in milliseconds, with no segment offset added.
     */
    public int getCurPlayItemPosition() {
        if (getMediaPlayer() != null) {
            return (int) getMediaPlayer().getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取当前视频单元的播放位置
     */
    private int getOriginalCurrentPosition() {
        if (isInPlaybackState()) {
            return getCurPlayItemPosition();
        }
        return 0;
    }


    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            if (playSegments == null || playSegments.size() == 0) {
                return (int) (getMediaPlayer().getCurrentPosition());
            } else {
                // Global ms = mergedOffset seconds × 1000 + player ms. For example, a mergedOffset
                // of 120.5 and a player position of 3000 give 120500 + 3000 = 123500.
                int currentGlobalTimeCacheBase = (int) (getCurrentPlayItem().getMergedOffset() * 1000.0);
                int curPlayItemPosition = (int) getMediaPlayer().getCurrentPosition();
                return curPlayItemPosition + currentGlobalTimeCacheBase;
            }
        } else {
            return 0;
        }
    }

    /**
     * 获取一场直播视频回放的完整时长
     *
     * @return 毫秒
     */
    @Nullable
    private Integer getTotalDuration() {
        // Null tells getDuration to fall back to the player's own duration.
        if (playSegments == null || playSegments.size() == 0) {
            return null;
        }
        double total = 0;
        for (PlaybackSegment playSegment : playSegments) {
            // Adds the durations in seconds through AnalysisUtils.sumDoubles before converting.
            // For example, 60.2 + 30.3 = 90.5 s, which becomes 90500 ms.
            total = AnalysisUtils.sumDoubles(total, playSegment.getDuration());
        }
        return ((int) (total * 1000));
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            Integer totalDuration = getTotalDuration();
            if (totalDuration != null) {
                return totalDuration;
            }
            return (int) getMediaPlayer().getDuration();
        }
        // -1 stands for an unknown duration outside the playback state.
        return -1;
    }

    /**
     * 当前视频播放完毕，切换到下一个视频
     */
    private void switchToNextSegment() {
        // Nothing happens on the last segment, so currentIndex never runs past the list.
        if (playSegments == null || playSegments.size() <= currentIndex + 1) {
            return;
        }
        currentIndex++;
        PlaybackSegment cur = getCurrentPlayItem();
        if (shouldSwitchSource()) {
            // With no connection and offline mode off, the index still advances and the callbacks
            // still fire, but the old source stays loaded.
            if (NetworkUtils.isConnected() || offlineMode) {
                setVideoPath(cur.getPlayUrl());
            }
        }
        if (demandVideoCallback != null) {
            demandVideoCallback.onVideoTypeChange(cur.getType());
        }
        notifyInfo(SWITCH_SEGMENT);
        LiveLog.debugWithTag(TAG, "播放结束，切换到下个视频单元", "start: " + cur.getOffsetStart() + " end: " + cur.getOffsetEnd(), "视频类型: " + cur.getType(), "url: " + cur.getPlayUrl());
        // A continuous segment starts at its startTime inside the source. For example, 12.7 s
        // becomes a seek to 12700 ms.
        if (cur.isContinuous()) {
            pureSeekTo((int) (cur.getStartTime() * 1000.0));
            LiveLog.debugWithTag(TAG, "自动seek", "seek to: " + (int) cur.getStartTime());
        }
    }

    /**
     * 切换到下一个视频时是否需要重新设置播放地址
     */
    private boolean shouldSwitchSource() {
        // True when currentIndex > 0 and either the previous or the current segment is not type 1.
        // A move between two type 1 segments keeps the loaded URL.
        return (currentIndex != 0 && playSegments.get(currentIndex - 1).getType() != 1) || currentIndex != 0 && getCurrentPlayItem().getType() != 1;
    }

    private void checkSequenceSync() {
        // Nothing is reported without an info listener, even though reports go through
        // demandVideoCallback.
        if (getOnInfoListener() == null) {
            return;
        }
        if ((playSegments == null) || (playSegments.size() == 0)) {
            return;
        }
        int position = getCurrentPosition() / 1000;
        PlaybackSegment segment = getCurrentPlayItem();
        // The global position in seconds is compared with offsetEnd. When a type 1 segment reaches
        // its end, that tick advances to the next segment instead of reporting a sequence.
        if (segment.getType() == 1 && position >= segment.getOffsetEnd()) {
            switchToNextSegment();
        } else {
            // If the list holds more than one type 1 segment and the current one is type 1, the
            // sequence is measured from the segment's startTime. Otherwise it is measured from the
            // player's position.
            if (isMultiMainSegment()) {
                notifySequenceWithOffset();
            } else {
                notifySequence();
            }
        }
    }

    /**
     * 当前segment是否为多个的main类型
     */
    private boolean isMultiMainSegment() {
        boolean isMain = getCurrentPlayItem().getType() == 1;
        return isMain && getMainPlayItem().size() > 1;
    }

    /**
     * 同步消息序列，播放进度需要减去当前视频单元的起始偏移
     */
    private void notifySequenceWithOffset() {
        PlaybackSegment segment = getCurrentPlayItem();
        // Despite its name, duration is the player's position in whole seconds.
        int duration = getOriginalCurrentPosition() / 1000;
        long base = segment.getSequence();
        // seq = sequence + (position − (int) startTime) × 1000. For example, with sequence
        // 1000000, position 130 and startTime 100.9, seq = 1000000 + 30 × 1000 = 1030000. Both
        // terms are truncated to whole seconds.
        long seq = base + (long) (duration - (int) segment.getStartTime()) * 1000;
        LiveLog.debug("---------点播同步序列:" + (seq / 1000) + " 时间：" + TimeUtils.millis2String(seq) + " | beginSequence: " + (base / 1000) + " | 进度: " + duration + "---------");
        demandVideoCallback.onVideoSyncSequenceCallback(seq);
    }

    private void notifySequence() {
        long base = getCurrentPlayItem().getSequence();
        // The player's milliseconds are added directly. For example, base 5000 and position 2500
        // give 7500.
        long seq = base + getOriginalCurrentPosition();
        LiveLog.debug("---------点播同步序列:" + (seq / 1000) + " 时间：" + TimeUtils.millis2String(seq) + " | beginSequence: " + (base / 1000) + " | 进度: " + (getOriginalCurrentPosition() / 1000) + "---------");
        demandVideoCallback.onVideoSyncSequenceCallback(seq);
    }

    private void notifyInfo(int globalPositionChanged) {
        if (getOnInfoListener() != null) {
            // The media player argument is null. The extra carries SEEK_SEGMENT or SWITCH_SEGMENT.
            getOnInfoListener().onInfo(null, INFO_SEGMENT_SWITCH, globalPositionChanged);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // start() restarts the loop, so the sync loop never ticks while paused.
        stopSync();
    }

    @Override
    public void release(boolean clearTargetState) {
        super.release(clearTargetState);
        stopSync();
        // Queued prepared or completion messages would otherwise reach the listeners after
        // release.
        playbackHandler.removeMessages(MSG_PREPARED);
        playbackHandler.removeMessages(MSG_COMPLETION);
    }

    @Override
    public void seekTo(int msec) {
        // With no connection and offline mode off, the seek is dropped entirely and is not even
        // deferred.
        if (!NetworkUtils.isConnected() && !offlineMode) {
            return;
        }
        if (playSegments == null || playSegments.size() == 0) {
            return;
        }
        if (isInPlaybackState()) {
            // The target is cut to whole seconds on the global timeline, so sub-second seeks round
            // down.
            int target = msec / 1000;
            boolean inSegment;
            int lastIndex = currentIndex;
            for (int index = 0; index < playSegments.size(); index++) {
                PlaybackSegment segment = playSegments.get(index);
                // Ranges are half-open, so a target equal to one segment's offsetEnd falls into
                // the next segment.
                inSegment = target >= segment.getOffsetStart() && target < segment.getOffsetEnd();
                if (inSegment) {
                    currentIndex = index;
                    // Sent whenever a segment matches, even if the index did not change.
                    notifyInfo(SEEK_SEGMENT);
                    if (lastIndex != currentIndex) {
                        LiveLog.debugWithTag(TAG, "拖拽到其他视频单元", "start: " + segment.getOffsetStart() + " end: " + segment.getOffsetEnd(), "视频类型: " + segment.getType(), "url: " + segment.getPlayUrl());
                    }
                    break;
                }
                // This test runs only after the last segment has failed to match. The raw msec is
                // then sent to the player unchanged, any pending seek is cleared, and currentIndex
                // stays the same.
                if (index == playSegments.size() - 1) {//拖拽到所有视频单元之外
                    getMediaPlayer().seekTo(msec);
                    setSeekWhenPrepared(0);
                    return;
                }
            }
            int lastSegmentType = playSegments.get(lastIndex).getType(); //当前拖拽前的视频链接类型
            int curSegmentType = playSegments.get(currentIndex).getType(); //当前拖拽后的视频链接类型
            PlaybackSegment playItem = playSegments.get(currentIndex);

            // When both segments are type 1, the loaded source is kept and only an offset seek is
            // made, even if the index changed.
            if (lastSegmentType == 1 && curSegmentType == 1) { //如果当前拖拽的类型和之前都是正课类型
                seekWithinSegmentOffset(target, playItem);
            } else if (lastIndex == currentIndex && curSegmentType != 1) {  //在同一个非正课segment内拖拽
                seekRelativeToSegment(target, playItem);
            } else {
                //类型切换地址
                setVideoPath(playItem.getPlayUrl());
                // The source has just been reloaded. The type is reported only when the segment
                // actually changed.
                if (lastIndex != currentIndex && demandVideoCallback != null) {
                    demandVideoCallback.onVideoTypeChange(playItem.getType());
                }
                if (curSegmentType != 1) {//当前拖拽到的不是正课类型，seekTo相对值
                    seekRelativeToSegment(target, playItem);
                } else { //类型如果是正课类型，seekTo绝对值
                    seekWithinSegmentOffset(target, playItem);
                }
            }

        } else {
            setSeekWhenPrepared(msec);
        }
    }

    private void seekRelativeToSegment(int target, PlaybackSegment segment) {
        // Seeks to the offset from the segment's start. For example, target 250 with offsetStart
        // 200 seeks to 50000 ms.
        pureSeekTo((target - (int) segment.getOffsetStart()) * 1000);
    }

    /**
     * 加上视频单元的起始偏移后seek，目标为0时重新设置播放地址
     */
    private void seekWithinSegmentOffset(int target, PlaybackSegment segment) {
        // For example, with startTime 40.6, offsetStart 200 and target 230, seekTo is 40 + 30 =
        // 70, so the player seeks to 70000 ms.
        int seekTo = (int) segment.getStartTime() + (target - (int) segment.getOffsetStart());
        boolean needReturn = playSegmentIfStart(seekTo, segment);
        if (needReturn) {
            return;
        }
        pureSeekTo(seekTo * 1000);
    }

    private boolean playSegmentIfStart(int seekTo, PlaybackSegment segment) {
        // A result of 0 reloads the segment's URL instead of seeking.
        if (seekTo == 0) {
            setVideoPath(segment.getPlayUrl());
            return true;
        }
        return false;
    }

    /**
     * 设置点播播放地址列表
     * {@link PlaybackUrlInfo}
     */
    public void setVideoPlaylist(PlaybackUrlInfo playbackUrlInfo) {
        // The index is reset before the list is rebuilt. If buildSegments returns null, nothing is
        // loaded and no callback fires.
        currentIndex = 0;
        playSegments = PlaybackSegment.buildSegments(playbackUrlInfo);
        if (playSegments != null) {
            setVideoPath(playSegments.get(currentIndex).getPlayUrl());
        }
        if (demandVideoCallback != null && playSegments != null && playSegments.size() > 0) {
            demandVideoCallback.onVideoTypeChange(playSegments.get(currentIndex).getType());
        }
    }

    @Override
    public void start() {
        // The sync loop starts before the restart check, so it also runs after a restart.
        startSync();
        if (restartPlaylistIfCompleted()) {
            return;
        }
        super.start();
    }

    /**
     * 播完一轮后需要重新开始播放
     * {@link #setVideoPlaylist}
     */
    private boolean restartPlaylistIfCompleted() {
        // 5：播放完成状态
        if (getCurrentState() == 5 && isLastSegment()) {
            // Rewinds to the first segment and reloads its URL. super.start() is not called on
            // this path.
            currentIndex = 0;
            setVideoPath(getCurrentPlayItem().getPlayUrl());
            if (demandVideoCallback != null) {
                demandVideoCallback.onVideoTypeChange(getCurrentPlayItem().getType());
            }
            notifyInfo(SWITCH_SEGMENT);
            return true;
        }
        return false;
    }

    /**
     * 视频是否已经准备好的标志，回调 {@link #getOnPreparedListener} 必须只执行一次
     */
    private void handlePrepared() {
        //只回调一次
        if (currentIndex == 0 && !prepareFlag) {
            // Fires only while currentIndex is 0 and prepareFlag is unset, so loading later
            // segments never re-notifies the prepared listener.
            getOnPreparedListener().onPrepared(getMediaPlayer());
            prepareFlag = true;
        }
    }


    /**
     * 最后一个视频播放完成时回调完成，否则检查是否切换到下一个视频
     */
    private void handleCompletion() {
        // On the last segment with no listener, control falls to checkSegmentEnd, where
        // switchToNextSegment returns without doing anything.
        if (isLastSegment() && getOnCompletionListener() != null) {
            getOnCompletionListener().onCompletion(getMediaPlayer());
        } else {
            //切换下一个视频链接
            checkSegmentEnd();
        }
    }

    /**
     * 启用离线回放
     */
    public void enableOfflineMode() {
        // Lets seekTo and segment switching reload sources without a network connection. No method
        // here turns it back off.
        this.offlineMode = true;
    }
}
