/*
 * Runs the room-control side of a live session over a WebSocket, where every frame is a
 * ClientMsgBody holding a numeric eType and a nested JSON string. On connect it logs in with
 * either an inner token (eType 9) or third-party platform params (eType 23). The AuthResult mode
 * chooses between them, and it also chose the host. Each incoming frame goes to dispatchCommand
 * for live-state events and also to a CoursewareMessageHandler, which is given every eType. The
 * ended flag is set by end-of-live, server errors and failed logins, and it stops the base class
 * from reconnecting; a successful login starts the heartbeat.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.courseware.CoursewareMessageHandler;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.InnerTokenParam;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ChangeCdnNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.HeartBeat;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

import java.util.Date;

/**
 * Requests are ClientMsgBody wrappers whose payload is already a JSON string, so each request is
 * serialized twice.
 */
public class RoomClientChannel extends WebSocketChannel<ClientMsgBody> {
    /**
     * Fixed heartbeat interval handed to the base class in place of a caller-supplied one.
     */
    private static final long HEARTBEAT_INTERVAL = 30;
    private final String TAG = RoomClientChannel.class.getSimpleName();
    /**
     * 是否已结束连接，结束后不再重连
     */
    private boolean ended;
    /**
     * Receives every decoded frame after dispatchCommand; it is created for LIVE playback.
     */
    private CoursewareMessageHandler coursewareChannel;
    /**
     * Decides the host, the login message and which onLoginSuccess overload fires.
     */
    private AuthResult launcher;
    private RoomClientListener listener;

    /**
     * Unlike ImLiveChannel, the caller supplies no host or interval: both come from the launcher
     * and HEARTBEAT_INTERVAL.
     */
    public RoomClientChannel(RoomClientListener listener,
                             Context context, AuthResult launcher) {
        super(context, HEARTBEAT_INTERVAL);
        this.listener = listener;
        initLauncher(launcher);
        coursewareChannel=new CoursewareMessageHandler(context, PlayType.LIVE);
    }

    private void handleBeginLive(String text) {
        BeginLive beginLive = JsonUtils.fromJson(text, BeginLive.class);
        if (listener != null) listener.onBeginLive(beginLive);

    }

    private void handleEndLive(String text) {
        EndLive endLive = JsonUtils.fromJson(text, EndLive.class);
        if (listener != null) listener.onEndLive(endLive);

        //结束连接
        ended = true;
        // ended is already true here, so shouldReconnect returns false when this disconnect
        // happens; the auto-reconnect state is reset afterwards.
        disconnectClient();
        autoReconnect.reset();
    }

    private void handlePauseLive(String text) {
        PauseLive pauseLive = JsonUtils.fromJson(text, PauseLive.class);
        if (listener != null) listener.onPauseLive(pauseLive);
    }

    private void handleContinueLive(String text) {
        ContinueLive continueLive = JsonUtils.fromJson(text, ContinueLive.class);
        if (listener != null) listener.onContinueLive(continueLive);
    }

    private void handleCdnChange(String text) {
        ChangeCdnNotify changeCdnNotify = JsonUtils.fromJson(text, ChangeCdnNotify.class);
        if (listener != null) {
            listener.onCdnChanged(changeCdnNotify);
        }
    }

    private void handleHeartBeat(String text) {
        HeartBeat heartBeatRes = JsonUtils.fromJson(text, HeartBeat.class);
        // Any heartbeat frame from the server clears missed beats, with no result check, and
        // carries the current user count.
        heartbeat.resetMissedBeats();
        if (listener != null) listener.onUserCountUpdated(heartBeatRes.getiUserCount());
    }

    private void handleSuiTangKao(String text) {
        SuiTangKaoNotify suiTangKaoNotify = JsonUtils.fromJson(text, SuiTangKaoNotify.class);
        if (suiTangKaoNotify != null && listener != null) {
            listener.onSuiTangKao(suiTangKaoNotify);
        }
    }

