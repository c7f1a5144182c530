/*
 * Runs the HTTP side of playback (点播): it logs in to the video service, then keeps the session
 * alive and fetches courseware pages and incremental messages using the session token and room id.
 * login or loginPseudo builds a JSON body and requestLogin posts it. The response is handed to the
 * main thread, where onLoginResponse stores the room id, notifies the PlaybackCallback and starts
 * the HeartbeatManager. The heartbeat timer calls onHeartbeatSend, which posts /video/heartbeat
 * only while loggedIn is true. loggedIn is the shared gate: login success sets it, heartbeat error
 * codes, heartbeat death and the courseware handler's results can clear it, and page and message
 * requests do nothing until it is set.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.norrovel.app.R;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareMessageHandler;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareOperationQueue;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.InnerTokenAuthResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.HeartbeatManager;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReqPlatform;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoLoginRequest;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ShortVideoLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ShortVideoPlatformLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetIncreamentMsgReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetPage;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ThridPartyVideoLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoHttpHeartbeatReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoHttpHeartbeatRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoLoginRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 点播 服务
 */
public class PlaybackChannel implements HeartbeatManager.HeartbeatListener {

    private static final String LOG_TAG = PlaybackChannel.class.getSimpleName();
    /**
     * Parses page and batch response bodies; its boolean result becomes the new loggedIn value.
     */
    private final CoursewareMessageHandler coursewareManager;
    private Context context;
    /**
     * Host listener. release sets it to null, so each path that calls it checks for null first or
     * is reached only after such a check.
     */
    private PlaybackCallback callback;

    /**
     * Created with interval 30. It is started on each successful login and stopped when the server
     * answers a heartbeat with a re-login code.
     */
    private HeartbeatManager heartbeat;

    /**
     * 主线程handler
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Session token. Inner-token login takes it from the auth result; other modes take it from the
     * login response. It is sent with every heartbeat, page and message request.
     */
    private String token;
    /**
     * Room id used by all later requests. After a pseudo login it equals resourceId; otherwise it
     * is the room id returned by login.
     */
    private long roomId;
    /**
     * volatile because the heartbeat response callback clears it on an OkHttp thread, while login
     * and courseware results write it on the main thread.
     */
    private volatile boolean loggedIn;
    /**
     * True from refreshToken asking the host for a refresh until the next successful login
     * response, which then skips onLoginSuccess.
     */
    private boolean refreshing;
    private NetWorkReceiver networkReceiver;
    /**
     * Created lazily by the first requestLogin and reused by every later request.
     */
    private OkHttpClient httpClient;
    /**
     * Set by loginPseudo; 0 means no pseudo-login resource was given.
     */
    private long resourceId;

    /**
     * 刚登录成功后的第一次心跳包发送
     */
    private boolean firstHeartbeat = true;

    public PlaybackChannel(PlaybackCallback callback, Context context) {
        this.context = context;
        this.callback = callback;
        this.coursewareManager = new CoursewareMessageHandler(context, PlayType.PLAYBACK);
        this.heartbeat = new HeartbeatManager(this, 30);
        //注册网络状态监听
        registerNetworkReceiver();
    }

    /**
     * 是否通过伪登录指定了资源id
     */
    private boolean hasResourceId() {
        return resourceId != 0;
    }

    private void refreshToken() {
        LiveLog.debugWithTag(LOG_TAG, ("refreshToken 是否前台：" + AppUtils.isAppForeground()));
        // Asks for a refresh only when the app is in the foreground and the network is connected.
        // Otherwise the call does nothing and loggedIn stays false.
        if (AppUtils.isAppForeground() && NetworkUtils.isConnected()) {
            if (callback != null) {
                refreshing = true;
                callback.onRefreshRequested();
            }
        }
    }

