/*
 * Implements onRoomParamsReady by fetching a live token and a room id from the player service's
 * mbToken endpoint, then handing both to the view through onSignReady. The request type is makeup
 * when isDiff is set, with diffId replacing liveId. Otherwise it is video when isLiveOrDiffLive is
 * set, and normal in any other case. A missing token or a room id of 0 stops with a toast instead
 * of calling the view.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;

import okhttp3.Call;

import org.json.JSONObject;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;

public class LiveRoomTokenLoader extends BaseVideoPresenter {
    /**
     * Room id from the last reply, stored as text.
     */
    private String liveRoomId;

    public LiveRoomTokenLoader(Context context, VideoDataView dataView, boolean liveMode) {
        super(context, dataView, liveMode);
    }

    @Override
    public void onRoomParamsReady(String liveId, String mbId, String PdfId, long teachunitId,
                                  int category, boolean isSmall, int type, boolean isDiff,
                                  String diffId, boolean isLiveOrDiffLive) {
        String liveType = "normal";

        // isDiff is checked first, so it wins when both flags are set.
        if (isDiff) {
            liveType = "makeup";
            liveId = diffId;
        } else if (isLiveOrDiffLive) {
            liveType = "video";
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getPlayerUrl() + "player-war/player/mbToken");
        builder.putLong("teachUnitId", teachunitId);
        builder.putValue("type", liveType);
        builder.putValue("live_id", liveId);
        builder.addDeviceInfo(context);
        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On an error, shows a toast saying course authentication failed with error code
                // 10001 and passes the exception text to showMessage.
                showToast("课程认证失败，错误码 10001");
                if (callback != null) {
                    callback.showMessage(e.toString());
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                liveToken = jsonObject.optString("liveToken");
                // optInt gives 0 when liveRoomId is missing, which the check below treats as
                // having no room.
                int roomId = jsonObject.optInt("liveRoomId");
                liveRoomId = roomId + "";
                String roomIdText = liveRoomId.replace(" ", "");

                if (liveToken == null || liveToken.equals("")) {
                    showToast("Token为空，请退出后尝试重新进入");
                    return;
                }
                if (roomIdText.equals("0")) {
                    showToast("liveRoomId为空，请退出后尝试重新进入");
                    return;
                }

                if (callback != null) {
                    callback.onSignReady(liveToken, roomIdText);
                }
            }
        });
    }
}
