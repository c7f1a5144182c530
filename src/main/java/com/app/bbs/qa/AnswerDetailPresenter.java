/*
 * Loads an answer and its comments one page at a time and pushes the results into an
 * AnswerDetailActivity. It also deletes the answer, posts comments and records shares.
 * loadComments stores answerId, and the refresh listener and deleteAnswer reuse it, so a load must
 * come first. The listener and loadComments share pageIndex and pageCount: the server's reply
 * overwrites both, and pull-up decides from them whether another page exists. Deletion runs in two
 * steps: showDeleteDialog asks for confirmation, then deleteAnswer tells the listener and closes
 * the screen on success.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.AnswerCommentEntity;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AnswerDetailPresenter {
    private AnswerDetailActivity activity;

    /**
     * Kept so both delete callbacks can dismiss the confirmation; it is set only when
     * showDeleteDialog actually shows it.
     */
    private BaseDialog dialog = null;

    /**
     * Holds the last answer parsed from a successful load; showDeleteDialog reads its comment
     * list, so it stays null until a load succeeds.
     */
    private AnswerEntity answer = null;
    /**
     * Set by every loadComments call and reused by the refresh listener and deleteAnswer.
     */
    private int answerId;

    private AnswerDeleteListener deleteListener = null;

    // 限制加载评论
    private int pageIndex = 0;
    /**
     * pageIndex is the last page the server reported and pageCount its total; each request asks
     * for pageIndex + 1, pageSize items at a time.
     */
    private int pageCount = 0;
    private int pageSize = 10;

    public AnswerDetailPresenter(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    public interface AnswerDeleteListener {
        void onDeleted();
    }

    /**
     * The next loadComments requests this value plus one, so setting 0 restarts from page 1.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Resetting to 0 makes the reload ask for page 1, and the list is cleared first so
            // page 1 is not appended to the old comments.
            pageIndex = 0;
            activity.clearComments();
            // loadComments is asynchronous, so the refresh-complete call below runs before the
            // reply arrives; onResponse calls refreshComments again.
            loadComments(answerId);
            //刷新完成
            activity.refreshComments();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // A further page exists only while the server's last pageIndex is below pageCount: 2
            // of 5 loads page 3, while 5 of 5 just ends the gesture and shows the no-more toast.
            if (pageIndex < pageCount) {
                loadComments(answerId);
            } else {
                activity.refreshComments();
                ToastUtils.showShort(activity, "没有更多评论了!");
            }

        }
    };


    public void loadComments(int answerId) {
        this.answerId = answerId;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.ANSWER_DETAIL);
        builder.putIntString("answerId", answerId);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.addDeviceInfo(activity);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putValue("reqTime", TimeUtils.formatDateTimeDefault(System.currentTimeMillis()));
        builder.putIntString("pageSize", pageSize);
        // Because pageIndex is the last page received, 0 requests page 1 and 2 requests page 3.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "网络异常");
                // Ends both the pull gesture and the footer so the list is not left in a loading
                // state after a failed request.
                activity.refreshComments();
                activity.hideFooter();
            }

            @Override
            public void onResponse(JSONObject responseObject, int id) {
                //刷新完成
                activity.refreshComments();
                // The gesture has already been ended, so a null body leaves the view as it was.
                if (responseObject == null) {
                    return;
                }
                if (responseObject.optInt("rs") == 1) {
                    activity.showContent();
                    //可以分享
                    activity.enableShareButton();
                    if (null == responseObject.optJSONObject("resultMessage")) {
                        return;
                    }
                    // The server's page numbers replace the local ones, so the next pull-up
                    // continues from the page that actually came back.
                    pageIndex = responseObject.optJSONObject("resultMessage").optInt("pageIndex");
                    pageCount = responseObject.optJSONObject("resultMessage").optInt("pageCount");
                    // Traced: 5 of 5 hides the footer; 2 of 5 shows it loading; 1 of 0 also shows
                    // it because pageIndex is 1; 3 of 2 hides it and returns before binding, so
                    // that reply is not shown.
                    if (pageIndex == pageCount) {
                        activity.hideFooter();
                    } else if (pageIndex <= pageCount || pageIndex == 1) {
                        activity.showFooterLoading();
                    } else {
                        activity.hideFooter();
                        return;
                    }
                    // The answer and its page of comments are parsed from the same resultMessage
                    // and handed to the activity.
                    answer = AnswerEntity.parseJsonObject(responseObject.optJSONObject("resultMessage"));
                    activity.bindAnswer(answer);
                } else if (responseObject.optInt("rs") == 0) {
                    //不能分享
                    activity.disableShareButton();
                    // On rs 0 sharing is disabled, the footer hidden and the empty view shown; any
                    // other rs value leaves the screen unchanged.
                    activity.hideFooter();
                    activity.showEmptyView();
                }

            }
        });
    }

    public void showDeleteDialog(Context context) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        // answer is set only by a successful load, so call this after one; the longer warning is
        // chosen only when the loaded answer has comments.
        List<AnswerCommentEntity> comments = answer.resultList;
        if (comments != null && comments.size() != 0) {
            builder.setContent("删除回答后，回答下所有评论均会被删除，确定删除该回答？");
        } else {
            builder.setContent("回答删除后无法恢复，确定删除？");
        }
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAnswer();
            }
        });
        // The dialog is built and kept only while the activity is not finishing.
        if (!activity.isFinishing()) {
            dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * Deletes the answer whose id the last loadComments call stored.
     */
    private void deleteAnswer() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DELETE_ANSWER);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putIntString("answerId", answerId);
        builder.addDeviceInfo(activity);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showShort(activity, "回答删除失败");
            }

            @Override
            public void onResponse(JSONObject responseObject, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A missing body counts as a failure, the same as any rs other than 1.
                if (responseObject == null || responseObject.optInt("rs") != 1) {
                    ToastUtils.showShort(activity, "回答删除失败");
                    return;
                }
                // The listener is told and the screen closed only after the server confirms the
                // delete.
                if (deleteListener != null) {
                    deleteListener.onDeleted();
                }
                activity.finish();
            }
        });
    }

    /**
     * The request takes questionId and answerId from the answer passed in, not from the stored
     * answerId.
     */
    public void postComment(String content, AnswerEntity answer) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.ADD_ANSWER_COMMENT);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putIntString("questionId", answer.questionId);
        builder.putIntString("answerId", answer.answerId);
        builder.putValue("commentContent", content);
        builder.addDeviceInfo(activity);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RsDespCallback() {
            @Override
            public void onRsDesp(String rsDesp) {
                // Shows the server's description only when it is not empty.
                if (!TextUtils.isEmpty(rsDesp)) {
                    ToastUtils.showShort(activity, rsDesp);
                }
            }

            @Override
            public void onAfter(int id) {
                // The activity's progress dialog is ended in this after-request hook rather than
                // in each outcome.
                activity.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is reported to the activity through onCommentSent.
                activity.onCommentSent();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A refusal (rs not 1) has already shown its rsdesp; only a failed request gets this.
                if (e instanceof IOException) {
                    ToastUtils.showShort(activity, "网络异常");
                }
            }
        });
    }

    /**
     * userId is sent here as an int, while the other requests send the string form; both callbacks
     * are empty, so the result is ignored.
     */
    public void recordShare(int serviceId, int serviceType, String shareSource) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.RECORD_SHARE);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.putIntString("serviceId", serviceId);
        builder.putIntString("serviceType", serviceType);
        //操作类型为分享
        builder.putIntString("operateType", 1);
        builder.putValue("shareSource", shareSource);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {
            }
        });
    }
}