    private void handleError(String text) {
        Error error = JsonUtils.fromJson(text, Error.class);
        if (listener != null) {
            // Codes 10008 and 10034 go to onErrorCode with the bare code; all others go to onError
            // with the full Error.
            if (error.getiCode()==10008||error.getiCode()==10034){//如果是10008或10034直接返回错误码
                listener.onErrorCode(error.getiCode());
            }else{
                listener.onError(error);
            }
        }
        // Every operation value ends the channel; the cases differ only in extra steps. 1 also
        // resets auto-reconnect, 2 does nothing more, 3 also disconnects and resets, and any other
        // value just ends. For example, operation 3 drops the connection at once, while 2 leaves
        // it up but never reconnects.
        int operation = error.getOperation();
        switch (operation) {
            case 1:
                ended = true;
                autoReconnect.reset();
                break;
            case 2:
                ended = true;
                break;
            case 3:
                ended = true;
                disconnectClient();
                autoReconnect.reset();
                break;
            default:
                ended = true;
        }
    }

    @Override
    public void onConnected() {
        //判断launcher mode
        if (launcher.getMode()==LauncherMode.INNER_TOKEN){
            // INNER_TOKEN mode sends eType 9 carrying only the token; the login reply is handled
            // under eType 10001.
            InnerTokenParam innerTokenLauncher=(InnerTokenParam) launcher;
            final LoginReq control = new LoginReq(innerTokenLauncher.getToken());
            send(new ClientMsgBody(9, JsonUtils.toJson(control)));
        }else{
            // Any other mode is sent as the full platform params under eType 23.
            PlatformInitParam platformParam=(PlatformInitParam) launcher;
            send(new ClientMsgBody(23, JsonUtils.toJson(platformParam)));
        }

    }

    @Override
    public void onStateChanged(WebSocketClient.State state) {
        if (listener != null) listener.onStateChanged(state);
    }

    @Override
    public void onHeartbeatSend() {
        // Sends eType 3 with the current time in milliseconds and a zero user count; the real
        // count comes back under eType 10005.
        HeartBeat heart = HeartBeat.builder()
                .withLTimestamp(new Date().getTime())
                .withIUserCount(0)
                .build();

        ClientMsgBody body = new ClientMsgBody(3, JsonUtils.toJson(heart));

        send(body);
    }

    @Override
    public boolean shouldReconnect() {
        // Once ended, the channel never reconnects, even when the base class would allow it.
        return super.shouldReconnect() && !ended;
    }

    private void initLauncher(AuthResult launcher) {
        // The host comes from InnerTokenParam in INNER_TOKEN mode and from
        // LiveNetEnv.getGateWsUrl() otherwise.
        this.launcher = launcher;
        //通过访问模式获取访问url
        setHost(this.launcher.getMode()== LauncherMode.INNER_TOKEN ? ((InnerTokenParam) launcher).getHost() : LiveNetEnv.getGateWsUrl());
    }

    @Override
    public void onTextMessage(String text) {
        ClientMsgBody body = null;
        try {
            // Because of the finally block, dispatchBody runs even when parsing fails; it then
            // receives null and only logs.
            body = JsonUtils.fromJson(text, ClientMsgBody.class);
        } catch (Exception e) {
            LiveLog.errorWithTag(TAG, e);
        } finally {
            dispatchBody(body);
        }
    }

