/*
 * Sends three POST requests for the signed-in user and routes each result to a TranscriptView: a
 * score lookup by ticket, the student info and the share rank. Every request first calls
 * showLoading and then adds the numeric user id and device info. Each request is enqueued
 * asynchronously, and its callback calls back into the view held since construction. Only
 * queryScore keeps state across calls: a counter that limits how many times an empty score result
 * asks the view to query again before it falls back to showing the ticket.
 */
package com.app.course.ui.transcript;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonUtils;
import com.app.course.entity.ShareRankEntity;
import com.app.course.entity.StuInfoEntity;
import com.app.course.entity.TscriptScoreEntity;

import okhttp3.Call;

import org.json.JSONObject;

public class TranscriptPresenter implements Presenter {
    private Context context;
    private TranscriptView view;
    /**
     * Counts empty score results from queries that are not the first one. While the count is below
     * 4 the view is asked to requery, so four requeries happen before the fallback. The count is
     * only ever incremented.
     */
    private int scoreRetryCount;

    public TranscriptPresenter(Context context, TranscriptView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 根据准考证号查询成绩
     */
    public void queryScore(final boolean isInitial, int packageId, final String ticketId, int
            ordDetailId) {
        String message = "queryScoreByTicketId: 根据准考证号查询成绩" + " packageId =" + packageId + " ticketId=" +
                ticketId + " ordDetailId =" + ordDetailId;
        // Without a view no request is sent at all, because every callback path reports back to
        // the view.
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getFeedbackUrl() + "exam/app/getScoreById");
        builder.putInt("id", AccountUtils.getUserIdInt(context));
        builder.putInt("packageId", packageId);
        builder.putValue("ticketId", ticketId);
        builder.addDeviceInfo(context);
        // An ordDetailId of 0 is treated as absent, and the field is left out of the request body.
        if (ordDetailId != 0) {
            builder.putInt("ordDetailId", ordDetailId);
        }
        // The callback reads isInitial and ticketId after the method has returned, which is why
        // both parameters are final.
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "onResponse: " + response;
                // A null body counts as no score, and the ticket that was queried is shown
                // instead.
                if (response == null) {
                    view.showTicket(ticketId);
                } else {
                    TscriptScoreEntity model = JsonUtils.fromJson(response.toString(),
                            TscriptScoreEntity.class);
                    // A parse that yields null is still passed to showScore, so the view must
                    // accept a null model. Only a parsed model with an empty current-score list
                    // falls through to the ticket or retry branch.
                    if (model == null ||
                            !CollectionUtils.isEmpty(model.getCurrentScoreList())) {
                        view.showScore(model);
                    } else {
                        if (isInitial) {
                            // A null ticket id signals the view that no ticket exists, whether
                            // ticketId was null or empty.
                            if (TextUtils.isEmpty(ticketId)) {//刚进入时，界面显示未添加
                                view.showTicket(null);
                            } else {
                                view.showTicket(ticketId);
                            }
                        } else { //获取成绩为空时重新查询，超过重试次数后显示准考证
                            // Worked example: counts 0, 1, 2 and 3 each call requeryScore, and the
                            // fifth empty result sees 4 and shows the ticket. The increment
                            // follows the check, so the count is 5 afterwards.
                            if (scoreRetryCount < 4) {
                                view.requeryScore();
                            } else {
                                view.showTicket(ticketId);
                            }
                            scoreRetryCount++;
                        }
                    }
                }
                // Loading is hidden after every response branch, including the null-body case.
                view.hideLoading();
            }
        });
    }

    /**
     * Fetches the student profile. Unlike the other two requests, its callback reads the server
     * envelope itself, switching on the rs code and taking the payload from resultMessage.
     */
    public void loadStudentInfo() {
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getFeedbackUrl() + "info/app/getStuInfo");
        builder.putInt("id", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "onResponse: " + response;
                if (response == null) {
                    return;
                }
                // optInt yields 0 when rs is missing or not numeric, so such a response takes the
                // default branch and shows the error.
                int rs = response.optInt("rs");
                switch (rs) {
                    case -1:
                        String msg = response.optString("rsdesp");
                        // rs -1 reaches the view through showTicket with the literal marker
                        // "no_permission" instead of a real ticket id.
                        view.showTicket("no_permission");
                        break;
                    case 1:
                        JSONObject msgObject = response.optJSONObject("resultMessage");
                        // A success code with no resultMessage object, or with one that parses to
                        // null, ends without any view call.
                        if (msgObject == null) {
                            return;
                        }
                        StuInfoEntity model = JsonUtils.fromJson(msgObject.toString(),
                                StuInfoEntity.class);
                        if (model == null) {
                            return;
                        }
                        view.showStuInfo(model);
                        break;
                    default:
                        view.showError();
                        break;
                }
            }
        });
    }

    /**
     * Fetches the user's rank and hands the parsed ShareRankEntity to showShareRank.
     */
    public void loadUserRank() {
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getFeedbackUrl() + "info/app/getUserRankInfo");
        builder.putInt("id", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Loading is hidden before the null check, so a null body still clears it but
                // reaches no other view method.
                view.hideLoading();
                String log = "onResponse: " + response;
                if (response == null) {
                    return;
                }
                ShareRankEntity model = JsonUtils.fromJson(response.toString(),
                        ShareRankEntity.class);
                view.showShareRank(model);
            }
        });
    }
}
