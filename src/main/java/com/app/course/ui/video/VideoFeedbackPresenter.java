/*
 * Loads the list of feedback options and submits the chosen option ids to the player service. Both
 * URLs are ServerConfig.getPlayerUrl() plus a fixed path. The option list is parsed and handed to
 * the feedback dialog. The submit result appears only as a toast. Both requests, and both of their
 * response handlers, return early when activity is null.
 */
package com.app.course.ui.video;

import android.app.Activity;

import com.app.core.greendao.entity.FeedbacEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.ui.video.newVideo.dialog.VideoFeedbackDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 反馈辅导类
 */
public class VideoFeedbackPresenter {
    private Activity activity;
    private VideoFeedbackDialog feedbackDialog;

    public VideoFeedbackPresenter(Activity activity, VideoFeedbackDialog dialog) {
        this.activity = activity;
        this.feedbackDialog = dialog;
    }

    /**
     * Of the parameters, only teachUnitId, feedIds and isLive go into the request. The user id,
     * province and city are read from AccountUtils.
     */
    public void submitFeedback(String videoId, long teachUnitId, String sessionId, String sectionId, int[] feedIds, int isLive) {
        if (activity == null)
            return;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getPlayerUrl() + "player-war/comment/app/submitOption");
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        postBuilder.putLong("teachUnitId", teachUnitId);
        // Arrays.toString gives a bracketed, comma-separated list. For example, {3, 7} becomes
        // "[3, 7]", and a null array becomes "null".
        postBuilder.putValue("optionIds", Arrays.toString(feedIds));
        postBuilder.putIntString("isLive", isLive);
        postBuilder.putValue("province", AccountUtils.getProvinceName(activity));
        postBuilder.putValue("city", AccountUtils.getCityName(activity));
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                if (activity == null)
                    return;
                // The toast is posted through runOnUiThread, so it appears on the UI thread
                // whichever thread runs the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(activity, "反馈失败");
                    }
                });
            }

            @Override
            public void onResponse(final JSONObject response, int requestId) {
                if (response == null)
                    return;
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // optInt returns 0 for a missing or non-numeric rs, so that case shows the
                        // failure toast. Only 1 counts as success.
                        if (response.optInt("rs") == 1) {
                            ToastUtils.showShort(activity, "反馈成功");
                        } else {
                            ToastUtils.showShort(activity, "反馈失败");
                        }
                    }
                });
            }
        });
    }

    public void loadOptionList() {
        if (activity == null)
            return;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getPlayerUrl() + "player-war/comment/app/getOptionList");
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        postBuilder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {

            }

            @Override
            public void onResponse(JSONArray response, int requestId) {
                if (response == null)
                    return;
                if (activity == null)
                    return;
                // The array is serialized back to a string and parsed by Gson. The TypeToken keeps
                // the List<FeedbacEntity> element type, which a plain class literal would lose.
                Gson parser = new Gson();
                Type type = new TypeToken<List<FeedbacEntity>>() {
                }.getType();
                List<FeedbacEntity> entities = parser.fromJson(response.toString(), type);
                // A null parse result leaves the dialog's current list as it is.
                if (entities == null)
                    return;
                if(feedbackDialog != null){
                    feedbackDialog.setFeedbackList(entities);
                }
            }
        });
    }
}