    @Override
    void send(final ClientMsgBody message) {
        // Only the executor check runs on the caller. The connection check runs later on the
        // executor thread, so a frame queued while connected is skipped if the link drops first.
        if (isExecutorUnavailable()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    return;
                }

                String json = JsonUtils.toJson(message);

                client.sendText(json);
            }
        });
    }

    private void dispatchBody(ClientMsgBody body) {
        if (body == null) {
            LiveLog.errorWithTag(TAG, "clientMsgBody is null");
            return;
        }

        try {
            int eType = body.geteType();
            String json = body.getBytes();

            // Both handlers get the same eType and inner JSON. An exception in dispatchCommand
            // skips the courseware handler for that frame.
            dispatchCommand(eType, json);
            //课件消息单独列出，通过coursewareChannel处理
            coursewareChannel.dispatchByType(eType, json);
        } catch (Exception e) {
            LiveLog.errorWithTag(TAG, e);
        }
    }

    private void dispatchCommand(int etype, String json) {
        // eTypes not listed here are ignored, but the courseware handler may still act on them.
        switch (etype) {
            case 10001:
                handleLoginResponse(json);
                break;

            case 10003:
                handleBeginLive(json);
                break;

            case 10004:
                handleEndLive(json);
                break;

            case 10005:
                handleHeartBeat(json);
                break;

            case 10010:
                handleError(json);
                break;

            case 10015:
                handleCdnChange(json);
                break;

            case 10016:
                handlePauseLive(json);
                break;

            case 10017:
                handleContinueLive(json);
                break;

            case 10018:
                handleSuiTangKao(json);
                break;

            default:
                break;
        }
    }

    private void handleLoginResponse(String text) {
        LoginRes loginRes = JsonUtils.fromJson(text, LoginRes.class);
        // Without a listener nothing happens: the heartbeat does not start and ended is not set.
        if (listener != null) {
            if (loginRes.getiCode() == 0) {
                // INNER_TOKEN mode gets the one-argument callback; other modes also receive the
                // launcher.
                if(launcher.getMode()== LauncherMode.INNER_TOKEN) {
                    listener.onLoginSuccess(loginRes);
                }else{
                    listener.onLoginSuccess(loginRes,launcher);
                }
                heartbeat.start();
            } else {
                // A failed login stops reconnection before the failure is reported.
                ended = true;
                handleLoginFailure(loginRes);
            }
        }
    }

    private void handleLoginFailure(LoginRes loginRes) {
        // Each known iCode becomes an Error with text, code and operation; 40003 gets operation 2
        // and every other code gets 1. For example, 40004 yields the token-expired text, code
        // 40004 and operation 1. These Errors go straight to onError, not through handleError, so
        // their operation values trigger nothing here.
        if (loginRes.getiCode() == 2) {
            listener.onError(new Error("直播房间未发现", loginRes.getiCode(), 1));
        } else if (loginRes.getiCode() == 40003) {
            listener.onError(new Error("直播内部服务错误", loginRes.getiCode(), 2));
        } else if (loginRes.getiCode() == 40004) {
            listener.onError(new Error("直播token过期，请退出重进", loginRes.getiCode(), 1));
        }else if(loginRes.getiCode()==40007){
            listener.onError(new Error("第三方签名校验错误", loginRes.getiCode(),1));
        }else if(loginRes.getiCode()==40008){
            listener.onError(new Error("第三方合作方id不存在", loginRes.getiCode(),1));
        } else {
            listener.onError(new Error("直播登录失败", loginRes.getiCode(), 1));
        }
    }

    @Override
    public void close() {
        // Clears the listener before closing; unlike ImLiveChannel, no logout is sent.
        listener = null;
        super.close();
    }

    /**
     * onErrorCode serves only codes 10008 and 10034 from server errors; all other failures,
     * including login failures, use onError.
     */
    public interface RoomClientListener {

        /**
         * 登陆成功
         *以及第三方登进sdk后返回的数据
         * @param loginRes 用户信息
         */
        void onLoginSuccess(LoginRes loginRes,AuthResult launcher);


        /**
         * 登陆成功
         *
         * @param loginRes 用户信息
         */
        void onLoginSuccess(LoginRes loginRes);


        /**
         * 开始直播
         *
         * @param beginLive 直播信息
         */
        void onBeginLive(BeginLive beginLive);

        /**
         * 结束直播
         *
         * @param endLive 结束信息
         */
        void onEndLive(EndLive endLive);


        /**
         * 直播暂停
         *
         * @param pauseLive 直播状态
         */
        void onPauseLive(PauseLive pauseLive);

        /**
         * 直播继续
         *
         * @param continueLive 直播状态
         */
        void onContinueLive(ContinueLive continueLive);

        /**
         * 直播用户人数更新
         *
         * @param iUserCount 用户数目
         */
        void onUserCountUpdated(int iUserCount);

        /**
         * CDN变更通知
         *
         * @param changeCdnNotify 变更通知
         */
        void onCdnChanged(ChangeCdnNotify changeCdnNotify);

        /**
         * 连接状态变更
         *
         * @param state 状态
         */
        void onStateChanged(WebSocketClient.State state);

        /**
         * 错误码回调
         * @param code 错误码
         */
        void onErrorCode(int code);

        /**
         * 服务器返回错误
         *
         * @param error 错误内容
         */
        void onError(Error error);


        /**
         * 随堂考通知
         *
         * @param suiTangKaoNotify 随堂考通知
         */
        void onSuiTangKao(SuiTangKaoNotify suiTangKaoNotify);

    }



}
