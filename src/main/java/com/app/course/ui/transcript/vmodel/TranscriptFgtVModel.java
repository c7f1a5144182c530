/*
 * Fetches the score for one admission ticket and passes it to the owning transcript fragment. A
 * POST to exam/app/getScoreById carries the current user's id, the package id, the ticket id and,
 * when non-zero, the order detail id. A successful reply has its resultMessage object parsed into
 * modelScore and shown with fragment.showScores. An rs of 0 or a transport failure calls
 * fragment.onError instead.
 */
package com.app.course.ui.transcript.vmodel;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.course.CourseTitleModel;
import com.app.course.entity.TranscriptScoreModel;
import com.app.course.ui.transcript.TranscriptFragment;

import okhttp3.Call;

import org.json.JSONObject;

public class TranscriptFgtVModel extends CourseTitleModel {
    /**
     * Read once in the constructor from fragment.getContext(); it is used only to look up the
     * current user's id when a request is built.
     */
    private Context context;
    private TranscriptFragment fragment;

    /**
     * Overwritten by every response that reaches the parse step, so it becomes null when parsing
     * yields null.
     */
    public TranscriptScoreModel modelScore;

    public TranscriptFgtVModel(TranscriptFragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public void queryScoreByTicketId(int packageId, String ticketId, int ordDetailId) {
        String log = "queryScoreByTicketId: 根据准考证号查询成绩 packageId =" + packageId + " ticketId=" + ticketId + " ordDetailId =" + ordDetailId;

        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ServerConfig.getFeedbackUrl() + "exam/app/getScoreById");
        requestBuilder.putInt("id", AccountUtils.getUserIdInt(context));
        requestBuilder.putInt("packageId", packageId);
        requestBuilder.putValue("ticketId", (Object) ticketId);
        // An ordDetailId of 0 leaves the field out of the request rather than sending 0.
        if (ordDetailId != 0)
            requestBuilder.putInt("ordDetailId", ordDetailId);

        requestBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryScoreByTicketId: onResponse" + response;
                int rs = response.optInt("rs");
                // optInt returns 0 when rs is missing, so a reply without rs is also treated as a
                // failure.
                if (rs == 0) {
                    fragment.onError();
                    return;
                }
                JSONObject jsonObject = response.optJSONObject("resultMessage");
                // A missing or non-object resultMessage ends the callback without telling the
                // fragment, so its current display stays as it is.
                if (jsonObject == null)
                    return;
                modelScore = JsonUtils.fromJson(jsonObject.toString(), TranscriptScoreModel.class);
                if (modelScore == null)
                    return;

                fragment.showScores(modelScore);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.onError();
            }
        });
    }
}
