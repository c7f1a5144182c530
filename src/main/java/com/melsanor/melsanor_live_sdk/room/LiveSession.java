/*
 * Runs a live class session on top of playback. A room-client socket channel is opened first. Its
 * login reply sets the live status, saves the init param and builds pseudo-playback parameters; if
 * the room is already live it starts playback, and it then opens an IM channel for the room's IM
 * id. Room and IM events are forwarded to the live, IM and error listeners as runnables posted
 * through the session's handler. The roomChannel, imChannel and platformInitParam fields are
 * shared across those callbacks. Each new channel replaces and closes the previous one.
 */
package com.melsanor.melsanor_live_sdk.room;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melsanor.melsanor_live_sdk.channel.ImLiveChannel;
import com.melsanor.melsanor_live_sdk.channel.RoomClientChannel;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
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
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

import java.lang.ref.WeakReference;

public class LiveSession extends PlaybackSession {
    /**
     * Passed unchanged to every ImLiveChannel created in connectIm.
     */
    private static final long heartbeatInterval = 20;

    private PlatformInitParam platformInitParam;
    private RoomClientChannel roomChannel;

    /**
     * Closes and forgets the current room channel so that at most one stays open. Called before a
     * new one is built and again on release; it does nothing when none exists.
     */
    private void createReportTracker() {
        if (roomChannel != null) {
            roomChannel.close();
            roomChannel = null;
        }
    }

    /**
     * Closes and forgets the current IM channel, mirroring createReportTracker. connectIm calls it
     * before opening a new connection and releaseChannels calls it on teardown.
     */
    private void keepScreenOn() {
        if (imChannel != null) {
            imChannel.close();
            imChannel = null;
        }
    }

    private ImLiveChannel imChannel;

    @Override
    void clearListeners() {
        super.clearListeners();
        liveListener = null;
    }

