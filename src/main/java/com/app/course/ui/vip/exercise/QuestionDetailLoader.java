/*
 * Requests pages of question details from two endpoints that take the same parameters and reports
 * each reply to a single `QuestionDetailListener`. The wrong-question request parses its reply
 * with Gson and passes the entity on. The general request instead stores the raw JSON in
 * preferences and calls the listener with null, so that listener must read the stored copy itself.
 * Errors and null replies are dropped without a call, and `setListener` has to be called before
 * any reply arrives because the listener is called without a check.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;

import okhttp3.Call;

import org.json.JSONObject;

public class QuestionDetailLoader {
    private static final String TAG = "r";
    private QuestionDetailListener listener;
    private Context context;

    public QuestionDetailLoader(Context context) {
        this.context = context;
    }

    /**
     * All numbers are sent as strings, `qids` is passed through unchanged, and `isVisibleCard` is
     * always "0".
     */
    public void loadWrongDetails(int pageSize, int pageNum, int startIndex, int knowId, String qids) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_tiku/retrieveWrongQuestionDetailList");
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putValue("pageSize", String.valueOf(pageSize));
        postBuilder.putValue("pageNum", String.valueOf(pageNum));
        postBuilder.putValue("startIndex", String.valueOf(startIndex));
        postBuilder.putValue("knowledgeTreeId", String.valueOf(knowId));
        postBuilder.putValue("userQuestionIds", qids);
        postBuilder.putValue("isVisibleCard", "0");
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "getWrongDetailList: json----->" + jsonObject;
                if (jsonObject == null) {
                    return;
                }
                // The whole JSON object is mapped onto `QuestionDetailEntity` by field name.
                QuestionDetailEntity entity = new com.google.gson.Gson().fromJson(jsonObject.toString(), QuestionDetailEntity.class);
                String entityMessage = "QuestionDetailEntity:  entity--->" + entity.toString();
                listener.onDetailLoaded(entity);
            }
        });
    }

    public void loadQuestionDetails(int pageSize, int pageNum, int startIndex, int knowId, String qids) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_tiku/retrieveQuestionDetailList");
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putValue("pageSize", String.valueOf(pageSize));
        postBuilder.putValue("pageNum", String.valueOf(pageNum));
        postBuilder.putValue("startIndex", String.valueOf(startIndex));
        postBuilder.putValue("knowledgeTreeId", String.valueOf(knowId));
        postBuilder.putValue("userQuestionIds", qids);
        postBuilder.putValue("isVisibleCard", "0");
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                if (jsonObject == null) {
                    return;
                }
                // The reply is stored under the endpoint path as its key, so each successful load
                // overwrites the previous one.
                PreferenceHelper.getInstance(context).putString("mobile_uc/my_tiku/retrieveQuestionDetailList", jsonObject.toString());
                // Null here signals that fresh data is in preferences; no entity is parsed on this
                // path.
                listener.onDetailLoaded(null);
                String message = "getQuestionDetailList: json----->" + jsonObject;

            }
        });
    }

    /**
     * Only one listener is kept; calling this again replaces it.
     */
    public void setListener(QuestionDetailListener listener) {
        this.listener = listener;
    }
}