    /**
     * 发送http心跳
     */
    private void sendHeartbeat() {

        // With no callback the client counts as active.
        boolean isActive = callback != null ? callback.isActive() : true;

        // The last field is (isActive || firstHeartbeat) ? 0 : 1. The first heartbeat after a
        // login always sends 0; later ones send 0 while active and 1 while inactive.
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/heartbeat")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(new VideoHttpHeartbeatReq(roomId, token, isActive || firstHeartbeat ? 0 : 1))))
                .build();
        // Cleared after the request is built, so only one heartbeat per login gets the forced 0.
        if (firstHeartbeat) {
            firstHeartbeat = false;
        }
        Callback httpCallback = new Callback() {
            // Network failures are ignored, so a failed beat never resets the missed-beat counter.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                VideoHttpHeartbeatRes heartbeat;
                try {
                    // Runs on OkHttp's thread. A body that fails to read or parse is logged and
                    // the reply is dropped.
                    String body = response.body().string();
                    heartbeat = JsonUtils.fromJson(body, VideoHttpHeartbeatRes.class);
                } catch (Exception e) {
                    heartbeat = null;
                    LiveLog.errorWithTag(LOG_TAG, e);
                }
                if (heartbeat == null) return;
                Error error = heartbeat.getErr();
                // 需要重新登录
                if (error != null && (error.getiCode() == 40002 || error.getiCode() == 40004)) {
                    // Codes 40002 and 40004 end the session. Clearing loggedIn blocks further
                    // requests, and stopping the timer halts onHeartbeatSend until the next login.
                    loggedIn = false;
                    PlaybackChannel.this.heartbeat.stopTimer();
                }

                //成功接收心跳包，重置错误计数器
                if (heartbeat.getHeartBeat() != null && heartbeat.getHeartBeat().getlTimestamp() != 0) {
                    // Only a reply carrying a nonzero heartbeat timestamp counts as received.
                    PlaybackChannel.this.heartbeat.resetMissedBeats();
                }
            }
        };

