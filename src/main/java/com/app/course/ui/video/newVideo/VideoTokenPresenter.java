/*
 * Fetches the token or sign that a video room needs and hands it to the view, choosing one of four
 * server requests from the room parameters. Make-up lessons use the make-up join-room endpoint.
 * Free listening uses either the form token endpoint, keyed by live or room id, or the sign
 * endpoint. Every other lesson uses the regular join-room endpoint. Each path reports success
 * through callback.onSignReady with an empty second argument, and errors, where it handles them,
 * through callback.showMessage; every such call is guarded by a null check on callback. The two
 * join-room paths also store the token in the inherited liveToken field.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request2.FormRequestBuilder;

public class VideoTokenPresenter extends BaseVideoPresenter{

    /**
     * Passes all three arguments to BaseVideoPresenter unchanged.
     */
    public VideoTokenPresenter(Context context, VideoDataView dataView, boolean isLiveRoom) {
        super(context, dataView, isLiveRoom);
    }

    /** This presenter serves the talk-fun (zalrerex) lessons, whose free listening takes the zalrerex token. */
    private final boolean useZalreRexToken = true;


    /**
     * Checks isMakeUp before isFreeListen, so a make-up lesson takes the make-up request even when
     * it is also free to listen; for example, isMakeUp true with isFreeListen true still posts to
     * getJoinRoomTokenForMakeUp.action.
     */
    @Override
    public void onRoomParamsReady(String userLoginId, String studyNumber, final String token, final long teachUnitId,
                                     int consumeCoins, final boolean isFreeListen, final int lessonStatus,
                                     boolean isMakeUp, String playWebcastId,boolean isChangeRommNum) {


        if(isMakeUp) {
            //请求 token
            PostBuilder builder = RequestFactory.newPost();
            builder.markUnsafe();
            builder.url(ServerConfig.getPortalUrl() + "player-war/pt_uc/newLive/getJoinRoomTokenForMakeUp.action");
            builder.putValue("userId",studyNumber); //学员学号
            builder.putLong("teachUnitId", teachUnitId); //当前课节ID
            builder.putValue("playWebcastId", playWebcastId); //补课活动ID
            builder.putValue("joinType", "1");
            builder.addDeviceInfo(context);
            // On success the token is read from access_token, while the form endpoint further down
            // answers with accessToken instead.
            builder.build().execute(new JsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The toast appears even when no callback is set; the exception text reaches
                    // the view only when callback is non-null.
                    showToast("课程暂未生成,请先学习其他内容");
                    if (null != callback) {
                        callback.showMessage(e.toString());
                    }
                }
                @Override
                public void onResponse(JSONObject response, int id) {

                    try {
                        // The token is kept on the presenter before the view is told. If
                        // access_token is missing, the view is told through showMessage.
                        VideoTokenPresenter.this.liveToken = response.getString("access_token");
                        String msg = "teachUnitId :" + teachUnitId + " token: " + VideoTokenPresenter.this.liveToken;
                        if (null != callback) {
                            callback.onSignReady(VideoTokenPresenter.this.liveToken,"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.showMessage(e.toString());
                        }
                    }
                }
            });
        } else {
            // Free listen has two sources. With useZalreRexToken set, a form request is keyed by
            // the room or live id; otherwise the sign endpoint is keyed by the teach unit id.
            if (isFreeListen) {
                if(useZalreRexToken){
                    // This builder comes from the request2 factory, not the imported
                    // RequestFactory, and the request gets neither markUnsafe nor device info,
                    // unlike the three PostBuilder requests.
                    FormRequestBuilder builder = com.app.core.net.request2.RequestFactory.newFormBuilder();
                    builder.url(ServerConfig.getApiUrl() + "/bit16/thor/examplecorp/app/freeGetTalkFunToken");
                    // liveMode, inherited from the base presenter, only changes which key carries
                    // userLoginId: liveId in live mode and roomId otherwise; studyNumber travels
                    // under the same uid key in both.
                    if(liveMode){
                        builder.putValue("sunlandUid",studyNumber);
                        builder.putValue("liveId",userLoginId);
                        builder.build().execute(new JsonObjectCallback() {
                            @Override
                            public void onResponse(JSONObject response, int id) {
                                // A null response ends the callback silently, so the view gets
                                // neither a token nor a message.
                                if (response == null) return;
                                String msg = "onResponse: "+response.toString();
                                // optString yields an empty string when accessToken is absent;
                                // that case is reported through showMessage. The presenter's token
                                // field is not updated on this path.
                                String token = response.optString("accessToken");
                                if(null != callback) {
                                    if(token.isEmpty()) {
                                        callback.showMessage(response.toString());
                                        return;
                                    }
                                    callback.onSignReady(token,"");
                                }
                            }
                        });
                    }else{
                        // Same request and response handling as the live branch, except for the
                        // roomId key.
                        builder.putValue("sunlandUid",studyNumber);
                        builder.putValue("roomId",userLoginId);
                        builder.build().execute(new JsonObjectCallback() {
                            @Override
                            public void onResponse(JSONObject response, int id) {
                                if (response == null) return;
                                String msg = "onResponse: "+response.toString();
                                String token = response.optString("accessToken");
                                if(null != callback) {
                                    if(token.isEmpty()) {
                                        callback.showMessage(response.toString());
                                        return;
                                    }
                                    callback.onSignReady(token,"");
                                }
                            }
                        });
                    }
                } else {
                    // The sign request sends studyNumber as userId, teachUnitId as id,
                    // lessonStatus through putIntString, plus device info; the response carries
                    // the sign in resultMessage rather than in a token field.
                    PostBuilder builder = RequestFactory.newPost();
                    builder.markUnsafe();
                    builder.url(ApiUrls.FREE_LISTEN_SIGN_URL);
                    builder.putValue("userId",studyNumber);
                    builder.putLong("id",teachUnitId);
                    builder.putIntString("lessonStatus",lessonStatus);
                    builder.addDeviceInfo(context);
                    builder.build().execute(new RawJsonObjectCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(null != callback)
                                callback.showMessage(e.toString());
                        }

                        @Override
                        public void onResponse(JSONObject response, int id) {
                            if (response == null) return;
                            // optInt yields 0 when rs is missing or not numeric, so only an rs of
                            // 1 delivers the sign; for example, rs 0 or a response without rs ends
                            // here with no message to the view.
                            if(response.optInt("rs") == 1){
                                String videom3u8ToSign = null;
                                try {
                                    videom3u8ToSign = response.getString("resultMessage");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(null != callback) {
                                    callback.onSignReady(videom3u8ToSign,"");
                                }
                            }
                        }
                    });
                }
            }else{
                // For a regular lesson, joinType is the string 1 in live mode and 0 otherwise, so
                // a non-live room with teachUnitId 42 posts userId, teachUnitId 42 and joinType 0.
                String jointype = "1";
                PostBuilder builder = RequestFactory.newPost();
                builder.markUnsafe();
                builder.url(ServerConfig.getPortalUrl() + "player-war/pt_uc/newLive/getJoinRoomToken.action");
                builder.putValue("userId",studyNumber); //学员学号

                builder.putLong("teachUnitId", teachUnitId); //当前课节ID

                builder.putValue("joinType", liveMode ? jointype : "0");
                builder.addDeviceInfo(context);
                builder.build().execute(new JsonObjectCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure shows a toast regardless of callback, as on the make-up path,
                        // and forwards the exception text when a callback is set.
                        showToast("服务请求超时，请退出后尝试重新进入");
                        if (null != callback) {
                            callback.showMessage(e.toString());
                        }
                    }
                    @Override
                    public void onResponse(JSONObject response, int id) {

                        try {
                            // A missing access_token is reported to the view through
                            // showMessage.
                            VideoTokenPresenter.this.liveToken = response.getString("access_token");
                            String msg = "teachUnitId :" + teachUnitId + " token: " + VideoTokenPresenter.this.liveToken;

                            if (null != callback) {
                                callback.onSignReady(VideoTokenPresenter.this.liveToken,"");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null != callback) {
                                callback.showMessage(e.toString());
                            }
                        }
                    }
                });
            }
        }
    }
}
