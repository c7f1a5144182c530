/*
 * Fetches a replay token from the server once room parameters arrive and passes it to the view
 * callback as the sign. Make-up (marked-point) sessions post playWebcastId to the make-up
 * endpoint. Other sessions post the teach unit id to the plain replay endpoint, except level
 * tests, which send no request. Both replies are parsed the same way. The token at
 * resultMessage.token is forwarded only when classNumber is non-empty and the inherited callback
 * is set, and network or parse failures show the same retry toast.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BaijiaReplayTokenLoader extends BaseVideoPresenter {

    public BaijiaReplayTokenLoader(Context context, VideoDataView callback, boolean isFinished) {
        super(context, callback, isFinished);
    }

    @Override
    public void onRoomParamsReady(final String classNumber, String liveUserNumber, String nickname, long recommendTeachUnitId, int userType, boolean isLevelTest, int module, boolean isMarkpoint, String playWebcastId, final boolean isFinished) {
        // The make-up branch is checked first, so isLevelTest has no effect when isMarkpoint is
        // true.
        if (isMarkpoint) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl("mobile_uc/live/getBaijiaRepalyTokenForMakeUp.action");
            postBuilder.putValue("playWebcastId", playWebcastId);
            postBuilder.build().execute(new RawJsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("BaijiaReplay", "baijia getToken: " + e.toString());
                    showToast("服务请求超时，请退出后尝试重新进入");
                }

                @Override
                public void onResponse(JSONObject root, int flag) {

                    // A null body is dropped without a toast, so the view gets neither a sign nor
                    // an error message.
                    if (root == null) {
                        return;
                    }
                    try {
                        // getJSONObject and getString throw JSONException when a key is missing,
                        // which lands in the catch below and shows the toast.
                        JSONObject resultMessage = root.getJSONObject("resultMessage");
                        String token = resultMessage.getString("token");
                        Log.e("BaijiaReplay", "token received, classNumber :" + classNumber);

                        // classNumber is not sent in the request. It only gates delivery, so an
                        // empty room number discards a valid token.
                        if (TextUtils.isEmpty(classNumber) || callback == null) {
                            return;
                        }

                        if (callback != null) {
                            // The token goes in the sign slot and the second argument is always an
                            // empty string.
                            callback.onSignReady(token,"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("服务请求超时，请退出后尝试重新进入");
                    }
                }
            });
            // Without this return, a make-up session would also fall through and fire the
            // teach-unit request.
            return;
        }
        // For level tests no request is made, so onSignReady is never called from here.
        if (isLevelTest) {
            return;
        }

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/live/getBaijiaRepalyToken.action");
        // The id is stringified by concatenation, for example 1024 becomes "1024".
        postBuilder.putValue("teachUnitId", recommendTeachUnitId + "");
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("BaijiaReplay", "baijia getToken: " + e.toString());
                showToast("服务请求超时，请退出后尝试重新进入");
            }

            @Override
            public void onResponse(JSONObject root, int flag) {

                if (root == null) {
                    return;
                }
                try {
                    JSONObject resultMessage = root.getJSONObject("resultMessage");
                    String token = resultMessage.getString("token");
                    Log.e("BaijiaReplay", "token received, classNumber :" + classNumber);

                    if (TextUtils.isEmpty(classNumber) || callback == null) {
                        return;
                    }

                    if (callback != null) {
                        callback.onSignReady(token,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("服务请求超时，请退出后尝试重新进入");
                }
            }
        });
    }
}