        httpClient.newCall(request).enqueue(httpCallback);
    }


    /**
     * 注册网络状态监听
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for the SDK's own network-change action, not the system connectivity broadcast.
        filter.addAction("com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE");
        networkReceiver = new NetWorkReceiver();
        if (context != null) context.registerReceiver(networkReceiver, filter);
    }

    /**
     * 网络状态监听广播
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only NETWORK_NO is acted on; any other type, or a missing extra, is ignored.
            NetworkUtils.NetworkType networkType = (NetworkUtils.NetworkType) intent.getSerializableExtra("netType");
            if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                if (callback != null) {
                    callback.onNetworkLost();
                }
            }
        }
    }

    @Override
    public void onHeartbeatDeath() {
        // Only clears the flag. The next requestIncrementalMessages then goes to refreshToken.
        this.loggedIn = false;
    }

    /**
     * 登录响应
     *
     * @param body 响应
     */
    final void onLoginResponse(String body, LauncherMode mode) {
        // Reached on the main thread through requestLogin. Any exception, including one from
        // dereferencing a null parse result, is logged and reported as a generic login error with
        // code 0 and operation 1.
        try {
            VideoLoginRes res = parseLoginResponse(body, mode);

            final Error error = res.getErr();
            if (callback == null) {
                return;
            }
            RoomInfo roomInfo = res.getRoomInfo();
            // Success needs both iCode 0 and a room info. A 0 code without room info falls to the
            // error branch, and with no error object nothing is reported.
            if (res.getiCode() == 0 && roomInfo != null) {
                // A pseudo login replaces both the stored room id and the room info's IM id with
                // the requested resource id, so later requests target that resource.
                if (hasResourceId()) {
                    this.roomId = this.resourceId;
                    roomInfo.setiImId(this.resourceId);
                } else {
                    this.roomId = roomInfo.getiRoomId();
                }
                // During a token refresh the host is not told about the login again; the flag is
                // cleared either way.
                if (!refreshing) {
                    callback.onLoginSuccess(res);
                }
                refreshing = false;
                this.loggedIn = true;
                // Re-armed so the first heartbeat of the new session reports active.
                firstHeartbeat = true;
                heartbeat.start();
                return;
            }

            if (error != null) {
                int code = error.getiCode();
                int operation = error.getOperation();
                String msg = error.getsError();
                if (callback == null) {
                    return;
                }
                handleLoginError(code, operation, msg);
            }
        } catch (Exception e) {
            LiveLog.errorWithTag(LOG_TAG, e);
            if (callback != null) {
                callback.onError(new Error(context.getString(R.string.video_login_error), 0, 1));
            }
        }
    }

    private VideoLoginRes parseLoginResponse(String body, LauncherMode mode) {
        VideoLoginRes res;
        // Inner-token mode already holds its token. Other modes receive it in the third-party
        // response and must store it here, because heartbeat and fetch requests send it.
        if (mode == LauncherMode.INNER_TOKEN) {
            res = JsonUtils.fromJson(body, VideoLoginRes.class);
        } else {
            res = JsonUtils.fromJson(body, ThridPartyVideoLoginRes.class);
            token = ((ThridPartyVideoLoginRes) res).getToken();
        }
        return res;
    }

    public void release() {
        // Unregisters the receiver, drops the context and callback, releases the heartbeat and
        // cancels every queued or running HTTP call. Callbacks still in flight then find callback
        // null.
        if (networkReceiver != null && context != null) context.unregisterReceiver(networkReceiver);
        context = null;
        callback = null;
        if (heartbeat != null) heartbeat.release();
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * 发送心跳包
     */
    @Override
    public void onHeartbeatSend() {
        if (!loggedIn) return;
        sendHeartbeat();
    }

    /**
     * 登录
     */
    public void login(AuthResult auth, ShortVideoLoginParam shortVideoLoginParam) {
        // Inner-token auth sets the token before the body is built, because the body carries it.
        // Other modes send the platform parameters instead, and a non-null short-video param
        // switches to the short-video request type.
        LauncherMode mode = auth.getMode();
        String body;
        if (mode == LauncherMode.INNER_TOKEN) {
            token = ((InnerTokenAuthResult) auth).getToken();
            body = buildLoginBody(shortVideoLoginParam);
        } else {
            PlatformInitParam platformInitParam = (PlatformInitParam) auth;
            body = buildPlatformLoginBody(platformInitParam, shortVideoLoginParam);
        }

        requestLogin(body, mode);
    }

    /**
     * 点播h5伪登录
     *
     * @param auth
     * @param pseudoInitParam
     */
    public void loginPseudo(AuthResult auth, PseudoInitParam pseudoInitParam) {
        PlatformInitParam platformInitParam = (PlatformInitParam) auth;
        // Stored before the request so onLoginResponse can substitute it for the room id.
        this.resourceId = pseudoInitParam.getResource();
        String body = buildPseudoLoginBody(pseudoInitParam, platformInitParam);

        requestLogin(body, auth.getMode());
    }

    private String buildLoginBody(ShortVideoLoginParam params) {
        String body;
        if (params == null) {
            body = JsonUtils.toJson(new LoginReq(token));
        } else {
            body = JsonUtils.toJson(new ShortVideoLoginReq(token, params));
        }
        return body;
    }

    private String buildPlatformLoginBody(PlatformInitParam platformInitParam, ShortVideoLoginParam params) {
        String body;
        if (params == null) {
            body = JsonUtils.toJson(new LoginReqPlatform(platformInitParam));
        } else {
            body = JsonUtils.toJson(new ShortVideoPlatformLoginReq(platformInitParam, params));
        }
        return body;
    }

    private String buildPseudoLoginBody(PseudoInitParam pseudoInitParam, PlatformInitParam platformInitParam) {
        return JsonUtils.toJson(new PseudoLoginRequest(platformInitParam, pseudoInitParam));
    }

    private void requestLogin(String body, final LauncherMode mode) {
        // The client is created on first login; later heartbeat and fetch calls reuse it.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }

        String url = LiveNetEnv.getVideoUrl();
        if (mode == LauncherMode.INNER_TOKEN) {
            url += "/video/login";
        } else {
            url += "/video/thirdLogin";
        }
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build();

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleConnectionError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread; parsing and callbacks then run on the
                // main thread.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoginResponse(body, mode);
                    }
                });
            }
        };
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * 处理连接错误
     *
     * @param e 异常
     */
    private void handleConnectionError(IOException e) {
        LiveLog.errorWithTag(LOG_TAG, e);
        // A failure whose message is exactly "Socket closed" is only logged. Any other failure
        // posts a network error with code 0 and operation 1 to the main thread.
        if ("Socket closed".equals(e.getMessage())) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(new Error("点播登录错误，请检查您的网络", 0, 1));
                }
            }
        });
    }

    /**
     * 处理登录错误
     *
     * @param code      登录错误码
     * @param operation 错误操作
     * @param msg       错误信息
     */
    private void handleLoginError(int code, int operation, String msg) {

        // Known codes use the server message when it is non-empty, else a fixed default, and an
        // operation of 0 is reported as 1. For example, code 10024 with an empty message and
        // operation 0 gives Error("直播还未结束", 10024, 1). Unknown codes always use the localized
        // resource text and ignore msg.
        switch (code) {
            case 2:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "找不到房间" : msg, code, operation == 0 ? 1 : operation));
                break;
            case 10013:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "获取回放流地址失败" : msg, code, operation == 0 ? 1 : operation));
                break;
            case 10024:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "直播还未结束" : msg, code, operation == 0 ? 1 : operation));
                break;
            case 10027:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "点播视频还未生成" : msg, code, operation == 0 ? 1 : operation));
                break;
            case 40007:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "第三方签名校验错误" : msg, code, operation == 0 ? 1 : operation));
                break;
            case 40008:
                callback.onError(new Error(TextUtils.isEmpty(msg) ? "第三方合作方id不存在" : msg, code, operation == 0 ? 1 : operation));
                break;
            default:
                callback.onError(new Error(context.getString(R.string.video_login_error), code, operation == 0 ? 1 : operation));
                break;
        }
    }

    /**
     * 拉取点播
     *
     * @param pageId 页索引
     */
    public void requestPage(long pageId) {
        if (!loggedIn) return;
        // Clears the shared courseware operation queue before fetching, so operations queued for
        // the earlier position are dropped.
        CoursewareOperationQueue.getInstance().clearQueue();
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/getpage")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(new GetPage(pageId, roomId, token))))
                .build();

        // Failures are ignored and leave loggedIn unchanged.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The handler's result replaces loggedIn, so a false result blocks further
                        // page and message requests until a new login.
                        loggedIn = coursewareManager.handlePage(body);
                    }
                });
            }
        });
    }

    /**
     * 拉取增量消息
     *
     * @param msgIdStart 消息开始索引
     * @param totalCount 数量
     */
    public void requestIncrementalMessages(long msgIdStart, int totalCount) {
        if (!loggedIn) {
            // Without a session this asks the host for a token refresh instead of fetching; the
            // request is dropped, not queued.
            refreshToken();
            return;
        }
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/getincrmsg")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(new GetIncreamentMsgReq(msgIdStart, totalCount, roomId, token))))
                .build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // As with pages, a false result from the batch handler turns the session
                        // off.
                        loggedIn = coursewareManager.handleBatch(body);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 点播 callback
     */
    public interface PlaybackCallback {

        /**
         * 登录成功
         *
         * @param loginRes 登录信息
         */
        void onLoginSuccess(VideoLoginRes loginRes);

        /**
         * 错误（请在UI线程调用）
         *
         * @param error 错误
         */
        void onError(Error error);

        /**
         * 是否处于活跃状态
         */
        boolean isActive();

        /**
         * Invoked by refreshToken. The next successful login after it skips onLoginSuccess.
         */
        void onRefreshRequested();

        /**
         * Invoked when the network-change broadcast reports NETWORK_NO.
         */
        void onNetworkLost();

    }

}
