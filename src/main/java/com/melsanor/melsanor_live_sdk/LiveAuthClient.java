/*
 * Validates auth input, posts a JSON login request with OkHttp, and returns either a websocket
 * host and token or an error through AuthCallback. authenticate runs its argument checks
 * synchronously. It then picks the live or video base URL from LiveNetEnv and enqueues a POST to
 * that URL plus "/auth". The network or parse result arrives on an OkHttp worker thread and is
 * re-posted to the main looper through mainHandler. All calls share one OkHttpClient per instance,
 * so cancelAll affects every request still queued or running on this client.
 */
package com.melsanor.melsanor_live_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LiveAuthReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LiveAuthRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 鉴权客户端
 */
public class LiveAuthClient {
    /**
     * These are the errCode values. ERR_LIVE_ID_EMPTY also covers a "0" or non-numeric invitation,
     * and a server refusal passes the server's rs value instead of any of these.
     */
    private static final int ERR_NETWORK = 10001;
    private static final int ERR_DATA = 10002;
    private static final int ERR_TOKEN_EMPTY = 10033;
    private static final int ERR_LIVE_ID_EMPTY = 10044;

    /**
     * Bound to the main looper, so every asynchronous callback below runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient httpClient;

    /**
     * Each authenticate call ends in at most one of these methods. There is none when the callback
     * is null or when a network failure's message is "Socket closed".
     */
    public interface AuthCallback {
        void onSuccess(String host, String token);
        void onError(String errMsg, Exception e, int errCode);
    }

    public LiveAuthClient() {
        httpClient = new OkHttpClient();
    }

    /**
     * 开始鉴权
     * @param isLive 是否为直播课
     * @param isLiveId 是否通过 liveId 获取
     * @param token 用户 token
     * @param userId 用户标识
     * @param invitation liveId 或邀请码
     * @param callback 回调
     */
    public void authenticate(final boolean isLive, final boolean isLiveId, String token, String userId, final String invitation, final AuthCallback callback) {
        // The checks run in this order: token, then invitation, then the "0" value, then (for a
        // liveId) a value that is not a number. These failures call the callback at once on the
        // caller's thread, not through mainHandler.
        if (StringUtils.isTrimEmpty(token)) {
            String tokenErrorMsg = "Token can not be empty";
            if (callback != null) {
                callback.onError(tokenErrorMsg, new Exception(tokenErrorMsg), ERR_TOKEN_EMPTY);
            }

            return;
        }

        if (StringUtils.isTrimEmpty(invitation)) {
            if (callback != null) {
                String msg = isLiveId ? "LiveId can not be empty" : "InviteCode can not be empty";
                callback.onError(msg, new Exception(msg), ERR_LIVE_ID_EMPTY);
            }

            return;
        }

        if ("0".equals(invitation)) {
            if (callback != null) {
                String msg = isLiveId ? "LiveId can not be 0" : "InviteCode can not be 0";
                callback.onError(msg, new Exception(msg), ERR_LIVE_ID_EMPTY);
            }

            return;
        }

        String url = "";
        if (isLive) {
            url = LiveNetEnv.getLiveUrl();
        } else {
            url = LiveNetEnv.getVideoUrl();
        }

        // platformType follows isLive, the same flag that chose the base URL, so the URL and the
        // request body agree.
        String platformType = isLive ? "live": "video";
        LiveAuthReq request = null;
        if (isLiveId) {
            // The first constructor argument is 2 on the liveId path and 3 on the invite-code
            // path, and the remaining arguments match.
            request = new LiveAuthReq(2, token, userId, platformType, 1);
            // A liveId that is not a decimal long is reported through the callback.
            try {
                request.setLiveId(Long.valueOf(invitation));
            } catch (NumberFormatException e) {
                if (callback != null) {
                    String msg = "LiveId is invalid";
                    callback.onError(msg, e, ERR_LIVE_ID_EMPTY);
                }

                return;
            }
        } else {
            request = new LiveAuthReq(3, token, userId, platformType, 1);
            request.setInvitation(invitation);
        }

        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        // The request object is serialised by JsonUtils and sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(contentType, JsonUtils.toJson(request));
        Request req = new Request.Builder()
                .url(url + "/auth")
                .post(body)
                .build();
        // enqueue returns at once and the callback runs on an OkHttp thread, which is why every
        // result below goes through mainHandler.
        httpClient.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                // Only a message of exactly "Socket closed" is swallowed without a callback. Any
                // other IOException reaches the caller as ERR_NETWORK.
                String message = e.getMessage();
                if (!"Socket closed".equals(message)) {  // 排除主动取消的情况
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError("认证失败, 请检查您的网络", e, ERR_NETWORK);
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A null body, a parse failure or a null parse result makes a line here throw,
                    // and the catch below reports it as ERR_DATA.
                    LiveAuthRes res = JsonUtils.fromJson(response.body().string(), LiveAuthRes.class);
                    // A non-zero rs is a server refusal: rs becomes the errCode, and the server's
                    // error text becomes the exception message.
                    if (res.getRs() != 0) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError("认证失败，错误码: " + res.getRs(), new Exception(res.getError()), res.getRs());
                                }
                            }
                        });

                        return;
                    }

                    // host is the environment prefix joined with addr, so addr itself is checked
                    // for emptiness.
                    final String host = LiveNetEnv.getWssScheme() + "//" + res.getAddr();
                    // This token is the one the server issued and shadows the user token
                    // parameter; onSuccess passes on this one.
                    final String token = res.getToken();
                    if (TextUtils.isEmpty(res.getAddr()) || TextUtils.isEmpty(token)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError("服务器返回数据异常", new Exception("websocket host or liveToken can not be empty!"), ERR_DATA);
                                }
                            }
                        });

                        return;
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(host, token);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError("服务器返回数据异常", e, ERR_DATA);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Cancels every queued and running call made through this instance's OkHttpClient.
     */
    public void cancelAll() {
        httpClient.dispatcher().cancelAll();
    }
}
