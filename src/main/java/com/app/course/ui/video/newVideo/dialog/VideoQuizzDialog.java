/*
 * Shows the quiz papers of one teach unit in a dialog, and sends a tap on a paper either to the
 * quiz screen or to a result dialog. onCreate binds the views, sizes the window, and then
 * initListeners decides whether anything must be loaded. The loading path depends on groupId: when
 * it is empty, fetchTeachUnit first asks the server for it; when TextHelper.isAllDigits accepts
 * it, a paper list fills the RecyclerView from one endpoint, with a second endpoint as fallback;
 * any other value loads a quiz page in the WebView. The needsLoad and urlNotLoaded flags stop
 * loadQuizzes from repeating a load that has already happened.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TextHelper;
import com.app.core.utils.UserActionLog;
import com.app.course.entity.QuizzesPaperEntity;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.ExamEventDispatcher;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;
import com.app.course.ui.video.QuizzesListener;
import com.app.course.ui.video.VideoQuizzesAdapter;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the adapter's item listener, the refresh listener of the no-network layout, and the
 * click listener of the back and more-operation icons; initListeners wires all of them.
 */
public class VideoQuizzDialog extends OutsideTouchDialog implements VideoQuizzesAdapter.OnItemClickListener,
        SunlandNoNetworkLayout.OnRefreshListener, View.OnClickListener {

    private Context context;
    private int teachUnitId;

    private String groupId;

    /**
     * needsLoad turns false once a paper list is shown or fetchTeachUnit loads the page.
     * urlNotLoaded turns false after the first loadUrl in loadQuizzes, so later loadQuizzes calls
     * skip the page. onRefresh checks neither flag.
     */
    private boolean needsLoad = true, urlNotLoaded = true;

    private VideoQuizzesAdapter adapter;
    /**
     * Set only from a parsed server response or from updateQuizzes. onItemClick indexes into it,
     * so its order must match the adapter's.
     */
    private List<QuizzesPaperEntity> quizzesPapers;

    /**
     * Record id of the last completed or marking paper that was tapped, or 0 when its id is not
     * all digits. showResultDialog builds the result dialog with it.
     */
    private int recordId;

    @BindView(ViewIds.fragment_onlive_quizz_webview)
    WebView webView;
    @BindView(ViewIds.fragment_onlive_quizz_list)
    RecyclerView recyclerView;
    @BindView(ViewIds.iv_no_data)
    ImageView ivNoData;
    @BindView(ViewIds.fragment_onlive_quizz_rl_empty)
    RelativeLayout rl_empty;
    @BindView(ViewIds.fragment_onlive_quizz_no_network_layout)
    SunlandNoNetworkLayout sunlandNoNetworkLayout;

    private SunlandLoadingDialog loadingDialog;
    @BindView(ViewIds.iv_more_operation_changeline)
    ImageView ivMoreOperation;

    /**
     * onItemClick returns early while this is null.
     */
    public QuizzesListener quizzesListener;

    /**
     * Read once in the constructor and sent with every request.
     */
    private int userId;
    private QuizzesPaperEntity selectedPaper;

    /**
     * Set to 1 before openQuizzes and to 2 for completed or marking papers; openQuizzes forwards
     * it as "from".
     */
    private int navMode = 1;
    /**
     * 0 places the dialog along the bottom edge and any other value along the right edge; see
     * adjustWindow.
     */
    private int orientation;
    private boolean isOnlive = false;
    /**
     * True only after fetchQuizPapers has filled the list, so papers from the fallback endpoint
     * open with false.
     */
    private boolean isNewQuizzes = false;
    private ExamEventDispatcher examLibrary;
    private String examTitle;
    private ExamResultDialog resultDialog;
    /**
     * resultRecordId and resultPaperName record what resultDialog was built for, so
     * showResultDialog can decide whether to reuse it.
     */
    private int resultRecordId;
    private String resultPaperName;
    @BindView(ViewIds.dialog_back)
    ImageView dialog_back;

    /**
     * Only stores the arguments, because the views do not exist before onCreate. A non-null
     * selectedPaper makes initListeners load even when teachUnitId is 0 or less.
     */
    public VideoQuizzDialog(@NonNull Context context, int themeResId, int teachUnitId, String groupId,
                            boolean isOnlive, String examTitle, int orientation, QuizzesPaperEntity selectedPaper) {
        super(context, themeResId);
        this.context = context;
        this.teachUnitId = teachUnitId;
        this.groupId = groupId;
        userId = AccountUtils.getUserIdInt(context);
        this.isOnlive = isOnlive;
        this.orientation = orientation;
        this.examTitle = examTitle;
        this.selectedPaper = selectedPaper;
    }

    private void initListeners() {
        sunlandNoNetworkLayout.setOnRefreshListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        ivMoreOperation.setOnClickListener(this);
        // Returning the default decision keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view,url);
            }
        });
        dialog_back.setOnClickListener(this);
        // With no preselected paper and no positive teachUnitId there is nothing to query, so the
        // empty view replaces the page.
        if (selectedPaper == null) {
            if (teachUnitId > 0) {
                loadQuizzes();
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }
        } else {
            loadQuizzes();
        }
    }

    /**
     * Must run after binding, because it hides ivMoreOperation. Orientation 0 gives a full-width
     * panel 455 dp tall at the bottom, where the icon is always hidden. Any other value gives a
     * full-height panel 375 dp wide at the right, where the icon is hidden only inside
     * NewVideoOnliveActivity.
     */
    public void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            if (orientation == 0) {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) DensityUtils.dpToPx(context, 455f);
                window.setAttributes(params);
                ivMoreOperation.setVisibility(View.GONE);
            } else {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                params.width = (int) DensityUtils.dpToPx(context, 375f);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                if (context != null && context instanceof NewVideoOnliveActivity) {
                    ivMoreOperation.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Creates one loading dialog on first use and reuses it after that; a call made while it is
     * showing does nothing.
     */
    public void showLoading(){
        if(context == null){
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if(loadingDialog == null){
            loadingDialog = new SunlandLoadingDialog(context);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }
    /**
     * Posts its work to the UI thread because it changes views, and does nothing when context is
     * not an Activity.
     */
    public void loadQuizzes(){
        if(context == null){
            return;
        }
        if(context instanceof Activity){
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once a list or page has loaded, needsLoad is false and this call does
                    // nothing.
                    if(needsLoad){
                        if(TextUtils.isEmpty(groupId)){
                            fetchTeachUnit();
                        }else{
                            if(TextHelper.isAllDigits(groupId)){
                                fetchQuizPapers();
                                webView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.GONE);
                            }else{
                                webView.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                                // With teachUnitId 42 and groupId abc, the query starts with
                                // field1=42&groupId=abc, followed by fixed source parameters and
                                // the account's user id as userNumber.
                                String url = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?" +
                                        "field1=" + teachUnitId + "&" +
                                        "groupId=" + groupId + "&" +
                                        "systemNumber=PORTAL&channelSource=CS_APP_ANDROID&" +
                                        "paperTypeCode=QUIZZES" + "&userNumber=" + AccountUtils.getUserId(getContext());
                                // The flag is cleared even when loadUrl throws, so this path
                                // requests the page at most once per dialog.
                                if (urlNotLoaded) {

                                    try {
                                        webView.loadUrl(url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    urlNotLoaded = false;
                                }
                            }
                        }
                    }

                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // The casts require the dialog to live in a NewVideoOnliveActivity. cancel runs first, and
        // then the activity hides its more-operation panel and button.
        if (v.getId() == ViewIds.iv_more_operation_changeline) {
            cancel();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();
        } else if (v.getId() == ViewIds.dialog_back) {
            cancel();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.video_quizzes_dialog);
        // The order matters: views must be bound before adjustWindow and initListeners touch them,
        // and examLibrary must be set before any result dialog is shown.
        ButterKnife.bind(this);
        examLibrary = ExamEventDispatcher.getInstance();
        adjustWindow();
        initListeners();
    }

    /**
     * Retry from the no-network layout. It routes the same way as loadQuizzes, but it runs on the
     * calling thread and ignores needsLoad and urlNotLoaded, so the page is loaded again on every
     * refresh.
     */
    @Override
    public void onRefresh() {
        if(TextUtils.isEmpty(groupId)){
            fetchTeachUnit();
        }else{
            if(TextHelper.isAllDigits(groupId)){
                webView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.GONE);
                fetchQuizPapers();
            }else{
                webView.setVisibility(View.VISIBLE);
                String url = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?" +
                        "field1=" + teachUnitId + "&" +
                        "groupId=" + groupId + "&" +
                        "systemNumber=PORTAL&channelSource=CS_APP_ANDROID&" +
                        "paperTypeCode=QUIZZES" + "&userNumber=" + AccountUtils.getUserId(getContext());
                try {
                    webView.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Any failure here, whether a network error, a missing resultMessage, or an empty or
     * unparsable quizPapers array, falls back to fetchQuizzesPaperList instead of showing an
     * error.
     */
    public void fetchQuizPapers() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryQuizPaperList");
        builder.putIntString("studentId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fetchQuizzesPaperList();
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {
                    fetchQuizzesPaperList();
                    return;
                }
                JSONObject resultMessage = result.optJSONObject("resultMessage");
                if (resultMessage == null) {

                    fetchQuizzesPaperList();
                    return;
                }
                JSONArray array = resultMessage.optJSONArray("quizPapers");
                if (array == null || array.length() == 0) {

                    fetchQuizzesPaperList();
                    return;
                }
                List<QuizzesPaperEntity> papers = QuizzesPaperEntity.pareQuizzesForJSONArray(array);
                if (papers == null) {

                    fetchQuizzesPaperList();
                    return;
                }
                // The hosting live activity is handed the same list reference.
                if (context instanceof NewVideoOnliveActivity) {
                    ((NewVideoOnliveActivity) context).setQuizzesPapers(papers);
                }
                // Marks the papers as coming from this endpoint; openQuizzes forwards the flag.
                isNewQuizzes = true;
                showNoNetwork(false);
                quizzesPapers = papers;
                rl_empty.setVisibility(View.GONE);
                // Each success sets a new adapter and layout manager, replacing any earlier list.
                adapter = new VideoQuizzesAdapter(context, papers, VideoQuizzDialog.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
                needsLoad = false;
            }

        });
    }

    /**
     * 打开新的试卷页面
     */
    public void openQuizzes() {
        // Requires selectedPaper to be non-null. An empty or non-numeric recordId becomes 0.
        ARouter.getInstance().build("/course/NewVideoQuizzesDialog")
                .withInt("teachUnitId", teachUnitId)
                .withInt("from", navMode)
                .withInt("orientation", orientation)
                .withInt("recordId", !TextHelper.isAllDigits(selectedPaper.getRecordId()) ? 0 : Integer.parseInt(selectedPaper.getRecordId()))
                .withString("paperCode", selectedPaper.getPaperId())
                .withString("courseName", selectedPaper.getPaperName())
                .withString("relId", groupId)
                .withBoolean("isOnlive", isOnlive)
                .withBoolean("isNewQuizzes", isNewQuizzes)
                .navigation();
    }

    /**
     * dismiss can throw IllegalArgumentException when the dialog's window is no longer attached;
     * the exception is logged and not rethrown.
     */
    public void hideLoading(){
        if(context == null){
            return;
        }
        if(loadingDialog != null && loadingDialog.isShowing()){
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("BaseActivity", "hideLoading throws IllegalArgumentException");
            }
        }
    }


    /**
     * Gets groupId from the server, sending teachUnitId as courseId, and then continues down the
     * list branch or the web branch. A null body or a missing resultMessage leaves the views
     * unchanged; an empty quizzesGroupId shows the empty view.
     */
    public void fetchTeachUnit(){

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getTeachUnitById.action");
        builder.putIntString("userId", userId);
        builder.putIntString("courseId", teachUnitId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                showNoNetwork(true);
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {

                    return;
                }
                JSONObject resultMessage = result.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    return;
                }
                String qid = resultMessage.optString("quizzesGroupId");
                if(TextUtils.isEmpty(qid)){
                    rl_empty.setVisibility(View.VISIBLE);
                   return;
                }
                // Stored so that later loadQuizzes, onRefresh and fetchQuizzesPaperList calls use
                // it without repeating this lookup.
                groupId = qid;

                showNoNetwork(false);
                if(TextHelper.isAllDigits(groupId)){
                    webView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.GONE);
                    fetchQuizPapers();
                }else{
                    String url = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?" +
                            "field1=" + teachUnitId + "&" +
                            "groupId=" + groupId + "&" +
                            "systemNumber=PORTAL&channelSource=CS_APP_ANDROID&" +
                            "paperTypeCode=QUIZZES" + "&userNumber=" + AccountUtils.getUserId(getContext());
                    try {
                        webView.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the web branch clears needsLoad here; in the list branch it is cleared
                    // when fetchQuizPapers or its fallback succeeds.
                    needsLoad = false;
                }

            }
        });
    }

    /**
     * Fallback list endpoint, also keyed by groupId. Unlike fetchQuizPapers, a bad or empty answer
     * ends at the empty view, and a network error shows the no-network layout, whose refresh
     * starts routing again through onRefresh.
     */
    public void fetchQuizzesPaperList() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/getQuizzesPaperList");
        builder.putIntString("userId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.putValue("quizzesGroupId", groupId);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNoNetwork(true);
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {

                    rl_empty.setVisibility(View.VISIBLE);
                    return;
                }
                JSONObject resultMessage = result.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    rl_empty.setVisibility(View.VISIBLE);
                    return;
                }
                JSONArray array = resultMessage.optJSONArray("quizzesPaperList");
                if (array == null || array.length() == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    return;
                }
                List<QuizzesPaperEntity> papers = QuizzesPaperEntity.pareQuizzesForJSONArray(array);
                if (papers == null) {
                    rl_empty.setVisibility(View.VISIBLE);
                    return;
                }
                if(context instanceof NewVideoOnliveActivity){
                    ((NewVideoOnliveActivity)context).setQuizzesPapers(papers);
                }
                showNoNetwork(false);
                quizzesPapers = papers;
                rl_empty.setVisibility(View.GONE);
                adapter = new VideoQuizzesAdapter(context, papers, VideoQuizzDialog.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
                // As in fetchQuizPapers, a shown list clears needsLoad so that loadQuizzes will
                // not fetch it again.
                needsLoad = false;
            }

        });
    }
    /**
     * Only stores the value; it takes effect the next time adjustWindow runs.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;

    }

    /**
     * Network callbacks call this, so the visibility change is posted to the UI thread. With a
     * non-Activity context it does nothing.
     */
    public void  showNoNetwork(final boolean visible){
        if(context == null){
            return;
        }
        if(context instanceof Activity){
            ((Activity)context ).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sunlandNoNetworkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Shows the loading dialog for the length of the request. Every outcome, including a network
     * error, an rs of "0", and either hadCourseReward value, ends in showResultDialog with the
     * paper's name, so the response only decides when the dialog appears.
     */
    public void checkCourseReward(String paperId, QuizzesPaperEntity paper) {
        if (context != null) {
            showLoading();
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/getUserHadCourseReward");
        builder.putIntString("userId", userId);
        builder.putValue("paperId", paperId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                showResultDialog(paper.getPaperName());
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                hideLoading();
                if (result == null) {
                    showResultDialog(paper.getPaperName());
                    return;
                }
                String rs = result.optString("rs");
                if (TextUtils.isEmpty(rs)) {
                    showResultDialog(paper.getPaperName());
                    return;
                } else {
                    if ("0".equals(rs)) {
                        showResultDialog(paper.getPaperName());
                        return;
                    }
                }
                JSONObject message = result.optJSONObject("resultMessage");
                if (message == null) {
                    showResultDialog(paper.getPaperName());
                    return;
                }
                int hadcoursereward = message.optInt("hadCourseReward");
                if (hadcoursereward == 0) {
                    showResultDialog(paper.getPaperName());
                } else {
                    showResultDialog(paper.getPaperName());
                }
            }
        });
    }
    /**
     * Ignored when DensityUtils.isNotFastClick() returns false. An out-of-range position, a list not yet
     * loaded or no listener ends here.
     */
    @Override
    public void onItemClick(int position) {
        if (DensityUtils.isNotFastClick()) {
            if (quizzesPapers == null || position >= quizzesPapers.size() || quizzesListener == null) {
                return;
            }
            // The listener is told of the selection before the status check, so it fires even for
            // papers that stop at the next return.
            selectedPaper = quizzesPapers.get(position);
            quizzesListener.onPaperSelected();
            if (selectedPaper == null || TextUtils.isEmpty(selectedPaper.getQuizzesPaperStatusCode())) {
                return;
            }
            if (isOnlive) {
                UserActionLog.recordAction(context, "click_test_choose", "livepage");
            } else {
                UserActionLog.recordAction(context, "click_test_choose", "replaypage");
            }
            if ("COMPLETE".equals(selectedPaper.getQuizzesPaperStatusCode()) || "MARKING".equals(selectedPaper.getQuizzesPaperStatusCode())) {
                //已完成或批改中的试卷查看结果
                navMode = 2;
                // recordId must be set before checkCourseReward, because its callback leads to
                // showResultDialog, which reads this field.
                if (TextHelper.isAllDigits(selectedPaper.getRecordId())) {
                    recordId = Integer.parseInt(selectedPaper.getRecordId());
                } else {
                    recordId = 0;
                }
                checkCourseReward(selectedPaper.getPaperId(), selectedPaper);
            } else {
                // Any other non-empty status opens the paper for answering.
                navMode = 1;
                openQuizzes();
            }
        }
    }

    /**
     * Until this is called, onItemClick ignores every tap.
     */
    public void setQuizzesListener(QuizzesListener quizzesListener) {
        this.quizzesListener = quizzesListener;
    }

    /**
     * Requires a non-null examTitle and an Activity context. The dialog is rebuilt when the
     * recordId or paperName differs from the one it was built with; otherwise it is re-shown.
     */
    public void showResultDialog(String paperName) {
        if (examTitle != null && context != null && context instanceof Activity) {
            if (resultDialog != null && resultRecordId == recordId && TextUtils.equals(resultPaperName, paperName)) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && (!resultDialog.isShowing())) {
                    resultDialog.show();
                }
                return;
            }
            if (resultDialog == null || resultRecordId != recordId || !TextUtils.equals(resultPaperName, paperName)) {
                resultDialog = new ExamResultDialog(context, StyleRes2.reportShareDialogTheme, recordId, teachUnitId, true,
                        paperName, groupId, isOnlive, "QUESTION_EXAM_QUIZZES");
                resultRecordId = recordId;
                resultPaperName = paperName;
            }
            // Showing is skipped while the activity is finishing or destroyed. notifyFinish runs
            // only on the first show of each dialog built.
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && (!resultDialog.isShowing())) {
                examLibrary.notifyFinish();
                resultDialog.show();
            }
        }
    }

    /**
     * Like onClick, this casts context to NewVideoOnliveActivity and has it hide its
     * more-operation panel and button.
     */
    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity) context).hideMoreOperation();
        ((NewVideoOnliveActivity) context).hideMoreOperationButton();
    }

    /**
     * Does nothing until a list has loaded. The adapter and quizzesPapers, which onItemClick
     * reads, both get the new list.
     */
    public void updateQuizzes(List<QuizzesPaperEntity> paperList) {
        if (adapter == null) return;
        quizzesPapers = paperList;
        adapter.setPaperList(paperList);
    }
}
