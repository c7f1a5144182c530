/*
 * Runs the chat-room side of a live session over a WebSocket. After connecting it logs in, then
 * turns each incoming JSON text frame into a typed packet and forwards it to an ImLiveListener.
 * Login takes one of two forms: a platform login request when a THIRD_PARTY PlatformInitParam was
 * supplied, otherwise a login request carrying the live id and login token. A successful login
 * stores the server-issued user token, which heartbeats, chat sends and logout all reuse, and
 * starts the heartbeat. The kicked flag is set by login failure, kick-outs and room dissolution,
 * and it stops the base class from reconnecting.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveChatRoomDissolveNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveHeartbeatReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveHeartbeatRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotifyByTeacher;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLogOutReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLivePlatformLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveUserBatchOffline;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * Requests are ImLiveBaseRequest packets, each serialized to JSON on the base class executor
 * before being written to the client.
 */
public class ImLiveChannel extends WebSocketChannel<ImLiveBaseRequest> {

    private String TAG = ImLiveChannel.class.getSimpleName();

    /**
     * Sent in the non-platform login request; the AuthResult constructor never sets it, so there
     * it stays null.
     */
    private String loginToken;

    private long liveId;

    /**
     * Cleared by close(), which is why every handler checks it for null before calling back.
     */
    private ImLiveListener listener;

    /**
     * Set only by the AuthResult constructor when the mode is THIRD_PARTY. While it is set, login
     * uses the platform request and shutdownExecutor sends no logout.
     */
    private PlatformInitParam platformParam;
    /**
     * Server-issued token from a successful login response, null until then; heartbeats, chat
     * sends and logout all carry it.
     */
    private String userToken;

    /**
     * Once true, shouldReconnect() returns false, and nothing in this class sets it back to false.
     */
    private boolean kicked;

    /**
     * The heartbeat interval goes to the base class; nothing is sent until onConnected runs.
     */
    public ImLiveChannel(ImLiveListener listener, Context context, String host, long heartbeatInterval, String loginToken, long liveId) {
        super(context, heartbeatInterval);
        this.setHost(host);
        this.listener = listener;
        this.loginToken = loginToken;
        this.liveId = liveId;
    }

    @Override
    void onConnected() {
        // True only for THIRD_PARTY mode with platform params; cmd 80 then carries those params
        // instead of a token.
        if (registerNetworkReceiver()) {
            send(new ImLivePlatformLoginReq(80, platformParam));
        } else {
            ImLiveLoginReq.DataBean data = new ImLiveLoginReq.DataBean();
            data.setLiveId(liveId);
            data.setUserToken(loginToken);
            // cmd 2 matches the case 2 branch of onTextMessage, which handles the login reply.
            send(new ImLiveLoginReq(2, data));
        }
    }

