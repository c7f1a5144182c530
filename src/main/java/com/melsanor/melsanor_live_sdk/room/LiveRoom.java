/*
 * Full live-room client: after the launcher authenticates, it opens a room-client video socket,
 * and once that socket logs in, a chat socket for the room's IM id. Video events update the room
 * listener's live status, page and play url, and are forwarded to the live listener. Chat events
 * go to the IM listener. App callbacks are posted to the base class's main-thread handler. End and
 * pause are held back by the room listener's delay, and quiz notices are timed against server
 * time. Each socket is closed before it is replaced, and release closes both.
 */
package com.melsanor.melsanor_live_sdk.room;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melsanor.melsanor_live_sdk.channel.ImLiveChannel;
import com.melsanor.melsanor_live_sdk.channel.RoomClientChannel;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.InnerTokenAuthResult;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotifyByTeacher;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ChangeCdnNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

import java.lang.ref.WeakReference;

public class LiveRoom extends BaseLiveRoom {
    /**
     * Null until the video socket logs in with room info, so sendMessage does nothing before then.
     */
    private ImLiveChannel imChannel;
    private RoomClientChannel videoChannel;

    private static final long heartbeatInterval = 20L; // 心跳间隔

    private OnLiveListener liveListener;

    /**
     * Set by the key constructor, replaced by the token of an InnerTokenAuthResult, and passed to
     * the chat socket by startImChannel.
     */
    private String roomKey;