    /**
     * Receives room-client socket events. Listener callbacks are posted through the handler, while
     * live status changes are applied directly on the calling thread before any post.
     */
    private RoomClientChannel.RoomClientListener roomClientListener = new RoomClientChannel.RoomClientListener() {
        @Override
        public void onLoginSuccess(LoginRes loginRes, AuthResult authResult) {
            RoomInfo roomInfo = handleLoginRes(loginRes, authResult);
            if (roomInfo == null) {
                return;
            }

            LiveSession.this.connectIm(authResult, roomInfo.getiImId());
        }

        @Override
        public void onLoginSuccess(LoginRes loginRes) {

        }

        @Override
        public void onStateChanged(final WebSocketClient.State state) {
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
            setLiveStatus(2);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onBeginLive(beginLive);
                    }
                }
            });
            connectPlayback(platformInitParam);
        }

        @Override
        public void onPauseLive(PauseLive pauseLive) {

        }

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
        public void onErrorCode(final int code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onVideoKickOutNotify(code);
                    }
                }
            });
        }

        @Override
        public void onEndLive(final EndLive endLive) {
            StreamReporter.reportDisabled = true;
            if (roomListener == null) {
                return;
            }
            long delayMillis = roomListener.getDelayMillis();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLiveStatus(4);
                    if (liveListener != null) {
                        liveListener.onEndLive(endLive);
                    }
                }
            }, delayMillis);
        }

        @Override
        public void onSuiTangKao(final SuiTangKaoNotify suiTangKao) {
            if (roomListener == null) {
                return;
            }
            // The wait is the notify's sequence minus the current server time. For example, 10500
            // − 10000 posts the callback 500 ms later. Handler treats a negative delay as zero, so
            // a past sequence fires at once.
            long delay = suiTangKao.getlSequence() - roomListener.getServerTime();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveListener != null) {
                        liveListener.onReceiveSuiTangKaoNotify(suiTangKao);
                    }
                }
            }, delay);
        }

        @Override
        public void onContinueLive(ContinueLive continueLive) {

        }

        @Override
        public void onCdnChanged(ChangeCdnNotify changeCdnNotify) {

        }

        @Override
        public void onError(final com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
            setLiveStatus(-1);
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

    private OnLiveListener liveListener;

    /**
     * Forwards IM channel events to imListener through the handler. The only exception is the
     * socket state, which goes to liveListener.
     */
    private ImLiveChannel.ImLiveListener imListener2 = new ImLiveChannel.ImLiveListener() {
        // Codes passed to onImKickOutNotify that tell a plain kick-out (1) from one made by the
        // teacher (2). Both ignore the payload.
        public static final int KICK_OUT = 1;
        public static final int KICK_OUT_BY_TEACHER = 2;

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
        public void onAnnouncement(ImLiveAnnouncement.DataBean dataBean) {

        }

        @Override
        public void onImLoginSuccess(final ImLiveLoginRes.DataBean loginRes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginSuccess(loginRes);
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String payload) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginFailed(code, payload);
                    }
                }
            });
        }

        @Override
        public void onSendMsgFailed(final int code, final ImLiveSendMsgRes.DataBean dataBean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgFailed(code, dataBean);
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
        public void onUsersOffline(final int count) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onUserBatchOffline(count);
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
                        imListener.onImKickOutNotify(KICK_OUT);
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
                        imListener.onImKickOutNotify(KICK_OUT_BY_TEACHER);
                    }
                }
            });
        }

        @Override
        public void onForbidStatus(final ImLiveForbidStatus.DataBean dataBean, final boolean in) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onForbidStatusNotify(dataBean, in);
                    }
                }
            });
        }
    };

    public void setOnLiveListener(OnLiveListener liveListener) {
        this.liveListener = liveListener;
    }

    @Override
    void startVideoChannel(AuthResult authResult) {
        createReportTracker();
        roomChannel = new RoomClientChannel(roomClientListener, contextRef.get(), authResult);
        roomChannel.connect();
    }

    @Nullable
    private RoomInfo handleLoginRes(LoginRes loginRes, AuthResult authResult) {
        RoomInfo roomInfo = loginRes.getRoomInfo();
        if (roomInfo == null) {
            return null;
        }

        setLiveStatus(roomInfo.getiStatus());
        // authResult must be a PlatformInitParam, or the cast throws. This call has to come before
        // connectPlayback, because it stores platformInitParam and the pseudo param that the
        // playback login uses.
        updateWatchInfo((PlatformInitParam) authResult, roomInfo);

        // Status 2 is the value onBeginLive sets. A room already in that state starts playback
        // right away instead of waiting for a begin-live event.
        if (roomInfo.getiStatus() == 2) {
            connectPlayback(platformInitParam);
        }

        return roomInfo;
    }

    @Override
    void releaseChannels() {
        createReportTracker();
        keepScreenOn();
        super.releaseChannels();
    }

    public LiveSession(WeakReference<Context> contextRef, PlatformInitParam initParam) {
        super(contextRef, initParam);
    }

    public void sendMessage(String text) {
        // The text is dropped silently while no IM channel exists, which is before a successful
        // login with room info or after release.
        if (imChannel != null) {
            imChannel.sendChatMessage(text);
        }
    }

    private void updateWatchInfo(PlatformInitParam initParam, RoomInfo roomInfo) {
        // The room's resource id and watch sequence become the PseudoInitParam. Because it is
        // non-null, connectPlayback then uses loginPseudo instead of the short-video login.
        long iResourceId = roomInfo.getiResourceId();
        long watchSequence = roomInfo.getlWatchSequence();

        platformInitParam = initParam;
        PseudoInitParam pseudoInitParam = new PseudoInitParam(watchSequence, iResourceId);
        setPseudoInitParam(pseudoInitParam);
    }

    private void setLiveStatus(int status) {
        if (roomListener != null) {
            roomListener.setLiveStatus(status);
        }
    }

    void connectIm(AuthResult authResult, long iImId) {
        // The previous IM channel is closed before the new one connects to the live IM socket URL,
        // with the room's IM id and the heartbeat interval.
        keepScreenOn();
        imChannel = new ImLiveChannel(imListener2, contextRef.get(), LiveNetEnv.getLiveImWsUrl(), heartbeatInterval, authResult, iImId);
        imChannel.connect();
    }
}
