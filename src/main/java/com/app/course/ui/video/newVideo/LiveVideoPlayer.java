/*
 * Drives the melsanor live SDK for one course video, in live or playback mode, and turns its
 * callbacks into the presenter's notify calls. The constructor takes the SDK singleton and sets
 * its hosts and any short-video range. playVideo then picks the environment, calls init and
 * registers the listeners, so it must run before any SDK event reaches the presenter. Seeking,
 * full-screen entry and exit (which start and pause playback) and speed changes call the SDK
 * directly, while a one-second scheduled task polls the SDK position into the shared position
 * field. The SDK callbacks fill duration, position and prepared, and the seek, full-screen and
 * view-swap logic reads them. onDestroy stops polling, releases the SDK and saves the play
 * position.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.nodestudy.ShortVideoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.ToastUtils;
import com.app.course.DrawableRes2;
import com.app.course.entity.NewVideoEntity;
import com.app.course.ui.video.EmojiParser;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveVideoPlayer extends AbstractLiveVideoPresenter implements RefreshCallback {

    /**
     * Last known playback position. Seeks, the polling task and onCompletion write it;
     * enterFullScreen reads it, and onDestroy saves it when it is above 0.
     */
    private int position = 0;
    // 是否播放准备完毕
    private boolean prepared = false;

    /**
     * SDK singleton. onDestroy sets it to null, after which the null-guarded methods do nothing.
     */
    private MelsanorLiveSdk liveSdk;

    /**
     * Total length, read from the SDK in onPrepared only for non-live playback. It stays 0 in live
     * mode, which turns off the end clamp in doSeek.
     */
    private int duration;
    /**
     * Single-thread executor for the one-second position poll. It is recreated on every start and
     * shut down by cancelProgressTask.
     */
    private ScheduledExecutorService progressExecutor;
    private ScheduledFuture<?> progressTask;
    private Context context2;
    private ViewGroup videoView;
    private ViewGroup pptView;
    /**
     * True for a live broadcast. It chooses the playback state code and whether duration is read
     * in onPrepared.
     */
    private boolean liveMode;
    /**
     * The mediaId given to playVideo, stored before its null check. loadVideo only sends when it
     * is non-empty.
     */
    private String token;

    // 播放倍速取值
    private final float[] speedOptions = { 1, 1.2f, 1.5f, 2 };

    /**
     * Only configures the SDK singleton: its hosts and, when the video carries short-video params,
     * its start and end sequence, video id and extra JSON. Nothing plays until playVideo. The ppt
     * and video containers come from the entity held by the superclass and are later handed to
     * init.
     */
    public LiveVideoPlayer(Context context, NewVideoEntity video, boolean liveMode) {
        super(context, video);
        this.context2 = context;

        liveSdk = MelsanorLiveSdk.getInstance();
        liveSdk.setHost("live.service.example", "video.service.example", "liveim.service.example");

        pptView = (ViewGroup) this.video.getPptView();
        videoView = (ViewGroup) this.video.getVideoView();
        this.liveMode = liveMode;

        ShortVideoEntity shortVideoParams = video.getShortVideoParams();
        if (shortVideoParams != null) {
            liveSdk.setShortVideoParam(shortVideoParams.getStartSequence(), shortVideoParams.getEndSequence(),
                    shortVideoParams.getVideoId(), shortVideoParams.getExtraJson());
        }
    }

    @Override
    public void playVideo(String mediaId, String auth) {
        this.token = mediaId;
        video.setToken(mediaId);
        // The token is saved before this check, so a null mediaId still overwrites any earlier
        // token and makes loadVideo send nothing.
        if (mediaId == null || auth == null) {
            ToastUtils.showShort(context2, "获取课程失败");
            return;
        }
        // After onDestroy the SDK is null and playVideo does nothing.
        if (liveSdk == null) {
            return;
        }

        // 设置环境
        if (AppInfo.getInstance().isDebug()) {
            liveSdk.setEnvironment(LiveNetEnv.Env.QA);
        } else {
            liveSdk.setEnvironment(LiveNetEnv.Env.RELEASE);
        }

        // The host, the short-video range and the environment must all be set before init.
        // Listeners are registered right after it. The player passes the live token first and
        // the room second (onSignReady), so the room goes in as the SDK's live id.
        liveSdk.init(pptView, videoView, auth, "YOUR_APP_ID", mediaId, liveMode, getVersionName(),
                new OnAuthListener() {
                    @Override
                    public void onAuthSuccess() {

                    }

                    // Authentication failure only shows a toast with the SDK's code; playback is
                    // not retried here.
                    @Override
                    public void onAuthFailed(String sJson, Exception e, int iCode) {
                        String message = "onAuthFailed: SDJG" + iCode;
                        ToastUtils.showShort(context2, "课程认证失败，错误码 " + iCode);
                    }
                });

        // Registers the player, live, room, IM and error callbacks. Until this runs, none of them
        // forward SDK events to the presenter.
        initListeners();
    }

    /**
     * Every seek restarts the polling task, so the next progress tick comes one second after the
     * jump. Any Throwable from the SDK is swallowed, so a failing seekTo leaves position
     * unchanged.
     */
    private void doSeek(int position) {
        try {
            if (liveSdk == null) {
                return;
            }

            // Any target at or past the end clamps to the end, pauses playback and shows the play
            // icon. Duration stays 0 until a non-live onPrepared sets it, so before that (and
            // always in live mode) seeks go straight to the target.
            if (duration > 0 && position >= duration) {
                // Example: with duration 60000, a target of 75000 seeks to 60000 and stores that
                // value; a target of 30000 takes the else branch unchanged.
                liveSdk.seekTo(duration);
                this.position = duration;
                startProgressTask();
                // exitFullScreen pauses the SDK, so reaching the end also stops playback.
                exitFullScreen();// 代码触发完结操作
                notifyFullScreenMode(false);
                notifyPosition(DrawableRes2.new_video_float_icon_play);
            } else {
                liveSdk.seekTo(position);
                this.position = position;
                startProgressTask();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        // Polling stops first, because the task reads liveSdk every second and would otherwise run
        // against the released SDK.
        cancelProgressTask();
        try {
            if (liveSdk != null) {
                liveSdk.onDestroy();
                liveSdk  = null;
            }
        } catch (Exception e) {
        }
        // Only a positive position is saved. It is passed both as the position and as the last
        // argument, and duration is 0 in live mode.
        if (position > 0) {
            savePlayRecord(video, position, duration, "melsanor", 0, position);
        }
    }

    @Override
    public void onStop() {
        try {
            if (liveSdk != null) {
                // Forwards the stop to the SDK and swallows any exception; polling keeps running.
                liveSdk.onStop();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {

        try {
            if (liveSdk != null) {
                liveSdk.onResume();
            }
        } catch (Exception e) {
        }
        // Resuming restarts polling from scratch and switches the floating icon to pause.
        startProgressTask();
        notifyPosition(DrawableRes2.new_video_float_icon_pause);
    }

    /**
     * Shuts down the executor and drops the references to it; the next start creates a new
     * executor.
     */
    private void cancelProgressTask() {
        if (progressTask != null) {
            progressTask.cancel(true);
        }
        if (progressExecutor != null) {
            progressExecutor.shutdownNow();
        }
        progressExecutor = null;
        progressTask = null;
    }

    private void startProgressTask() {
        // An executor that is still running is cancelled first, so at most one poll task exists at
        // a time.
        if (progressExecutor != null && !progressExecutor.isShutdown()) {
            cancelProgressTask();
        }
        Runnable task = new Runnable() {

            @Override
            public void run() {
                // Runs on the executor thread, not the UI thread. The SDK position is stored
                // before the range check, so position follows the SDK even when nothing is
                // notified.
                int livePos = liveSdk.getCurrentPosition();
                position = livePos;
                // Values below 0 or above duration are not reported. With duration 0 (live mode,
                // or before prepare), any position above 0 is skipped: for example, 5000 > 0
                // returns here.
                if (position < 0 || position > duration) {
                    return;
                }
                notifyProgress(duration, position);
                notifyQuality(livePos);
            }
        };
        try {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
            // The first tick comes one second after start, then one every second. Under
            // ScheduledExecutorService rules, an exception thrown by run cancels all later ticks.
            progressTask = progressExecutor.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void enterFullScreen() {
        if (liveSdk == null) {
            return;
        }
        try {
            // Near or at the end, entering full screen restarts from 0: with duration 60000,
            // position 59500 is above 59000 and seeks to 0. With duration 0 the test holds for any
            // position from 0 up, for example before prepare.
            if (position > duration - 1000) {
                doSeek(0);
            }
            // Entering full screen also starts playback; the mode is still reported if start
            // throws.
            liveSdk.start();
        } catch (Exception e) {

        }
        notifyFullScreenMode(true);

    }

    @Override
    public void exitFullScreen() {
        if (liveSdk == null) {
            return;
        }

        try {
            // Leaving full screen pauses playback; the mode is reported even if pause throws.
            liveSdk.pause();
        } catch (Exception ex) {
        }

        notifyFullScreenMode(false);
    }

    @Override
    public void showFeedbackDialog(FragmentManager fmManager) {
    }

    public String getSpeedText() {
        if (liveSdk != null) {
            try {
                // Returns an empty string when the SDK is gone or throws.
                return liveSdk.getTcpSpeedText();
            } catch (Throwable e) {
            }
        }
        return "";
    }

    @Override
    public void seekTo(int position) {
        doSeek(position);
    }

    @Override
    public void setDefinition(int definition) {
        if (liveSdk != null) {
            // definition is used as an index into speedOptions, so it must be 0 to 3; for example,
            // 2 sets 1.5x.
            liveSdk.setSpeed(speedOptions[definition]);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void releasePlayer() {
    }

    @Override
    public void loadVideo(String classNumber, String videoId) {
        // classNumber is sent as an IM message, but only after playVideo has stored a non-empty
        // token.
        if (token != null && !token.equals("")) {
            liveSdk.sendMsg(classNumber);
        }
    }

    // 注册SDK的播放、直播、聊天和错误回调
    private void initListeners() {
        liveSdk.setPlayerListener(new PlayerListener() {

            @Override
            public void onVideoTypeChange(int type) {
            }

            @Override
            public void onVideoBufferingStart() {
                // Buffering start shows loading, and buffering end clears it through notifyReady.
                notifyLoading();
            }

            @Override
            public void onVideoBufferingEnd() {
                notifyReady();
            }

            @Override
            public void onVideoRenderingStart() {
            }

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Once prepared is set, attachVideoView is allowed to swap the ppt and video
                // views.
                prepared = true;
                notifyFullScreenMode(true);
                // Live streams report state code 1 and ask for a refresh. Other playback reports
                // code 2, reads its duration and passes that duration to notifyVolume.
                if (liveMode) {
                    notifyPlaybackState(true, 1);
                    notifyRefresh();
                } else {
                    notifyPlaybackState(true, 2);
                    if (liveSdk != null) {
                        duration = liveSdk.getDuration();
                    }
                    notifyVolume(duration);
                }
            }

            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Marking the end makes the next enterFullScreen restart from 0, because position
                // then exceeds duration minus 1000.
                position = duration;
                notifyReady();
            }

        });

        liveSdk.setOnLiveListener(new OnLiveListener() {
            @Override
            public void onBeginLive(BeginLive beginLive) {
                // 直播开始
            }

            @Override
            public void onPauseLive(PauseLive pauseLive) {
                // 直播暂停
            }

            @Override
            public void onContinueLive(ContinueLive continueLive) {
                // 直播继续
            }

            @Override
            public void onEndLive(EndLive endLive) {
                // 直播结束
            }

            @Override
            public void onVideoWebSocketStateChanged(WebSocketClient.State state) {
            }

            @Override
            public void onImWebSocketStateChanged(WebSocketClient.State state) {
            }

            @Override
            public void onUserCountChange(int i) {

            }

            @Override
            public void onVideoKickOutNotify(int i) {
                // Being kicked out of the video room shows the same dialog as an IM kick-out.
                showSingleDialog();
            }

            @Override
            public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify notify) {
                // The notify's sequence goes to notifyLiveStarted with the tag "third" and both
                // flags set to true.
                long ipNum = notify.getlSequence();
                notifyLiveStarted("third", ipNum, true, true);
            }
        });

        liveSdk.setOnReceiveRoomInfoListener(new OnReceiveRoomInfoListener() {
            @Override
            public void onReceivedRoomInfo(Room room) {

            }
        });

        liveSdk.setImListener(new ImListener() {
            @Override
            public void onImLoginSuccess(ImLiveLoginRes.DataBean dataBean) {
                // Chat counts as muted if either the room-wide or the per-user forbidden status is
                // 1.
                notifyStateChanged(dataBean.getForbiddenStatus() == 1 || dataBean.getForbiddenStatusSingle() == 1);
            }

            @Override
            public void onImLoginFailed(int iCode, String sError) {
            }

            @Override
            public void onUserInOutNotify(ImLiveUserInOutNotify.DataBean dataBean) {
                // 用户进出通知
            }

            @Override
            public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean) {
                // 发送消息成功回调
                if (dataBean == null) {
                    return;
                }
                // The sender's own message is echoed into the chat from the success response.
                GenseeChatEntity chat = toChatEntity(dataBean);
                if (chat != null) {
                    notifyChat(chat);
                }
            }

            @Override
            public void onSendMsgFailed(int iCode, ImLiveSendMsgRes.DataBean dataBean) {
                // 发送消息失败回调
                if (iCode == 14) { // 14：发送消息频繁
                    ToastUtils.showShort(context2, "发送消息频繁，请稍后");
                }
            }

            @Override
            public void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean dataBean) {
                // 接收消息通知
                if (dataBean == null) {
                    return;
                }
                // Type 1 becomes a chat entry, type 2 passes its raw data to notifyMessage, and
                // every other type is dropped.
                if (dataBean.getMsgType() == 1) { // 聊天信息
                    GenseeChatEntity chat = toChatEntity(dataBean);
                    if (chat != null) {
                        notifyChat(chat);
                    }
                } else if (dataBean.getMsgType() == 2) {
                    notifyMessage(dataBean.getMsgData());
                }
            }

            @Override
            public void onUserBatchOffline(int iKickerId) {
                // 批量下线通知
            }

            @Override
            public void onChatRoomDissolve() {
                // 聊天室解散通知
            }

            @Override
            public void onImKickOutNotify(int iViewerId) {
                // 您已被踢出直播间
                showSingleDialog();
            }

            @Override
            public void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> list) {
                // 拉取消息记录回调
                if (list == null || list.size() == 0)
                    return;
                // History records are converted in order and delivered as one list; a null or
                // empty list delivers nothing.
                List<GenseeChatEntity> chatList = new ArrayList<>();
                for (PullVideoMsgRecord.MessageRecord msgRecord : list) {
                    GenseeChatEntity chat = toChatEntity(msgRecord);
                    chatList.add(chat);
                }
                notifyChatList(chatList);
            }

            @Override
            public void onVideoMsgRecordFetchFailed(String s) {
                // 拉取消息记录失败回调
                String message = "onVideoMsgRecordFetchFailed: " + s;
            }

            @Override
            public void onForbidStatusNotify(ImLiveForbidStatus.DataBean dataBean, boolean isSuc) {
                // 禁言通知
                notifyStateChanged(dataBean.getStatus() == 1);
            }
        });
        liveSdk.setOnErrorListener(new OnErrorListener() {

            @Override
            public void onPlayError(IMediaPlayer mp, int what, int extra) {
                // 播放错误回调
                ToastUtils.showShort(context2, "播放器发生错误，错误码 " + what);
            }

            @Override
            public void onVideoError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
                // 点播错误回调
                if (error == null) {
                    return;
                }
                String message = "onVideoError: " + error.getsError();
                // The SDK's error text is put into a local string only; the toast shows just the
                // code.
                ToastUtils.showShort(context2, "点播登录错误，错误码 " + error.getiCode());
            }

            @Override
            public void onLiveError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
                // 直播错误回调
                if (error == null) {
                    return;
                }
                ToastUtils.showShort(context2, "直播登录错误，错误码 " + error.getiCode());
            }

        });
    }

    /**
     * Builds a chat entry from a history record. The sender name, portrait and raw content are
     * copied, and the timestamp is parsed from its text form and multiplied by 1000, so 90 becomes
     * 90000.
     */
    private GenseeChatEntity toChatEntity(PullVideoMsgRecord.MessageRecord msgRecord) {
        if (msgRecord == null) {
            return null;
        }
        GenseeChatEntity emojiChatEntity = new GenseeChatEntity();
        emojiChatEntity.setZalreRex();
        emojiChatEntity.setmSendName(msgRecord.getUser_name());
        emojiChatEntity.setmUserHeadPortrait(msgRecord.getUser_portrait());
        emojiChatEntity.setRich(msgRecord.getMessage_content());
        if (!TextUtils.isEmpty(msgRecord.getMessage_ts() + "")) {
            int second = Integer.parseInt(msgRecord.getMessage_ts() + "");
            emojiChatEntity.setTime(second*1000);
        }

        // Content containing _gift_ goes through parseGiftMessage with an empty user id and is
        // flagged as gift chat. Any other content is parsed for emoji with the "drawable" and
        // "melsanor" arguments.
        if (msgRecord.getMessage_content().contains("_gift_")) {
            Log.e("GiftChat", "msg : " + msgRecord.getMessage_content());
            SpannableStringBuilder spannableMsg = SpannableStringBuilder.valueOf(parseGiftMessage("",
                    msgRecord.getUser_name(),
                    msgRecord.getMessage_content(),
                    emojiChatEntity));
            emojiChatEntity.setMsg(spannableMsg);
            emojiChatEntity.setGiftChat(true);
        } else {
            emojiChatEntity.setMsg(EmojiParser.parseEmoji(context2, msgRecord.getMessage_content(), "drawable", "melsanor"));
        }
        return emojiChatEntity;
    }

    /**
     * Same mapping as the history overload, applied to live message notifies: name, portrait, data
     * and timestamp.
     */
    private GenseeChatEntity toChatEntity(ImLiveReceiveMsgNotify.DataBean dataBean) {
        if (dataBean == null) {
            return null;
        }
        GenseeChatEntity emojiChatEntity = new GenseeChatEntity();
        emojiChatEntity.setZalreRex();
        emojiChatEntity.setmSendName(dataBean.getName());
        emojiChatEntity.setmUserHeadPortrait(dataBean.getPortrait());
        emojiChatEntity.setRich(dataBean.getMsgData());
        if (!TextUtils.isEmpty(dataBean.getMsgTimestamp() + "")) {
            int second = Integer.parseInt(dataBean.getMsgTimestamp() + "");
            emojiChatEntity.setTime(second*1000);
        }
        if (dataBean.getMsgData().contains("_gift_")) {
            Log.e("GiftChat", "msg : " + dataBean.getMsgData());
            SpannableStringBuilder spannableMsg = SpannableStringBuilder.valueOf(parseGiftMessage("",
                    dataBean.getName(),
                    dataBean.getMsgData(),
                    emojiChatEntity));
            emojiChatEntity.setMsg(spannableMsg);
            emojiChatEntity.setGiftChat(true);
        } else {
            emojiChatEntity.setMsg(EmojiParser.parseEmoji(context2, dataBean.getMsgData(), "drawable", "melsanor"));
        }
        return emojiChatEntity;
    }

    /**
     * Send responses carry no timestamp here, so the time is left unset. Gift text is parsed with
     * the current user's id instead of an empty one.
     */
    private GenseeChatEntity toChatEntity(ImLiveSendMsgRes.DataBean dataBean) {
        if (dataBean == null) {
            return null;
        }
        GenseeChatEntity emojiChatEntity = new GenseeChatEntity();
        emojiChatEntity.setZalreRex();
        emojiChatEntity.setmSendName(dataBean.getName());
        emojiChatEntity.setmUserHeadPortrait(dataBean.getPortrait());
        emojiChatEntity.setRich(dataBean.getMsgData());
        if (dataBean.getMsgData().contains("_gift_")) {
            Log.e("GiftChat", "msg : " + dataBean.getMsgData());
            SpannableStringBuilder spannableMsg = SpannableStringBuilder.valueOf(parseGiftMessage(AccountUtils.getUserId(context2),
                    dataBean.getName(),
                    dataBean.getMsgData(),
                    emojiChatEntity));
            emojiChatEntity.setMsg(spannableMsg);
            emojiChatEntity.setGiftChat(true);
        } else {
            emojiChatEntity.setMsg(EmojiParser.parseEmoji(context2, dataBean.getMsgData(), "drawable", "melsanor"));
        }
        return emojiChatEntity;
    }

    @Override
    public void onPortrait() {
        // Without short-video params, the history lookup uses video id 0 together with the class
        // number.
        ShortVideoEntity shortVideoParams = video.getShortVideoParams();
        long ts = (shortVideoParams == null ? 0 : shortVideoParams.getVideoId());
        VideoPlayDataEntity entity = dao.getEntityForHistoryPlay(video.getClassNumber(), "" + ts);
        // When a saved record exists, playback jumps to its stored position and a toast says so;
        // otherwise nothing happens.
        if (entity != null) {
            doSeek(entity.getPlayPosition().intValue());
            ToastUtils.showShort(context2, "已⾃动跳转⾄上次观看位置");
        }
    }

    /**
     * Version name that playVideo passes to init; if the package lookup fails, the placeholder
     * text is returned instead.
     */
    private String getVersionName() {
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context2.getPackageManager();
            // 取当前应用包的版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception e) {
        }
        return "版本号未知";
    }

    @Override
    public void attachVideoView(ViewGroup pptContainer, ViewGroup videoContainer) {
        // The containers passed in are ignored. The SDK swaps its own ppt and video views, and
        // only after onPrepared has set prepared.
        if (liveSdk != null && prepared) {
            liveSdk.exchangeVideoAndPpt();
        }
    }
}
