/*
 * Requests an entry sign for a room from the server and forwards it to the view callback. The room
 * number, user number, nickname, role and an avatar URL derived from the user number are sent as
 * form values. Unlike the replay-token loader, the request goes out whatever the isLevelTest,
 * module or isReplay flags say.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.DensityUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class BaijiaSignLoader extends BaseVideoPresenter {

    public BaijiaSignLoader(Context context, VideoDataView callback, boolean isFinished) {
        super(context, callback, isFinished);
    }

    @Override
    public void onRoomParamsReady(String classNumber, String liveUserNumber, String nickname, long recommendTeachUnitId, int userType, boolean isLevelTest, int module, boolean isReplay, String playWebcastId, boolean isFinished) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/live/getBaijiaSign.action");
        postBuilder.putValue("room_id", classNumber);
        postBuilder.putValue("user_number", liveUserNumber);
        postBuilder.putValue("user_name", nickname);
        postBuilder.putIntString("user_role", userType);
        // The avatar URL is built by AccountUtils.buildApiUrl from the live user number.
        postBuilder.putValue("user_avatar", com.app.core.utils.AccountUtils.buildApiUrl(liveUserNumber + ""));
        postBuilder.build().execute(new RawJsonObjectCallback() {

            // A network failure only shows the retry toast, and onSignReady is not called.
            @Override
            public void onError(Call call, Exception e, int id) {
                String log = "getBaiJiaSign" + e.toString();
                showToast("服务请求超时，请退出后尝试重新进入");
            }

            @Override
            public void onResponse(JSONObject root, int id) {
                if (root == null) {
                    return;
                }


                // optJSONObject gives null for a missing or non-object value, so a malformed reply
                // ends silently here with no toast.
                JSONObject result = root.optJSONObject("resultMessage");
                if (result == null) {
                    return;
                }
                // optString yields an empty string when "sign" is absent, so the callback can
                // receive an empty sign.
                String sign = result.optString("sign");

                    callback.onSignReady(sign,"");
            }
        });
    }
}