    @Override
    void onStateChanged(WebSocketClient.State state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    void onTextMessage(String text) {
        try {
            // The frame is parsed twice: once into the base type only to read cmd, then again by
            // the chosen handler into its own packet type. Unknown cmd values fall through and are
            // ignored. Any parse or handler exception, including one from a null response, is
            // logged here and never reaches the caller.
            ImLiveBaseResponse response = JsonUtils.fromJson(text, ImLiveBaseResponse.class);
            switch (response.getCmd()) {
                case 2:
                    handleLoginRes(text);
                    break;
                case 1:
                    handleHeartbeatRes(text);
                    break;
                case 4:
                    handleSendMsgRes(text);
                    break;
                case 5:
                    handleReceiveMsg(text);
                    break;
                // Cases 8 and 14 share one handler and differ only in the forbid flag passed to
                // the listener: true for 8, false for 14.
                case 8:
                    handleForbidStatus(text, true);
                    break;
                case 9:
                    handleKickOut(text);
                    break;
                case 10:
                    handleUserInOut(text);
                    break;
                case 14:
                    handleForbidStatus(text, false);
                    break;
                case 11:
                    handleChatRoomDissolve(text);
                    break;
                case 12:
                    handleUserBatchOffline(text);
                    break;
                case 19:
                    handleKickOutByTeacher(text);
                    break;
                case 21:
                    handleAnnouncement(text);
                    break;
            }
        } catch (Exception e) {
            LiveLog.errorWithTag(TAG, e);
        }
    }

    @Override
    public void onHeartbeatSend() {
        // Carries the token from the last successful login; handleLoginRes is also where the
        // heartbeat is started.
        send(new ImLiveHeartbeatReq(1, new ImLiveHeartbeatReq.DataBean(userToken, liveId)));
    }

    @Override
    public boolean shouldReconnect() {
        // A kicked channel never reconnects, even when the base class would allow it.
        return super.shouldReconnect() && !kicked;
    }

    private void handleHeartbeatRes(String text) {
        ImLiveHeartbeatRes response = JsonUtils.fromJson(text, ImLiveHeartbeatRes.class);
        // Only a zero result clears the missed-beat count; any other result leaves the count as it
        // is.
        if (response.getResult() == 0) {
            heartbeat.resetMissedBeats();
        }
    }

    private void handleForbidStatus(String text, boolean forbid) {
        ImLiveForbidStatus status = JsonUtils.fromJson(text, ImLiveForbidStatus.class);
        ImLiveForbidStatus.DataBean data = status.getData();
        if (listener != null && data != null) {
            listener.onForbidStatus(data, forbid);
        }
    }

    private void handleLoginRes(String text) {
        ImLiveLoginRes loginRes = JsonUtils.fromJson(text, ImLiveLoginRes.class);
        int result = loginRes.getResult();
        // Result 0 is success. The heartbeat starts even when data is null, in which case
        // userToken keeps its earlier value.
        if (result == 0) {
            ImLiveLoginRes.DataBean data = loginRes.getData();
            if (data != null) {
                fixPortraits(data);
                this.userToken = data.getUserToken();
                if (listener != null) {
                    listener.onImLoginSuccess(data);
                }
            }
            heartbeat.start();
        } else {
            // Any non-zero result stops reconnection. Only results 2, 3, 15 and 16 produce an
            // onError callback: result 3 gives onError(3, ...) with the room-not-found text, while
            // result 7 gives no callback at all.
            kicked = true;
            if (listener != null) {
                if (result == 2) {
                    listener.onError(result, "参数错误");
                } else if (result == 3) {
                    listener.onError(result, "直播间不存在");
                } else if (result == 15) {
                    listener.onError(result, "签名错误");
                } else if (result == 16) {
                    listener.onError(result, "partnerId不存在");
                }
            }
        }
    }

    private void handleSendMsgRes(String text) {
        ImLiveSendMsgRes sendMsgRes = JsonUtils.fromJson(text, ImLiveSendMsgRes.class);
        if (listener == null || sendMsgRes == null) {
            return;
        }
        ImLiveSendMsgRes.DataBean data = sendMsgRes.getData();
        // Success needs both result 0 and non-null data. Result 0 with null data is reported
        // through onSendMsgFailed with a null data argument.
        if (sendMsgRes.getResult() == 0 && data != null) {
            // Portrait paths are widened with toFullUrl before the listener sees them, as in
            // handleReceiveMsg and fixPortraits.
            data.setPortrait(AnalysisUtils.toFullUrl(data.getPortrait()));
            listener.onSendMsgSuccess(data);
        } else {
            listener.onSendMsgFailed(sendMsgRes.getResult(), data);
        }
    }

    private void handleReceiveMsg(String text) {
        ImLiveReceiveMsgNotify response = JsonUtils.fromJson(text, ImLiveReceiveMsgNotify.class);
        if (response == null) {
            return;
        }
        ImLiveReceiveMsgNotify.DataBean data = response.getData();
        if (listener != null && data != null) {
            data.setPortrait(AnalysisUtils.toFullUrl(data.getPortrait()));
            listener.onReceiveMsgNotify(data);
        }
    }

    /**
     * Rewrites the logged-in user's portrait and the portrait of each message in the returned
     * message list; a null or empty list skips the loop.
     */
    private void fixPortraits(ImLiveLoginRes.DataBean data) {
        data.setPortrait(AnalysisUtils.toFullUrl(data.getPortrait()));
        if (data.getMessageData() == null || data.getMessageData().size() == 0) {
            return;
        }
        for (ImLiveLoginRes.DataBean.MessageDataBean messageDataBean : data.getMessageData()) {
            messageDataBean.setPortrait(AnalysisUtils.toFullUrl(messageDataBean.getPortrait()));
        }
    }

    private boolean registerNetworkReceiver() {
        // Tests only the mode: true exactly when platform params exist and their mode is
        // THIRD_PARTY.
        return platformParam != null && platformParam.getMode() == LauncherMode.THIRD_PARTY;
    }

    private void shutdownExecutor() {
        // In THIRD_PARTY mode no logout is sent. Otherwise a cmd 3 logout with the live id and
        // current user token goes through send(), which drops it if the socket is not connected.
        if (registerNetworkReceiver()) {
            return;
        }
        ImLiveLogOutReq.DataBean databean = new ImLiveLogOutReq.DataBean();
        databean.setLiveId(liveId);
        databean.setUserToken(userToken);
        send(new ImLiveLogOutReq(3, databean));
    }

    private void handleUserInOut(String text) {
        ImLiveUserInOutNotify response = JsonUtils.fromJson(text, ImLiveUserInOutNotify.class);
        ImLiveUserInOutNotify.DataBean data = response.getData();

        if (listener != null && data != null) {
            listener.onUserInOutNotify(data);
        }
    }

    private void handleKickOut(String text) {
        ImLiveKickOutNotify response = JsonUtils.fromJson(text, ImLiveKickOutNotify.class);
        ImLiveKickOutNotify.DataBean data = response.getData();

        if (listener != null && data != null) {
            // Kicks aimed at another live id are ignored. The kicked flag is set only after the
            // callback, and only when a listener is present and data is non-null.
            if (data.getLiveId() == liveId) {
                listener.onKickOutNotify(data);

                kicked = true;
            }
        }
    }

    private void handleKickOutByTeacher(String text) {
        ImLiveKickOutNotifyByTeacher response = JsonUtils.fromJson(text, ImLiveKickOutNotifyByTeacher.class);
        ImLiveKickOutNotifyByTeacher.DataBean data = response.getData();

        if (listener != null && data != null) {
            // Unlike handleKickOut, no live id comparison is made here.
            listener.onKickOutNotifyByTeacher(data);

            kicked = true;
        }
    }

    private void handleAnnouncement(String text) {
        ImLiveAnnouncement response = JsonUtils.fromJson(text, ImLiveAnnouncement.class);
        ImLiveAnnouncement.DataBean data = response.getData();
        if (listener != null && data != null) {
            listener.onAnnouncement(data);
        }
    }

    private void handleChatRoomDissolve(String text) {
        ImLiveChatRoomDissolveNotify response = JsonUtils.fromJson(text, ImLiveChatRoomDissolveNotify.class);
        if (listener != null) {
            // Only a dissolve for this channel's live id marks it kicked and notifies the
            // listener.
            if (response.getData().getLiveId() == liveId) {
                kicked = true;
                listener.onChatRoomDissolved();
            }
        }
    }

    @Override
    public void close() {
        // The logout goes out through send() before super.close() runs.
        shutdownExecutor();
        // The listener is cleared before super.close(), so callbacks raised during shutdown are
        // not delivered. Every handler null-checks listener.
        listener = null;
        super.close();
    }

    @Override
    void send(final ImLiveBaseRequest msg) {
        // Both checks run on the calling thread, so a request made while disconnected is dropped,
        // not queued.
        if (isExecutorUnavailable()) {
            return;
        }

        if (!isConnected()) {
            return;
        }
        // 异步发送消息

        try {
            // Serialization and the write happen on the executor; a rejected submission is logged
            // by its message only.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String json = JsonUtils.toJson(msg);
                    // client is checked again on the executor thread, in case it has become null
                    // by the time the task runs.
                    if (client != null) {
                        client.sendText(json);
                    }
                }
            });
        } catch (Exception e) {
            LiveLog.errorWithTag(TAG, e.getMessage());
        }
    }

    private void handleUserBatchOffline(String text) {
        ImLiveUserBatchOffline response = JsonUtils.fromJson(text, ImLiveUserBatchOffline.class);
        ImLiveUserBatchOffline.DataBean data = response.getData();

        if (listener != null && data != null) {
            // Only counts for this live id are passed on, taken from the packet's number field.
            if (data.getLiveId() == liveId) {
                listener.onUsersOffline(data.getNumber());
            }
        }
    }

    /**
     * Most methods map to one server cmd. The exceptions are onError, which only failed logins
     * raise, and onStateChanged, which mirrors the base class connection state.
     */
    public interface ImLiveListener {
        /**
         * 登录成功
         */
        void onImLoginSuccess(ImLiveLoginRes.DataBean data);

        /**
         * 禁言状态
         */
        void onForbidStatus(ImLiveForbidStatus.DataBean data, boolean forbidNode);

        /**
         * 直播间公告
         *
         * @param data 公告内容
         */
        void onAnnouncement(ImLiveAnnouncement.DataBean data);

        /**
         * 聊天室解散
         */
        void onChatRoomDissolved();

        /**
         * 用户被踢出
         *
         * @param data 踢出通知
         */
        void onKickOutNotify(ImLiveKickOutNotify.DataBean data);

        /**
         * 用户被老师踢出
         *
         * @param data 踢出通知
         */
        void onKickOutNotifyByTeacher(ImLiveKickOutNotifyByTeacher.DataBean data);

        /**
         * 异常断线人数
         *
         * @param number 人数
         */
        void onUsersOffline(int number);

        /**
         * 用户进出,需要做判断离开/进入
         *
         * @param data 用户进场信息
         */
        void onUserInOutNotify(ImLiveUserInOutNotify.DataBean data);

        /**
         * 发送消息res
         */
        void onSendMsgSuccess(ImLiveSendMsgRes.DataBean data);

        /**
         * 发送消息失败res
         */
        void onSendMsgFailed(int result, ImLiveSendMsgRes.DataBean data);

        /**
         * 收到用户消息
         */
        void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean data);

        /**
         * 错误回调
         */
        void onError(int result, String msg);

        /**
         * 连接状态变更
         */
        void onStateChanged(WebSocketClient.State state);
    }

    /**
     * 当访问模式为第三方，初始化sdk时生成的对象
     *
     */
    public ImLiveChannel(ImLiveListener listener, Context context,
                         String host, long heartbeatInterval, AuthResult authResult,long liveId) {
        // loginToken is not set here. platformParam is taken from authResult only when its mode is
        // THIRD_PARTY, and that is what makes onConnected use the platform login.
        super(context, heartbeatInterval);
        this.setHost(host);
        this.listener = listener;
        this.liveId = liveId;
        if(authResult.getMode()== LauncherMode.THIRD_PARTY){
            // The cast relies on THIRD_PARTY results being PlatformInitParam instances.
            platformParam=(PlatformInitParam)authResult;
        }
    }

    /**
     * 发送消息
     */
    public void sendChatMessage(String message) {
        //封装数据
        ImLiveSendMsgReq.DataBean data = new ImLiveSendMsgReq.DataBean();
        data.setLiveId(liveId);
        data.setMsgData(message);
        // Message type 1 and cmd 4; the server's cmd 4 reply is handled by handleSendMsgRes.
        data.setMsgType(1);
        // userToken is null until a successful login.
        data.setUserToken(userToken);
        //封装请求
        ImLiveSendMsgReq request = new ImLiveSendMsgReq(4, data);

        send(request);
    }

}
