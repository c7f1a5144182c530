/*
 * Shows the quizzes attached to one teaching unit inside a fragment, either as a native list of
 * quiz papers or as a web page. Which one depends on the form of the quiz group id: an all-digit
 * id leads to a paper-list request whose rows fill the RecyclerView, and any other id loads a quiz
 * page in the WebView. The group id comes from the fragment arguments or, when empty, from a
 * server request. Tapping a paper whose status is COMPLETE or MARKING checks course reward status
 * and then opens a result dialog; other papers open a quiz screen through an ARouter route. The
 * visibility, refresh and network-callback paths share groupId, shouldRefresh and webLoadPending,
 * and onAttach must read the arguments before the views are built.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TextHelper;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.QuizzesPaperEntity;
import com.app.course.newExamlibrary.ExamEventDispatcher;
import com.app.course.newExamlibrary.NewExamExceptionalDialog;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class VideoQuizzFragment extends Fragment implements VideoQuizzesAdapter.OnItemClickListener, SunlandNoNetworkLayout.OnRefreshListener {

  /**
   * Set by both onAttach overloads and used as the context for requests, dialogs and
   * runOnUiThread; the guards in later methods treat null as "not attached".
   */
  private Activity activity;

  /**
   * Replaced on each showExamResult call, so at most one result dialog is held at a time.
   */
  ExamResultDialog resultDialog;
  private RelativeLayout emptyLayout;
  private RecyclerView recyclerView;
  private VideoQuizzesAdapter adapter;
  /**
   * List from the last successful paper-list load, shared with the adapter so click positions
   * index the same rows; null until then, and onItemClick ignores taps while it is null.
   */
  private List<QuizzesPaperEntity> paperEntities;
  //课件id
  private long teachUnitId;
  //当前用户id
  private int userId;

  private View rootView;
  private WebView webView;
  private String readyQuizzesUrl;
  private String groupId;
  /**
   * Set to 2 for papers in COMPLETE or MARKING status and to 1 otherwise, in onItemClick.
   */
  private int from = 1;
  /**
   * Parsed from the clicked paper's record id, or 0 when that id is not all digits; passed to the
   * result dialog.
   */
  private int recordId;
  private boolean isOnlive = false;

  private String courseName;

  private SunlandLoadingDialog loadingDialog;

  private SunlandNoNetworkLayout noNetworkLayout;
  /**
   * Read from the arguments; loadWhenVisible sets it to true.
   */
  private boolean showQuizzes = false;

  /**
   * Set from outside; onItemClick returns early while it is null, before logging or opening
   * anything.
   */
  public GiftPresenter presenter;

  /**
   * Cleared after the paper list loads or after fetchQuizzesGroupId loads the web page; once
   * false, loadWhenVisible does nothing, while onRefresh ignores it and reloads.
   */
  private boolean shouldRefresh = true;
  /**
   * Only loadWhenVisible reads it: the first call loads the page and clears it, so later calls do
   * not reload the same page.
   */
  private boolean webLoadPending = true; //控制webview.loadUrl是否加载

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent, so the root view's layout parameters are not resolved against the
    // container here.
    rootView = inflater.inflate(LayoutRes2.fragment_video_quizz, null);
    initViews(rootView);
    return rootView;
  }

  /**
   * Called by the no-network layout when the user retries. It takes the same three-way path as
   * loadWhenVisible but ignores shouldRefresh and webLoadPending. For example, groupId "12345"
   * reloads the native list, while "a12" reloads the web page.
   */
  @Override
  public void onRefresh() {
    if (TextUtils.isEmpty(groupId)) {
      fetchQuizzesGroupId();
    } else {
      if (TextHelper.isAllDigits(groupId)) {
        webView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadQuizzesPaperList();
      } else {
        webView.setVisibility(View.VISIBLE);
        // Query parameters: field1 carries teachUnitId and userNumber carries the current
        // account's user id; loadWhenVisible, fetchQuizzesGroupId and buildReadyQuizzesUrl build
        // the same URL.
        String urlPath = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="
                + teachUnitId + "&groupId=" + groupId
                + "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="
                + AccountUtils.getUserId(getContext());
        try {
          webView.loadUrl(urlPath);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Runs before onCreateView, so teachUnitId, groupId and showQuizzes are set by the time
   * initViews reads them.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      this.activity = ((Activity) context);
    }

    if (getArguments() != null) {
      teachUnitId = getArguments().getLong("field1");
      groupId = getArguments().getString("groupId");
      courseName = getArguments().getString("courseName");
      showQuizzes = getArguments().getBoolean("showQuizzes", false);
    }
  }

  private void initViews(View view) {
    webView = (WebView) view.findViewById(ViewIds.fragment_onlive_quizz_webview);
    emptyLayout = (RelativeLayout) view.findViewById(ViewIds.fragment_onlive_quizz_rl_empty);
    recyclerView = (RecyclerView) view.findViewById(ViewIds.fragment_onlive_quizz_list);
    noNetworkLayout = (SunlandNoNetworkLayout) view.findViewById(ViewIds.fragment_onlive_quizz_no_network_layout);
    noNetworkLayout.setOnRefreshListener(this);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // Setting a WebViewClient keeps link navigation inside this WebView, because the default
    // shouldOverrideUrlLoading returns false.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
    // Used later by fetchQuizzesGroupId and checkCourseReward; loadQuizzesPaperList reads the id
    // again on its own.
    userId = AccountUtils.getUserIdInt(activity);
    if (teachUnitId > 0 && !TextUtils.isEmpty(groupId)) {
      buildReadyQuizzesUrl();
    }

    // Loading starts here only when quizzes should be shown and a group id is already known.
    // Otherwise the empty view stays up until loadWhenVisible or onRefresh is called.
    if (showQuizzes && !TextUtils.isEmpty(groupId)) {
      loadWhenVisible();
    } else { // quizzes not shown or no group id: show the empty view
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          webView.setVisibility(View.GONE);
          emptyLayout.setVisibility(View.VISIBLE);
        }
      });
    }

    ExamEventDispatcher.getInstance();
  }

  /**
   * Returns without effect if the activity is finishing or destroyed or the fragment is not added.
   * Otherwise it posts the load to the UI thread, marks quizzes as shown, and acts only while
   * shouldRefresh is true.
   */
  public void loadWhenVisible() {
    if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
      return;
    }

    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        showQuizzes = true;
        if (shouldRefresh) {
          if (TextUtils.isEmpty(groupId)) {
            fetchQuizzesGroupId();
          } else {
            if (TextHelper.isAllDigits(groupId)) {
              loadQuizzesPaperList();
              webView.setVisibility(View.GONE);
              emptyLayout.setVisibility(View.GONE);
            } else {
              webView.setVisibility(View.VISIBLE);
              emptyLayout.setVisibility(View.GONE);
              String readyUrl = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="
                      + teachUnitId + "&groupId=" + groupId
                      + "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="
                      + AccountUtils.getUserId(getContext());
              // With webLoadPending, repeated visibility calls load the quiz page just once.
              if (webLoadPending) {
                try {
                  webView.loadUrl(readyUrl);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                webLoadPending = false;
              }
            }
          }
        }
      }
    });
  }

  /**
   * The dialog is built on each call, with the recordId and paperName current at that call; an
   * earlier dialog is dismissed first.
   */
  public void showExamResult(String paperName) {
    if (activity == null || !isAdded()) {
      return;
    }
    if (resultDialog != null) {
      if (resultDialog.isShowing()) {
        resultDialog.dismiss();
      }
      resultDialog = null;
    }
    if (resultDialog == null) {
      resultDialog = new ExamResultDialog(activity, StyleRes2.reportShareDialogTheme,
              recordId, (int) teachUnitId, true, paperName, groupId, isOnlive, "QUESTION_EXAM_QUIZZES");
    }
    // A dialog is not shown on a finishing activity, and a dialog that is already showing is not
    // shown twice.
    if (!activity.isFinishing() && !resultDialog.isShowing()) {
      resultDialog.show();
    }
  }

  /**
   * Posts the change to the UI thread so the request callbacks can call it.
   */
  public void setNoNetworkVisible(final boolean visible) {
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        noNetworkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
    });
  }

  public void showLoading() {
    if (activity == null || !isAdded()) {
      return;
    }
    // Returning while the dialog is showing keeps repeated calls from stacking dialogs; the one
    // instance is created lazily and reused.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      return;
    }
    if (loadingDialog == null) {
      loadingDialog = new SunlandLoadingDialog(activity);
    }
    if (!activity.isFinishing() && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  public void hideLoading() {
    // Skips dismissal when the activity is finishing or destroyed, since the dialog's window may
    // already be gone.
    if (activity == null || !isAdded() || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    if (loadingDialog != null && loadingDialog.isShowing()) {
      try {
        loadingDialog.dismiss();
      } catch (IllegalArgumentException e) {
        Log.e("BaseActivity", "hideLoading throws IllegalArgumentException");
      }
    }
  }

  private void buildReadyQuizzesUrl() {
    if (webView == null) {
      return;
    }
    // A null id becomes "" so the URL carries an empty groupId rather than the text "null"; the
    // field itself is changed too.
    if (groupId == null) {
      groupId = "";
    }
    readyQuizzesUrl = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="
            + teachUnitId + "&groupId=" + groupId
            + "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="
            + AccountUtils.getUserId(getContext());

    Log.e("taotao", readyQuizzesUrl);
  }

  /**
   * Sends userId with teachUnitId as courseId, and reads resultMessage.quizzesGroupId from the
   * reply. An error shows the no-network layout, and an empty id shows the empty view. Otherwise
   * the id is stored and the same digit-or-web branch as onRefresh follows.
   */
  public void fetchQuizzesGroupId() {
    PostBuilder postBuilder = RequestFactory.newPost();
    String url = "mobile_uc/my_lesson/getTeachUnitById.action";
    postBuilder.setUrl(url);
    postBuilder.putIntString("userId", userId);
    postBuilder.putLong("courseId", teachUnitId);
    postBuilder.addDeviceInfo(activity);
    postBuilder.build().execute(new RawJsonObjectCallback() {

      @Override
      public void onError(Call call, Exception e, int id) {
        setNoNetworkVisible(true);
      }

      @Override
      public void onResponse(JSONObject response, int id) {
        if (response == null) {
          return;
        }
        JSONObject object = response.optJSONObject("resultMessage");
        // This local variable shadows the field; the field is written only after the empty check
        // below.
        String groupId = object == null ? "" : object.optString("quizzesGroupId");
        if (TextUtils.isEmpty(groupId)) {
          emptyLayout.setVisibility(View.VISIBLE);
          return;
        }
        VideoQuizzFragment.this.groupId = groupId;
        setNoNetworkVisible(false);
        if (TextHelper.isAllDigits(VideoQuizzFragment.this.groupId)) {
          webView.setVisibility(View.GONE);
          emptyLayout.setVisibility(View.GONE);
          loadQuizzesPaperList();
        } else {
          String readyUrl = ServerConfig.getTkwsUrl() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="
                  + teachUnitId + "&groupId=" + VideoQuizzFragment.this.groupId
                  + "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="
                  + AccountUtils.getUserId(getContext());
          try {
            webView.loadUrl(readyUrl);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Only the web branch clears shouldRefresh here; the list branch clears it inside
          // loadQuizzesPaperList on success.
          shouldRefresh = false;
        }
      }
    });
  }

  /**
   * Out-of-range positions and a missing presenter end the tap early. Otherwise the presenter is
   * notified and the tap is logged before the status is checked, so a paper with no status is
   * logged but opens nothing.
   */
  @Override
  public void onItemClick(int position) {
    if (paperEntities != null) {
      if (position >= paperEntities.size()) {
        return;
      } else {
        if (presenter == null) {
          return;
        }
        QuizzesPaperEntity paper = paperEntities.get(position);
        presenter.onQuizzesItemClick();
        UserActionLog.recordAction(activity, "click_newClassWork", "newClass");
        if (paper == null || TextUtils.isEmpty(paper.getQuizzesPaperStatusCode())) {
          return;
        }

        // COMPLETE or MARKING papers go to the reward check and the result dialog; for example,
        // record id "807" sets recordId to 807.
        if (paper.getQuizzesPaperStatusCode().equals("COMPLETE") || paper.getQuizzesPaperStatusCode().equals("MARKING")) {
          from = 2;
          if (TextHelper.isAllDigits(paper.getRecordId())) {
            recordId = Integer.parseInt(paper.getRecordId());
          } else {
            recordId = 0;
          }
          checkCourseReward(paper.getPaperId(), paper);
        } else {
          from = 1;
          // Any other status opens the quiz route with teachUnitId narrowed to int, the paper id
          // as paperCode and groupId as relId; an empty or non-digit record id is sent as 0.
          ARouter
                  .getInstance()
                  .build("/course/NewVideoQuizzesDialog")
                  .withInt("teachUnitId", (int) teachUnitId)
                  .withInt("from", from)
                  .withInt("recordId",
                          TextUtils.isEmpty(paper.getRecordId()) || !TextHelper.isAllDigits(paper.getRecordId())
                                  ? 0 : Integer.parseInt(paper.getRecordId()))
                  .withString("paperCode", paper.getPaperId())
                  .withString("courseName", paper.getPaperName())
                  .withString("relId", groupId)
                  .withBoolean("isOnlive", isOnlive)
                  .navigation();
        }
      }
    }
  }

  /**
   * 检查是否可以打赏
   */
  public void checkCourseReward(final String paperId, final QuizzesPaperEntity entity) {
    if (activity != null || !isAdded()) {
      showLoading();
    }
    // Every path of this request, success or error, ends by showing the exam result dialog for the
    // tapped paper.
    PostBuilder postBuilder = RequestFactory.newPost();
    String url = "mobile_um/score_system/getUserHadCourseReward";
    postBuilder.setUrl(url);
    postBuilder.putIntString("userId", userId);
    postBuilder.putValue("paperId", paperId);
    postBuilder.putIntString("teachUnitId", (int) teachUnitId);
    postBuilder.build().execute(new RawJsonObjectCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        // The error path hides both the host activity's loading indicator and this fragment's own
        // dialog.
        if (activity instanceof BaseActivity) {
          ((BaseActivity) activity).hideLoading7();
        }
        hideLoading();
        showExamResult(entity.getPaperName());
      }

      @Override
      public void onResponse(JSONObject response, int id) {
        if (activity != null || !isAdded()) {
          hideLoading();
        }
        if (response == null) {
          showExamResult(entity.getPaperName());
          return;
        }
        String rs = response.optString("rs");
        if (TextUtils.isEmpty(rs)) {
          showExamResult(entity.getPaperName());
          return;
        }
        // An rs of "0" shows only the result dialog, without reading resultMessage.
        if (rs.equals("0")) {
          showExamResult(entity.getPaperName());
        } else {
          JSONObject msg = response.optJSONObject("resultMessage");

          if (msg == null) {
            showExamResult(entity.getPaperName());
            return;
          }
          // optInt returns 0 for a missing key, so a missing hadCourseReward also shows the extra
          // dialog on top of the result dialog.
          if (msg.optInt("hadCourseReward") == 0) {
            showExamResult(entity.getPaperName());

            Dialog dialog = new NewExamExceptionalDialog(activity,
                    StyleRes2.advisorDialogTheme, (int) teachUnitId,
                    (int) teachUnitId, courseName, groupId, isOnlive);
            // Not cancelable, so the back key and outside taps do not dismiss it.
            dialog.setCancelable(false);
            dialog.show();

          } else {
            showExamResult(entity.getPaperName());
          }

        }
      }
    });
  }

  /**
   * Sends teachUnitId and quizzesGroupId for the current user. A null response, a missing
   * resultMessage, an empty or missing quizzesPaperList, or a failed parse shows the empty view
   * and leaves shouldRefresh true, so a later loadWhenVisible retries. An error shows the
   * no-network layout.
   */
  public void loadQuizzesPaperList() {
    int uid = AccountUtils.getUserIdInt(activity);
    PostBuilder postBuilder = RequestFactory.newPost();
    String url = "mobile_uc/my_tiku/getQuizzesPaperList";
    postBuilder.setUrl(url);
    postBuilder.putIntString("userId", uid);
    postBuilder.putLong("teachUnitId", teachUnitId);
    postBuilder.putValue("quizzesGroupId", groupId);

    postBuilder.build().execute(new RawJsonObjectCallback() {

      @Override
      public void onError(Call call, Exception e, int id) {
        setNoNetworkVisible(true);
      }

      @Override
      public void onResponse(JSONObject response, int id) {
        if (response == null) {
          emptyLayout.setVisibility(View.VISIBLE);
          return;
        }
        JSONObject object = response.optJSONObject("resultMessage");
        if (object == null) {
          emptyLayout.setVisibility(View.VISIBLE);
          return;
        }
        JSONArray array = object.optJSONArray("quizzesPaperList");
        if (array == null || array.length() == 0) {
          emptyLayout.setVisibility(View.VISIBLE);
          return;
        }
        List<QuizzesPaperEntity> entities = QuizzesPaperEntity.pareQuizzesForJSONArray(array);
        if (entities == null) {
          emptyLayout.setVisibility(View.VISIBLE);
          return;
        }
        setNoNetworkVisible(false);
        // A new adapter and layout manager are set on each success, replacing any earlier list.
        VideoQuizzFragment.this.paperEntities = entities;
        emptyLayout.setVisibility(View.GONE);
        adapter = new VideoQuizzesAdapter(activity, entities, VideoQuizzFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        shouldRefresh = false;
      }
    });
  }
}
