/*
 * Loads a question and its answers one page at a time and pushes the results into a
 * QuestionDetailActivity. It also deletes the question and records shares. loadAnswers stores
 * questionId, and the refresh listener and deleteQuestion reuse it, so a load must come first. The
 * listener and loadAnswers share pageIndex and pageCount: the server's reply overwrites both, and
 * pull-up decides from them whether more answers exist. Deletion goes through showDeleteDialog and
 * then deleteQuestion, which closes the screen on success.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class QuestionDetailPresenter {
    private QuestionDetailActivity activity;

    private AlertDialog dialog = null;

    /**
     * Stored by each loadAnswers call and reused by the refresh listener and deleteQuestion.
     */
    private int questionId;
    /**
     * Holds the last question parsed from a successful load; showDeleteDialog reads its answer
     * list, so it is null until then.
     */
    private AskEntity question = null;

    private QuestionDeleteListener deleteListener = null;

    // 限制加载回答
    private int pageIndex = 0;
    /**
     * pageIndex is the last page the server returned and pageCount its total; requests ask for
     * pageIndex + 1, pageSize answers at a time.
     */
    private int pageCount = 0;
    private int pageSize = 10;

    public QuestionDetailPresenter(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public interface QuestionDeleteListener {
        void onDeleted();
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Resetting to 0 makes the reload fetch page 1, and the old answers are cleared first
            // so they are not kept alongside it.
            pageIndex = 0;
            activity.clearAnswers();
            // loadAnswers returns before its reply arrives, so the completeRefresh below runs
            // immediately; onResponse calls it again.
            loadAnswers(questionId);
            //刷新完成
            activity.completeRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Another page is fetched only while pageIndex is below pageCount, for example 3 of 4
            // loads page 4, while 4 of 4 ends the gesture with the no-more toast.
            if (pageIndex < pageCount) {
                loadAnswers(questionId);
            } else {
                activity.completeRefresh();
                ToastUtils.showShort(activity, "没有更多回答了!");
            }

        }
    };

    public void loadAnswers(int questionId) {
        this.questionId = questionId;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.QUESTION_DETAIL);
        builder.putIntString("questionId", questionId);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.addDeviceInfo(activity);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putValue("reqTime", TimeUtils.formatDateTimeDefault(System.currentTimeMillis()));
        builder.putIntString("pageSize", pageSize);
        // With pageIndex as the last page received, 0 asks for page 1.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply can come after the screen has closed, so nothing is touched if the
                // activity is null or finishing.
                if(activity == null) return;
                if(activity.isFinishing()) return;
                ToastUtils.showShort(activity, "网络异常");
                activity.completeRefresh();
                activity.hideFooter();
                activity.disableShare();
                // pageIndex 0 means no page has loaded yet, at start or after a pull-down reset,
                // so only then does the no-network view replace the list.
                if (pageIndex == 0) {
                    activity.showNoNetwork();
                }
            }

            @Override
            public void onResponse(JSONObject responseObject, int id) {
                activity.completeRefresh();
                if (responseObject == null) {
                    return;
                }
                if (responseObject.optInt("rs") == 1) {
                    activity.showContent();
                    //可以分享
                    activity.enableShare();
                    if (null == responseObject.optJSONObject("resultMessage")) {
                        return;
                    }
                    // The server's numbers overwrite the local ones so the next pull-up continues
                    // from them.
                    pageIndex = responseObject.optJSONObject("resultMessage").optInt("pageIndex");
                    pageCount = responseObject.optJSONObject("resultMessage").optInt("pageCount");
                    // Traced: 4 of 4 hides the footer; 2 of 4 shows it loading; 1 of 0 also shows
                    // it since pageIndex is 1; 5 of 4 hides it and returns, leaving the question
                    // unbound.
                    if (pageIndex == pageCount) {
                        activity.hideFooter();
                    } else if (pageIndex <= pageCount || pageIndex == 1) {
                        activity.showFooterLoading();
                    } else {
                        activity.hideFooter();
                        return;
                    }
                    // The question and its page of answers come from the same resultMessage.
                    question = AskEntity.parseJsonObject(responseObject.optJSONObject("resultMessage"));
                    activity.showQuestion(question);
                } else if (responseObject.optInt("rs") == 0) {
                    //不能分享
                    activity.disableShare();
                    // On rs 0 sharing is disabled and the empty view shown; other rs values change
                    // nothing.
                    activity.hideFooter();
                    activity.showEmpty();
                }
            }
        });

    }

    public void showDeleteDialog(Context context) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        // question is set only after a successful load, so call this after one; the longer warning
        // is shown only when the question has answers.
        List<AnswerEntity> answers = question.resultList;
        if (answers != null && answers.size() != 0) {
            builder.setContent("删除问题后，问题下所有回答及评论均会被删除，确定删除该问题？");
        } else {
            builder.setContent("问题删除后无法恢复，确定删除？");
        }
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteQuestion();
            }
        });
        // The confirmation is shown only while the activity is not finishing.
        if (!activity.isFinishing()) {
            builder.build().show();
        }
    }

    /**
     * Deletes the question whose id the last loadAnswers call stored.
     */
    private void deleteQuestion() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DELETE_QUESTION);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putIntString("questionId", questionId);
        builder.addDeviceInfo(activity);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showShort(activity, "问题删除失败");
            }

            @Override
            public void onResponse(JSONObject responseObject, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A null body is treated like any rs other than 1, as a failure.
                if (responseObject == null || responseObject.optInt("rs") != 1) {
                    ToastUtils.showShort(activity, "问题删除失败");
                    return;
                }
                if (deleteListener != null) {
                    deleteListener.onDeleted();
                }
                activity.finish();
            }
        });
    }

    /**
     * Sends userId as an int, unlike the other requests; both callbacks are empty, so the outcome
     * is not reported.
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
