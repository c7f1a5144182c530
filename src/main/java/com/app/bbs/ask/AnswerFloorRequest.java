/*
 * Sends POST requests for a comment's floor of replies and writes what comes back into the shared
 * AnswerFloorViewModel observables. refresh resets paging and calls loadNextPage, which reads the
 * comment id from the view model, sends the next page number, and stores the returned page index,
 * page count and request time so the following call continues from there. The same object also
 * toggles praise, submits and deletes replies, and deletes the comment, reporting back through
 * view-model callbacks and toasts. Every request carries device info and the same fixed channel
 * code.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerFloorRequest {
    /**
     * Sent to the server as reqTime; it starts as the construction time and is replaced by each
     * list response's reqTime. refresh leaves it untouched, so later pages reuse the server's
     * value.
     */
    private String requestTime = "" + System.currentTimeMillis();

    private int pageSize = 30;
    /**
     * pageIndex is the last page received as reported by the server; pageCount starts at 1 so the
     * first loadNextPage passes its guard.
     */
    private int pageIndex = 0;
    private int pageCount = 1;
    /**
     * Guards praiseFloor against overlapping requests; set in the praise callback's onBefore and
     * cleared in its onAfter.
     */
    private boolean isPraising = false;

    private AnswerFloorViewModel viewModel;

    public AnswerFloorRequest(AnswerFloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void refresh(final Context context) {
        // Resetting to 0 of 1 lets the guard in loadNextPage pass and makes the request ask for
        // pageNo 1.
        pageIndex = 0;
        pageCount = 1;
        loadNextPage(context);
    }

    public void loadNextPage(final Context context) {
        // Stops once the server-reported index has reached the count, e.g. pageIndex 3 with
        // pageCount 3 sends nothing more.
        if (pageIndex >= pageCount) {
            return ;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FLOOR_REPLY_LIST);
        builder.putIntString("commentId", viewModel.commentId.get());
        // Pages are requested one-based: after a response reporting pageIndex 1, the next call
        // sends pageNo 2.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.putIntString("pageSize", pageSize);
        builder.putValue("reqTime", requestTime);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // A null body is treated like a failed request, so footerState is set to 3 as in
                // onError below.
                if (response == null) {
                    onError(null, null, 0);
                    return;
                }
                // Each key is read in its own try, so a missing key leaves the earlier value in
                // place instead of skipping the rest of the response.
                try {
                    requestTime = response.getString("reqTime");
                } catch (JSONException e) {}
                try {
                    pageIndex = response.getInt("pageIndex");
                } catch (JSONException e) {}
                try {
                    pageCount = response.getInt("pageCount");
                } catch (JSONException e) {}
                try {
                    // The metadata object fills the floor's header fields, and the resultList rows
                    // are handed to handleList.
                    fillFloorFields(response.getJSONObject("metadata"));
                } catch (JSONException e) {}
                try {
                    viewModel.handleList(response.getJSONArray("resultList"));
                } catch (JSONException e) {}
                // footerState becomes 2 once the last page has been received and 1 while more
                // pages remain; onError uses 3.
                if (pageIndex >= pageCount) {
                    viewModel.footerState.set(2);
                } else {
                    viewModel.footerState.set(1);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // isLoading brackets the request: set here before it is sent and cleared in
                // onAfter, which also sets refreshComplte.
                viewModel.isLoading.set(true);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                viewModel.isLoading.set(false);
                viewModel.refreshComplte.set(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                viewModel.footerState.set(3);
            }
        });
    }

    /**
     * Copies floor metadata into the view model field by field; a key that is missing or of the
     * wrong type is skipped on its own and the matching field keeps its value. isPraise is true
     * only when the server sends 1, and replyCount feeds answerReplyCount.
     */
    void fillFloorFields(JSONObject obj) {
        try {
            viewModel.questionId.set(obj.getInt("questionId"));
        } catch (JSONException e) {}

        try {
            viewModel.answerId.set(obj.getInt("answerId"));
        } catch (JSONException e) {}

        try {
            viewModel.floorContent.set(obj.getString("commentContent"));
        } catch (JSONException e) {}

        try {
            viewModel.userId.set(obj.getInt("userId"));
        } catch (JSONException e) {}

        try {
            viewModel.userNickname.set(obj.getString("userNickname"));
        } catch (JSONException e) {}

        try {
            viewModel.createTime.set(obj.getString("createTime"));
        } catch (JSONException e) {}

        try {
            viewModel.modifyTime.set(obj.getString("modifyTime"));
        } catch (JSONException e) {}

        try {
            viewModel.isPraise.set(obj.getInt("isPraise") == 1);
        } catch (JSONException e) {}

        try {
            viewModel.praiseCount.set(obj.getInt("praiseCount"));
        } catch (JSONException e) {}

        try {
            viewModel.answerReplyCount.set(obj.getInt("replyCount"));
        } catch (JSONException e) {}
    }

    //点赞
    public void praiseFloor(final Context context, int commentId, boolean isPraise) {
        // Drops the call while an earlier praise request is still between onBefore and onAfter.
        if (isPraising) {
            return ;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.PRAISE_FLOOR_COMMENT);
        builder.putIntString("commentId", commentId);
        // The server receives 1 to praise and -1 to withdraw.
        builder.putIntString("isPraise", isPraise ? 1 : -1);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onBefore(Request request, int id) {
                isPraising = true;
            }

            @Override
            public void onAfter(int id) {
                isPraising = false;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // The response body is not read: the local flag is set to the requested value and
                // the count moves by one, e.g. 5 becomes 6 on praise or 4 on withdraw; showPraise
                // is then raised.
                viewModel.isPraise.set(isPraise);
                viewModel.praiseCount.set(viewModel.praiseCount.get() + (isPraise ? 1 : -1));
                viewModel.showPraise.set(true);
            }
        });
    }

    /**
     * Posts a reply inside the floor. replyToReplyId is sent only when non-zero, and a
     * replyToUserId of 0 is replaced by the current user's id. On success onSubmitReplyDone runs;
     * any non-empty server description is shown as a toast.
     */
    public void submitReply(final Context context,
                            int questionId,
                            int answerId,
                            int commentId,
                            int replyToReplyId,
                            int replyToUserId,
                            String replyContent) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.SUBMIT_FLOOR_REPLY);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("questionId", questionId);
        builder.putIntString("answerId", answerId);
        builder.putIntString("commentId", commentId);
        if (replyToReplyId != 0) {
            builder.putIntString("replyToReplyId", replyToReplyId);
        }
        if (replyToUserId == 0) {
            builder.putIntString("replyToUserId", AccountUtils.getUserIdInt(context));
        } else {
            builder.putIntString("replyToUserId", replyToUserId);
        }
        builder.putValue("replyContent", replyContent);
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RsDespCallback() {
            @Override
            public void onResponse(String response, int id) {
                viewModel.onSubmitReplyDone();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onRsDesp(String desp) {
                if (!TextUtils.isEmpty(desp)) {
                    ToastUtils.showShort(context, desp);
                }
            }
        });
    }

    public void deleteReply(final Context context, final JSONObject reply) {
        // Falls back to 0 when the reply object has no readable replyId; the request is still sent
        // with that value.
        int replyId = 0;
        try {
            replyId = reply.getInt("replyId");
        } catch (JSONException e) {}

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DELETE_FLOOR_REPLY);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("replyId", replyId);
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The reply object that was passed in, not the response, is handed to
                // onDeleteDone.
                viewModel.onDeleteDone(reply);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure shows a fixed toast asking the user to try again later.
                ToastUtils.showShort(context, "删除失败，请稍候再试");
            }
        });
    }

    /**
     * Deletes the whole floor comment. A raw callback is used so the rs and rsdesp fields can be
     * read directly: a non-empty rsdesp is shown as a toast, and only rs equal to "1" calls
     * goBack(null).
     */
    public void deleteComment(final Context context, int commentId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DELETE_FLOOR_COMMENT);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("commentId", commentId);
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // A null body or a missing rs key is routed to onError, which takes no action
                // here.
                if (response == null) {
                    onError(null, null, 0);
                    return;
                }
                try {
                    String desp = response.getString("rsdesp");
                    if (!TextUtils.isEmpty(desp)) {
                        ToastUtils.showShort(context, desp);
                    }
                } catch (JSONException e) {}
                try {
                    String rs = response.getString("rs");
                    if (rs != null && rs.equals("1")) {
                        viewModel.goBack(null);
                    }
                } catch (JSONException e) {
                    onError(null, null, 0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
