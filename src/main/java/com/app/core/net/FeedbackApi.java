package com.app.core.net;

import android.content.Context;

import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Files a problem report (a type code and a text) with the feedback service; the answer is not awaited.
 */
public class FeedbackApi {

    public static void submitProblemFeedback(Context context, String type, String content) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FEEDBACK_URL);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("type", type);
        builder.putValue("content", content);
        builder.addDeviceInfo(context);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