    /**
     * Live status values set here are 0 on close or failure, 2 on begin and continue, 3 on pause,
     * 4 on end and -1 on error, besides whatever status login reports.
     */
    private RoomClientChannel.RoomClientListener videoChannelListener = new RoomClientChannel.RoomClientListener() {
        // Lets a continue that arrives during the pause delay cancel the pending pause.
        private boolean paused;

        @Override
        public void onUserCountUpdated(final int count) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onUserCountChange(count);
                    }
                }
            });
        }

        @Override
        public void onLoginSuccess(LoginRes loginRes) {
            RoomInfo roomInfo = handleLogin(loginRes);
            // A login without room info stops here, and no chat socket is opened.
            if (roomInfo == null) {
                return;
            }
            // In this overload the chat socket uses roomKey; the overload below passes the auth
            // result on instead.
            startImChannel(roomInfo.getiImId());
        }

        @Override
        public void onLoginSuccess(LoginRes loginRes, AuthResult authResult) {
            RoomInfo roomInfo = handleLogin(loginRes);
            if (roomInfo == null) {
                return;
            }
            startImChannelWithAuth(authResult, roomInfo.getiImId());
        }

        @Override
        public void onStateChanged(final WebSocketClient.State state) {
            // Status drops to 0 directly, without waiting for the handler, before the app hears of
            // the state change.
            if (state == WebSocketClient.State.CLOSED || state == WebSocketClient.State.FAIL) {
                updateLiveStatus(0);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onVideoWebSocketStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onBeginLive(final BeginLive beginLive) {
            updateLiveStatus(2);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onBeginLive(beginLive);
                    }
                }
            });
        }

        @Override
        public void onEndLive(final EndLive endLive) {
            // Reporting stops at once, while the status change and end callback wait out the room
            // listener's delay. With no room listener, neither of them is posted.
            StreamReporter.reportDisabled = true;
            if (roomListener != null) {
                long delayMillis = roomListener.getDelayMillis();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLiveStatus(4);
                        if (liveListener != null) {
                            liveListener.onEndLive(endLive);
                        }
                    }
                }, delayMillis);
            }
        }

        @Override
        public void onPauseLive(final PauseLive pauseLive) {
            paused = true;
            if (roomListener != null) {
                long delayMillis = roomListener.getDelayMillis();
                // Example: with a 3000 ms delay and a continue arriving 1000 ms later, the
                // continue task runs first and clears paused. This task then returns without
                // setting status 3.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!paused) {
                            return;
                        }
                        updateLiveStatus(3);
                        if (liveListener != null) {
                            liveListener.onPauseLive(pauseLive);
                        }
                    }
                }, delayMillis);
            }
        }

        @Override
        public void onContinueLive(final ContinueLive continueLive) {
            // Status is set at once and the task is posted without delay, so it runs ahead of a
            // pause still waiting out its delay. paused is cleared only when a live listener is
            // set.
            updateLiveStatus(2);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onContinueLive(continueLive);
                        paused = false;
                    }
                }
            });
        }

        @Override
        public void onErrorCode(final int errorCode) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        // Room-client error codes reach the app as a video kick-out notice.
                        liveListener.onVideoKickOutNotify(errorCode);
                    }
                }
            });
        }

        @Override
        public void onSuiTangKao(final SuiTangKaoNotify suiTangKaoNotify) {
            if (roomListener != null) {
                // lSequence is treated as a server timestamp: with sequence 1005000 and server
                // time 1000000, the notice arrives 5000 ms later. A past sequence gives a negative
                // delay, which Handler runs at once.
                long delay = suiTangKaoNotify.getlSequence() - roomListener.getServerTime();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveListener != null) {
                            liveListener.onReceiveSuiTangKaoNotify(suiTangKaoNotify);
                        }
                    }
                }, delay);
            }
        }

        @Override
        public void onCdnChanged(ChangeCdnNotify changeCdnNotify) {
            // Only the first entry that AnalysisUtils picks is applied. If none is picked, the current
            // url stays.
            PlayUrlInfo[] playUrls = changeCdnNotify.getStreamPullUrls();
            // updatePlayUrls calls the room listener without a null check, so one must be set
            // before a CDN change arrives.
            updatePlayUrls(playUrls);
        }

        @Override
        public void onError(final com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
            // The fully qualified type keeps clear of java.lang.Error. Status becomes -1 before
            // the error listener is notified.
            updateLiveStatus(-1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onLiveError(error);
                    }
                }
            });
        }
    };
    /**
     * Forwards chat socket events to the IM listener on the main thread; socket state changes go
     * to the live listener instead.
     */
    private ImLiveChannel.ImLiveListener imChannelListener = new ImLiveChannel.ImLiveListener() {
        // Passed to onImKickOutNotify to tell a plain kick-out (1) from a kick-out by the teacher
        // (2).
        public static final int KICK_OUT_SELF = 1;
        public static final int KICK_OUT_TEACHER = 2;

        @Override
        public void onStateChanged(final WebSocketClient.State state) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onImWebSocketStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onSendMsgSuccess(final ImLiveSendMsgRes.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgSuccess(dataBean);
                    }
                }
            });
        }

        @Override
        public void onSendMsgFailed(final int errorCode, final ImLiveSendMsgRes.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgFailed(errorCode, dataBean);
                    }
                }
            });
        }

        @Override
        public void onImLoginSuccess(final ImLiveLoginRes.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginSuccess(dataBean);
                    }
                }
            });
        }

        @Override
        public void onError(final int iError, final String errMsg) {
            // Any chat socket error reaches the app as an IM login failure, with its code and
            // message.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginFailed(iError, errMsg);
                    }
                }
            });
        }

        @Override
        public void onReceiveMsgNotify(final ImLiveReceiveMsgNotify.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onReceiveMsgNotify(dataBean);
                    }
                }
            });
        }

        @Override
        public void onAnnouncement(ImLiveAnnouncement.DataBean dataBean) {

        }

        @Override
        public void onChatRoomDissolved() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onChatRoomDissolve();
                    }
                }
            });
        }

        @Override
        public void onUsersOffline(final int totalNum) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onUserBatchOffline(totalNum);
                    }
                }
            });
        }

        @Override
        public void onUserInOutNotify(final ImLiveUserInOutNotify.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onUserInOutNotify(dataBean);
                    }
                }
            });
        }

        @Override
        public void onKickOutNotify(ImLiveKickOutNotify.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_SELF);
                    }
                }
            });
        }

        @Override
        public void onKickOutNotifyByTeacher(ImLiveKickOutNotifyByTeacher.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_TEACHER);
                    }
                }
            });
        }

        @Override
        public void onForbidStatus(final ImLiveForbidStatus.DataBean dataBean, final boolean statusChanged) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onForbidStatusNotify(dataBean, statusChanged);
                    }
                }
            });
        }
    };

    public LiveRoom(WeakReference<Context> contextRef,
                    String roomKey,
                    String versionName,
                    String osFlag,
                    boolean isPreview,
                    OnAuthListener authListener) {
        // This path always passes openNewLogin as true to the launcher.
        super(contextRef, roomKey, versionName, osFlag, isPreview, true, authListener);
        this.roomKey = roomKey;
    }

    public LiveRoom(WeakReference<Context> contextRef, PlatformInitParam param) {
        // roomKey stays null here unless auth returns an InnerTokenAuthResult, so the chat socket
        // then gets null from startImChannel.
        super(contextRef, param);
    }

    private void closeVideoChannel() {
        if (videoChannel != null) {
            videoChannel.close();
            // Nulling after close lets the start methods and release call this again safely on an
            // already closed channel.
            videoChannel = null;
        }
    }

    private void closeImChannel() {
        if (imChannel != null) {
            imChannel.close();
            imChannel = null;
        }
    }

    public void sendMessage(String content) {
        // The message is dropped while the chat socket is not yet open or already released.
        if (imChannel != null) {
            imChannel.sendChatMessage(content);
        }
    }

    @Nullable
    private RoomInfo handleLogin(LoginRes loginRes) {
        RoomInfo roomInfo = loginRes.getRoomInfo();
        if (roomInfo == null) {
            // A null return makes both login callbacks skip opening the chat socket.
            return null;
        }
        updateLiveStatus(roomInfo.getiStatus());
        Page page = roomInfo.getPage();
        reportPage(page, loginRes.getiUserId(), roomInfo.getiRoomId(), true);

        // 4 is the status onEndLive sets; for it, neither the start duration nor the play url is
        // applied.
        if (roomInfo.getiStatus() != 4) {
            // The first pull url from AnalysisUtils labels the one-time start duration report.
            reportDuration(AnalysisUtils.firstPlayUrl(roomInfo.getStreamPullUrls()));
        }
        // Delay 0 still goes through the handler, so the room info listener runs on the main
        // thread.
        postRoomInfo(roomInfo, 0);
        updateRoomState(roomInfo, page);
        return roomInfo;
    }

    private void updateLiveStatus(int status) {
        if (roomListener != null) {
            roomListener.setLiveStatus(status);
        }
    }

    private void updateRoomState(RoomInfo roomInfo, Page page) {
        // The room listener must be set before login arrives, since this method and updatePlayUrls
        // call it directly.
        roomListener.setPage(page);
        if (roomInfo.getiStatus() != 4) {
            PlayUrlInfo[] playUrls = roomInfo.getStreamPullUrls();
            updatePlayUrls(playUrls);
        }
    }

    /**
     * A null result from AnalysisUtils leaves the player's current url unchanged.
     */
    private void updatePlayUrls(PlayUrlInfo[] playUrls) {
        PlayUrlInfo playUrlInfo = AnalysisUtils.firstPlayUrlInfo(playUrls);
        if (playUrlInfo == null) {
            return;
        }
        roomListener.setPlayUrl(playUrlInfo);
    }

    @Override
    void startVideoChannel(AuthResult result) {
        // The chat server knows the user by the room token that auth gave.
        if (result instanceof InnerTokenAuthResult) {
            roomKey = ((InnerTokenAuthResult) result).getToken();
        }
        // Any earlier video socket is closed first, so a repeated auth success leaves only one
        // socket open.
        closeVideoChannel();
        videoChannel = new RoomClientChannel(videoChannelListener, contextRef.get(), result);
        videoChannel.connect();
    }

    private void startImChannel(long iMId) {
        // Closing first keeps a single chat socket if the video socket logs in again.
        closeImChannel();
        imChannel = new ImLiveChannel(imChannelListener, contextRef.get(), LiveNetEnv.getLiveImWsUrl(), heartbeatInterval, roomKey, iMId);
        imChannel.connect();
    }

    private void startImChannelWithAuth(AuthResult result, long iMId) {
        closeImChannel();
        imChannel = new ImLiveChannel(imChannelListener, contextRef.get(), LiveNetEnv.getLiveImWsUrl(), heartbeatInterval, result, iMId);
        imChannel.connect();
    }

    @Override
    void clearListeners() {
        // Base listeners are cleared, then the live listener, so queued video callbacks find
        // nothing to call.
        super.clearListeners();
        liveListener = null;
    }

    public void setOnLiveListener(OnLiveListener listener) {
        this.liveListener = listener;
    }

    @Override
    void releaseChannels() {
        // Called from release(); the video socket closes before the chat socket.
        closeVideoChannel();
        closeImChannel();
    }
}
