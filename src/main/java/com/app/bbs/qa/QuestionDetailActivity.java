/*
 * Shows one question and its paged answers in a pull-to-refresh list, with the question header and
 * a loading footer attached to the list. A presenter does the loading and calls back into the
 * public methods here, which switch between the content, empty and no-network states and feed each
 * page of answers into showQuestion. Two adapters share the same header and footer instances: the
 * answer adapter is attached while answers exist, and the no-data adapter is attached when a page
 * brings none and the list is empty. The loadingMore flag stops duplicate page requests from
 * scrolling until the presenter calls showFooterLoading. The toolbar offers back, delete (owner
 * only), share and an answer button whose action depends on whether the user already answered.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答详情界面
 */
@Route(path = "/bbs/questiondetailact")
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate; it stays null until then.
     */
    ImageView ivBack;
    TextView tvTile;
    ImageView ivDelete;
    PostRecyclerView postListView;
    RelativeLayout rlAnswer;
    TextView tvAnswer;
    ImageView ivShare;
    LinearLayout llNull;
    SunlandNoNetworkLayout viewNoNetwork;
    RelativeLayout rlMain;
    ImageView ivAnswer;

    // ---------Member--------
    private QuestionDetailActHeaderView headerView;
    private PostListFooterView footerView;
    private QuestionDetailActAdapter adapter;
    private QuestionDetailActAdapterNoData noDataAdapter;
    private QuestionDetailPresenter presenter;

    // --------Qeustion-------
    private List<AnswerEntity> answerList = new ArrayList<>();
    private AskEntity askEntity;
    private int questionId;
    /**
     * Set when a next page is requested from scrolling and reset only by showFooterLoading, so a
     * page is requested at most once until then.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Binding runs after both the content view and super.onCreate, since the bound views
        // include toolbar ids as well as content ids.
        setContentView(LayoutIds.activity_question_detail);
        super.onCreate(bundle);

        ButterKnife.bind(this);
        // Created before the adapters and listeners, because initListeners reads
        // presenter.refreshListener.
        presenter = new QuestionDetailPresenter(this);

        // initAdapters reads askEntity from the intent, and requestQuestionDetail relies on that
        // value, so this order must be kept.
        initAdapters();
        initListeners();
        requestQuestionDetail();
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_question_detail;
    }

    // ---------Data Request--------

    /**
     * 加载答案更多
     */
    private void setupLoadMore() {
        // Runs on every scroll and decides whether to request the next page of answers.
        postListView.addScrollListener((view, firstVisibleItem, visibleItemCount, totalItemCount,
                                        scrollState) -> {
            RecyclerView recyclerView = view.getRefreshableView();
            if (null == recyclerView) {
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // While the no-data adapter is attached, scrolling never loads more.
            if (!(adapter instanceof QuestionDetailActAdapter)) {
                return;
            }
            QuestionDetailActAdapter detailActAdapter = (QuestionDetailActAdapter) adapter;

            // 是正在加载更多，或者没有内容项，则直接返回
            if (loadingMore || totalItemCount <= detailActAdapter
                    .getHeaderCount() + detailActAdapter.getFooterCount()) {
                // A list holding only the header and footer has no answers to page past, so
                // nothing is requested.
                return;
            }
            // Loads when fewer than 5 items lie below the visible window. For example, with total
            // 22, first visible 10 and 8 visible, 22 - 10 - 8 = 4, so the next page is requested.
            if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                UserActionLog.recordAction(QuestionDetailActivity.this,"upload","QuestionPAGE",questionId);
                presenter.loadAnswers(questionId);
                loadingMore = true;
            }
        });
    }

    /**
     * 获取问答详情
     */
    private void requestQuestionDetail() {
        // Priority order for the id: the parcelable entity, then a non-zero int extra, then a JSON
        // string extra with a questionId field.
        if (null != askEntity) {
            questionId = askEntity.questionId;
        } else {
            if (getIntent().getIntExtra("questionId", 0) != 0) {
                questionId = getIntent().getIntExtra("questionId", 0);
            } else if (getIntent().getStringExtra("questionString") != null) {
                String json = getIntent().getStringExtra("questionString");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // A malformed string or a missing key leaves questionId at 0, and the load
                    // below still runs with 0.
                    questionId = jsonObject.getInt("questionId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The same call is used for the first page and for later pages; the presenter tracks the
        // page index.
        presenter.loadAnswers(questionId);
    }

    // ---------Init--------

    private void initAdapters() {
        // May be null when the activity was started by id; the adapters then receive null too.
        askEntity = getIntent().getParcelableExtra("askEntity");
        tvTile.setText("问答详情");
        headerView = new QuestionDetailActHeaderView(this);
        footerView = new PostListFooterView(this);
        noDataAdapter = new QuestionDetailActAdapterNoData(this, askEntity);
        // The same header and footer instances go into both adapters, and only one adapter is
        // attached to the list at any time.
        noDataAdapter.addHeader(headerView);
        noDataAdapter.addFooter(footerView);
        adapter = new QuestionDetailActAdapter(this, answerList, askEntity);
        adapter.addHeader(headerView);
        adapter.addFooter(footerView);
        // Starts with the answer adapter; showQuestion swaps to the no-data adapter only after a
        // load returns no answers.
        postListView.getRefreshableView().setAdapter(adapter);
    }

    private void initListeners() {
        postListView.setOnRefreshListener(presenter.refreshListener);

        setupLoadMore();
        ivBack.setOnClickListener(this);
        rlAnswer.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * 判断是否可删除
     */
    private void updateDeleteVisibility() {
        // The stored user id is parsed as an int and compared with the poster's id.
        int currentUserId = Integer.parseInt(AccountUtils.getUserId(this));
        // With no question loaded, the delete icon keeps its current visibility.
        if (askEntity != null) {
            if (currentUserId == askEntity.userId) {
                ivDelete.setVisibility(View.VISIBLE);  //可删除
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }
    }

    // ---------Event-------
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.activity_question_detail_rl_answer) {//回答
            if (askEntity == null) {
                return;
            }
            UserActionLog.recordAction(this, "Add answer", "QuestionPAGE");
            // A user who already answered opens that answer by answerId; otherwise the answer
            // editor opens with request code 1, and its result comes back in onActivityResult.
            if (askEntity.isAnswer == true) {
                Intent intent = AnswerDetailActivity.newIntentById(this, askEntity.answerId);
                startActivity(intent);
            } else {
                ARouter.getInstance().build("/bbs/sendAnswer").withInt("questionId", questionId).navigation(this, 1);
            }
        } else if (id == ViewIds.toolbar_question_detail_iv_back) {// Back
            finish();
        } else if (id == ViewIds.toolbar_question_detail_delete) {// Delete
            if (askEntity == null) {
                return;
            }
            // Deletion goes through a presenter dialog rather than acting straight away.
            presenter.showDeleteDialog(this);
        } else if (id == ViewIds.toolbar_question_detail_share) {//分享
            if (askEntity == null) {
                return;
            }
            UserActionLog.recordAction(this,"Share","Share question",questionId);
            showShareDialog();
        }
    }

    // ---------Activity Outer Func--------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, resets paging to the first page, empties the
        // list and reloads, so a new answer appears.
        if (resultCode == RESULT_OK) {
            presenter.setPageIndex(0);
            clearAnswers();
            presenter.loadAnswers(questionId);
            completeRefresh();
        }
    }

    // ---------Common Func--------

    /**
     * 通过askEntity传值启动
     */
    public static Intent createIntent(Context context, AskEntity askEntity) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one read in initAdapters.
        bundle.putParcelable("askEntity", askEntity);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 通过id启动
     */
    public static Intent createIntentById(Context context, int questionId) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionDetailActivity.class);
        // The key must match the one read in requestQuestionDetail; an id of 0 is treated as
        // absent there.
        intent.putExtra("questionId", questionId);
        return intent;
    }


    // --------Public Func------------
    public void showEmpty() {
        // Exactly one of the empty, no-network and main containers is visible after each of these
        // three methods.
        llNull.setVisibility(View.VISIBLE);
        viewNoNetwork.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
    }

    public void showNoNetwork() {
        llNull.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
        // The retry reloads with the questionId resolved at start.
        viewNoNetwork.setOnRefreshListener(() -> presenter.loadAnswers(questionId));
    }

    public void showContent() {
        llNull.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    public void hideFooter() {
        footerView.setVisibility(View.INVISIBLE);
    }

    public void completeRefresh() {
        if (postListView != null) {
            // Posted to the UI thread so the presenter may call it from a background callback.
            runOnUiThread(() -> postListView.onRefreshComplete());
        }
    }

    public void clearAnswers() {
        // Clears and notifies on the UI thread because the answer adapter holds this same list.
        runOnUiThread(() -> {
            if (null != answerList) {
                answerList.clear();
            }
            adapter.notifyDataSetChanged();
        });
    }

    public void enableShare() {
        ivShare.setEnabled(true);
    }

    public void disableShare() {
        ivShare.setEnabled(false);
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        // Re-arms paging, so the next scroll near the end can request another page.
        loadingMore = false;
    }

    public void showQuestion(AskEntity askEntity) {
        // Each loaded page replaces the stored entity, so delete, share and the answer button
        // follow the newest response.
        this.askEntity = askEntity;
        updateDeleteVisibility();
        headerView.setHeaderData(askEntity);
        // A page without answers hides the footer. It also swaps to the no-data adapter, but only
        // if no earlier page brought answers. For example, page one with 10 answers and page two
        // with none keeps the 10 and only hides the footer.
        if (askEntity.resultList == null || askEntity.resultList.size() == 0) {  //没有答案
            if (answerList == null || answerList.size() == 0) {
                postListView.getRefreshableView().setAdapter(noDataAdapter);
                headerView.hideAnswerAndTime();
            }
            hideFooter();
        } else {  //有答案
            // Swaps back to the answer adapter once answers arrive after an empty state and shows
            // the count row again.
            if (postListView.getRefreshableView().getAdapter() instanceof QuestionDetailActAdapterNoData) {
                postListView.getRefreshableView().setAdapter(adapter);
                headerView.showAnswerAndTime();
            }
            // The page is appended, not replaced, which is why onActivityResult clears the list
            // before reloading.
            answerList.addAll(askEntity.resultList);
            adapter.setAnswers(answerList);
        }
        updateAnswerButton(askEntity);
    }

    /**
     * 更新回答按钮
     */
    private void updateAnswerButton(AskEntity askEntity) {
        // The label and icon mirror the branch taken in onClick for the answer button.
        if (askEntity.isAnswer == true) {
            ivAnswer.setVisibility(View.GONE);
            tvAnswer.setText("查看回答");
        } else {
            ivAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setText("我来回答");
        }
    }

    /**
     * 显示分享框
     */
    private void showShareDialog() {
        // Without a resolved id there is nothing to link to, so no dialog is shown.
        if(questionId == 0){
            return;
        }
        JSONObject msg = new JSONObject();
        try {
            // Each put has its own try, so a failure on one key does not stop the other key from
            // being added.
            msg.put("questionId", askEntity.questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            msg.put("userId", askEntity.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<String> imageUrl = new ArrayList<>();
        // The shared image is the poster's avatar URL, built the same way as in the header.
        imageUrl.add(AccountUtils.buildUserUrl(askEntity.userId));

        SunlandShareDialog.Builder shareDialog = new SunlandShareDialog.Builder(this);

        // The question text is the share title, and the link comes from buildShareUrl.
        shareDialog.setTitle(askEntity.content);
        shareDialog.setDescription("回答问题，一起进步，还得悬赏");
        shareDialog.setImageUrls(imageUrl);
        shareDialog.setWebPage(buildShareUrl(askEntity));
        shareDialog.applyMsgParams(msg, 1);
        // Only the two share types handled below report to the presenter; the group type is only
        // logged, and other types do nothing.
        shareDialog.setOnShareClick(shareType -> {
            switch (shareType) {
                case 2://微信好友
                    presenter.recordShare(questionId,5,"Share_weixin");
                    UserActionLog.recordAction(this,"Share weixin","Share question",questionId);
                    break;
                case 4://朋友圈
                    presenter.recordShare(questionId,5,"Share_friends");
                    UserActionLog.recordAction(this,"Share friends","Share question",questionId);
                    break;
                case 1://群组
                    UserActionLog.recordAction(this,"Share success group","Share question",questionId);
                    UserActionLog.recordAction(this,"Share group","Share question",questionId);
                    break;
            }
        });
        shareDialog.build().show();
    }

    /**
     * 构建分享链接
     */
    private String buildShareUrl(AskEntity askEntity) {
        // The base question URL is followed directly by the question id. The query parts below
        // carry the id again, the page type, the current user id and a fixed short code.
        String baseCommentUrl = ServerConfig.getQuestionUrl() + askEntity.questionId;
        String param = "param=" + askEntity.questionId;
        String userid;
        try {
            // If encryption throws, the plain user id is sent instead, so a link is always
            // produced.
            userid = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(this), AesCipher.keyTwo);
        } catch (Exception e) {
            userid = "userid=" + AccountUtils.getUserId(this);
        }
        String pageType = "pagedetail=questiondetail";
        String shorturl = "shorturl=A0yg";
        return DensityUtils.buildUrl(baseCommentUrl, param, pageType, userid, shorturl);
    }
}
