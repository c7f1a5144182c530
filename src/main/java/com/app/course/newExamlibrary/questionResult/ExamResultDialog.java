/*
 * Full-screen dialog showing a quiz result: a header with answer time and scores above a
 * five-column grid answer card, plus buttons that open NewHomeworkActivity through ARouter routes.
 * onCreate sets the layout, binds views, creates an ExamResultRequester that loads data only for
 * the QUESTION_EXAM_QUIZZES status, then builds the list and listeners. The requester's onResult,
 * onSuccess and onFailed callbacks fill the header and cards, choose the bottom controls or show
 * the error layout. Closing through cancel or dismiss also finishes a hosting homework or quiz
 * activity, unless the next knowledge point's result dialog has been opened.
 */
package com.app.course.newExamlibrary.questionResult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ExamDialogResultEntity;
import com.app.course.newExamlibrary.ExamAnswerCardEntity;
import com.app.course.newExamlibrary.ExamEventDispatcher;
import com.app.course.newExamlibrary.IntListener;
import com.app.course.newExamlibrary.NewExamAnswerCardAdapter;
import com.app.course.newExamlibrary.examQuizzes.NewVideoQuizzesDialog;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamResultDialog extends Dialog implements ExamResultRequester.ResultListener, IntListener {

  /**
   * Shared by all instances: true from onCreate until onStop, so other code can tell a result
   * dialog is on screen.
   */
  public static boolean resultShowing = false;
  RelativeLayout toolbarNewQuestion;
  Button examFindResult;
  ImageView ivBack;
  TextView tvTitle;
  SunlandNoNetworkLayout NoDataLayout;
  /**
   * Scroll distance in pixels over which the toolbar background fades in; set to 48dp in
   * initTitle.
   */
  private Float scrollThreshold;
  RecyclerView examResultDialog;
  TextView questionAnalysisInto;
  TextView questionRefeshInto;
  TextView questionNextKonwledge;
  private NewExamAnswerCardAdapter answerCardAdapter;
  private NewExamResultHeaderView headerView;
  private boolean reportMode;
  private ExamDialogResultEntity resultEntity;
  private Context context;
  private ExamEventDispatcher examManager;
  private ExamResultRequester presenter;
  LinearLayout questionNextKonwledgeLayout;
  /**
   * When true, cancel and dismiss leave the hosting activity open because a follow-on result
   * dialog has taken over.
   */
  private boolean nextDialogOpened = false;
  LinearLayout questionBottomBarLayout;
  TextView tvLine;
  LinearLayout llRefreshInto;
  /**
   * Starts empty so the adapter has a list before data arrives; onResult replaces it with the
   * entity's answer list.
   */
  private List<ExamAnswerCardEntity> answerInfoList = new ArrayList<>();
  private int teachUnitId;
  private int recordId = -1;
  private String questionStatus = "";
  private String title = "";
  /**
   * Tag passed with every UserActionLog record from this dialog; fixed by initSource.
   */
  private String source;

  private void setupListeners() {
    examResultDialog.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Alpha grows linearly with scroll offset. For example, with a threshold of 144px (48dp at
        // density 3), an offset of 72px gives 72/144*255 = 127. mutate() keeps the alpha change
        // from reaching other views that share the same drawable.
        float ty = recyclerView.computeVerticalScrollOffset();
        if (ty < scrollThreshold) {
          toolbarNewQuestion.getBackground().mutate().setAlpha((int) (ty / scrollThreshold * 255));
        } else {
          toolbarNewQuestion.getBackground().mutate().setAlpha(255);
        }
      }
    });
    // Report mode hides the continue-practice row; otherwise it is shown.
    if (reportMode) {
      questionNextKonwledgeLayout.setVisibility(View.GONE);
    } else {
      questionNextKonwledgeLayout.setVisibility(View.VISIBLE);
    }
  }

  private void configureWindow() {
    Window window = getWindow();
    // getWindow() can return null; sizing is then skipped and the dialog keeps its theme size.
    if (window == null) {
      return;
    }
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
  }

  private void initSource() {
    this.source = "resultOfClassWork";
  }

  private void initTitle() {
    // Computed here because the scroll listener divides by it; initRecyclerView calls this before
    // setupListeners adds that listener.
    scrollThreshold = DensityUtils.dp2px(context, 48);
    ivBack.setBackgroundResource(DrawableRes2.exam_close_red);
    // Empty or null title falls back to the default quiz-result heading.
    if(!TextUtils.isEmpty(title)){
      tvTitle.setText(title);
    }else{
      tvTitle.setText("随堂考结果");
    }
    tvTitle.setTextColor(Color.parseColor("#323232"));
  }

  private void initRecyclerView() {
    initTitle();
    // Five answer cards per row; the header view is added to the adapter before the adapter is
    // attached.
    examResultDialog.setLayoutManager(new GridLayoutManager(context, 5));
    headerView = new NewExamResultHeaderView(context);
    answerCardAdapter = new NewExamAnswerCardAdapter(getContext(), answerInfoList, this, true);
    answerCardAdapter.addHeader(headerView);
    examResultDialog.setAdapter(answerCardAdapter);
  }

  /**
   * Tells the event dispatcher to refresh before closing, so the underlying screen can update;
   * cancel may then finish the host activity.
   */
  private void closeResult() {
    examManager.notifyRefresh();
    cancel();
  }

  private void showLoadError() {
    // View changes are posted to the activity's UI thread; when the context is not an Activity,
    // the error layout is never shown.
    if (context != null && context instanceof Activity) {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          NoDataLayout.setVisibility(View.VISIBLE);
          NoDataLayout.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
          NoDataLayout.setNoNetworkTips("好像出了点问题，请重新试一下吧");
          NoDataLayout.setButtonVisible(false);
          // Hides the list and both bottom controls so only the error layout remains.
          examResultDialog.setVisibility(View.GONE);
          examFindResult.setVisibility(View.GONE);
          questionBottomBarLayout.setVisibility(View.GONE);
        }
      });
    }
  }

  @Override
  public void cancel() {
    // Dialog.cancel also calls dismiss, so the overridden dismiss below runs after this one.
    super.cancel();
    UserActionLog.recordAction(context, "click_backButton",source);
    Log.e("jl","dilaog : cancel");
    // A follow-on result dialog is showing on the same context, so the host must stay open.
    if (nextDialogOpened) {
      return;
    }
    if (context != null && context instanceof Activity) {
      // The homework activity is finished with result code 1; the other matching type is simply
      // finished, and any other context is left open.
      if (context instanceof NewVideoQuizzesDialog || context instanceof NewHomeworkActivity) {
        if (context instanceof NewHomeworkActivity) {
          ((NewHomeworkActivity) context).finishWithResult(1);
        } else {
          ((Activity) context).finish();
        }
      }
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    Log.e("jl","dilaog : dismiss");
    if (nextDialogOpened) {
      return;
    }
    if (context != null && context instanceof Activity) {
      if (context instanceof NewVideoQuizzesDialog || context instanceof NewHomeworkActivity) {
        if (context instanceof NewHomeworkActivity) {
          ((NewHomeworkActivity) context).finishWithResult(1);
        } else {
          ((Activity) context).finish();
        }
      }
    }
  }

  @Override
  public void onScoreSet(int questionId) {
    AccountUtils.setShowCardSequenceTag(context, false);
    headerView.updateSequenceGuide();
    UserActionLog.recordAction(context, "click_subjectButton",source);
    ARouter.getInstance()
        .build("/course/NewHomeworkActivity")
        .withInt("teachUnitId", teachUnitId)
        .withInt("from", 2)
        .withInt("recordId", recordId)
        .withInt("selectQuestionId", questionId)
        .withString("questionStatus", questionStatus)
        .navigation();
  }


  /**
   * Stores the context, record id, status and teach unit id; title stays empty, so initTitle shows
   * the default heading.
   */
  public ExamResultDialog(@NonNull Context context, int themeResId, int recordId,
                          int teachUnitId, boolean isOnlive, String source, String recordName, boolean isReport, String questionStatus) {
    super(context, themeResId);
    this.context = context;
    this.recordId = recordId;
    this.questionStatus = questionStatus;
    this.teachUnitId = teachUnitId;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before the layout loads so that outside checks see the dialog as showing from creation
    // onward.
    resultShowing = true;
    setContentView(LayoutRes2.activity_exam_result_dialog);
    configureWindow();
    initSource();
    // Binding must follow setContentView, because the views are looked up in the dialog's content.
    ButterKnife.bind(this);
    examManager = ExamEventDispatcher.getInstance();
    // Creates the requester and may start the request; results come back through onResult,
    // onSuccess or onFailed.
    initPresenter();
    initRecyclerView();
    setupListeners();
  }

  @Override
  public void onFailed() {
    showLoadError();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Refreshes the guide each time the dialog becomes visible, so a cleared tag is reflected on
    // return.
    headerView.updateSequenceGuide();
  }

  @Override
  protected void onStop() {
    super.onStop();
    resultShowing = false;
  }

  @Override
  public void onSuccess() {
    examResultDialog.setVisibility(View.VISIBLE);
    // Quiz status shows only the single view-results button; every other status shows the bottom
    // bar instead.
    if ("QUESTION_EXAM_QUIZZES".equals(questionStatus)) {
      examFindResult.setVisibility(View.VISIBLE);
      questionBottomBarLayout.setVisibility(View.GONE);
    } else {
      questionBottomBarLayout.setVisibility(View.VISIBLE);
      examFindResult.setVisibility(View.GONE);
    }
  }

  public void onViewClicked(View view) {
    int viewId = view.getId();
    // Branches on the clicked view's id; both the view-results button and the analysis button open
    // the homework screen in mode 2 for this record.
    if (viewId == ViewIds.iv_back) {
      closeResult();
    } else if (viewId == ViewIds.exam_find_result) {
      UserActionLog.recordAction(context, "click_checkAnalysis",source);
      ARouter.getInstance()
          .build("/course/NewHomeworkActivity")
          .withInt("teachUnitId", teachUnitId)
          .withInt("from", 2)
          .withString("questionStatus", questionStatus)
          .withInt("recordId", recordId)
          .navigation();
    } else if (viewId == ViewIds.question_analysis_into) {
      UserActionLog.recordAction(context, "click_checkAnalysis",source);
      ARouter.getInstance()
          .build("/course/NewHomeworkActivity")
          .withInt("teachUnitId", teachUnitId)
          .withInt("from", 2)
          .withInt("recordId", recordId)
          .withString("questionStatus", questionStatus)
          .navigation();
    } else if (viewId == ViewIds.question_refesh_into) {
      // Redo needs the loaded result for the current knowledge node; before onResult has run, the
      // click is only logged. It then reopens practice in mode 1 and closes this dialog.
      UserActionLog.recordAction(context, "click_reDoRealPaper",source);
      if (resultEntity == null) {
        return;
      }

      ARouter.getInstance()
          .build("/course/NewHomeworkActivity")
          .withInt("teachUnitId", teachUnitId)
          .withInt("from", 1)
          .withInt("lastLevelNodeId", resultEntity.getCurrentKnowledgeNodeId())
          .withInt("recordId", recordId)
          .withString("questionStatus", questionStatus)
          .withBoolean("isReport", reportMode)
          .navigation();
      cancel();
    } else if (viewId == ViewIds.question_next_konwledge) {
      UserActionLog.recordAction(context, "click_continuePractice",source);
      if (resultEntity == null) {
        return;
      }
      //说明已经是最后一个知识点了
      if(resultEntity.getNextKnowledgeNodeId()==-1){
        if(context!=null){
          UserActionLog.recordAction(context, "click_continuePractice",source);
          ToastUtils.showShort(context, "当前已经是最后一个知识点");
          return;
        }
      }
      // 1 代表用户已提交，直接进入下一个知识点的结果界面；否则进入下一个知识点的做题界面
      if (resultEntity.getSubmit() == 1) {
        nextDialogOpened = true;
        Dialog dialog;
        dialog = new ExamResultDialog(context, StyleRes2.aiRobotTheme,
            resultEntity.getNextKnowledgeNodeRecordId(),
            resultEntity.getNextKnowledgeNodeRecordName() == null ? "":resultEntity.getNextKnowledgeNodeRecordName(), questionStatus, -1);
        dialog.show();
      } else {
        // Cleared so the cancel below finishes the host after the homework screen opens for the
        // next node.
        nextDialogOpened = false;
        ARouter.getInstance()
            .build("/course/NewHomeworkActivity")
            .withInt("teachUnitId", teachUnitId)
            .withInt("from", 1)
            .withInt("lastLevelNodeId", resultEntity.getNextKnowledgeNodeId())
            .withInt("recordId", recordId)
            .withString("recordName", resultEntity.getNextKnowledgeNodeRecordName()==null?"":resultEntity.getNextKnowledgeNodeRecordName())
            .withString("questionStatus", questionStatus)
            .navigation();
      }

      // Runs for both branches, closing this dialog once the next screen or dialog is started.
      cancel();
    }
  }

  @Override
  public void onResult(ExamDialogResultEntity entity) {
    // A null entity leaves the current display unchanged.
    if (entity == null) {
      return;
    }
    resultEntity = entity;
    // Header scores are filled before the list check, so they are set even when the error layout
    // is then shown.
    headerView.showScores(entity.getAnswerTime(), entity.getTotalScore(),
        entity.getPaperScore());
    answerInfoList = entity.getStudentAnswerInfo();
    // A null or empty answer list counts as a load failure.
    if (CollectionUtils.isEmpty(answerInfoList)) {
      showLoadError();
      return;
    }
    answerCardAdapter.setCards(answerInfoList);
  }

  public void initPresenter() {
    presenter = new ExamResultRequester(getContext());
    presenter.setListener(this);
    // Only the quiz status triggers a load; other statuses leave the list empty and receive no
    // callback from here.
    if ("QUESTION_EXAM_QUIZZES".equals(questionStatus)) {
      presenter.loadQuizResult(recordId);
    }
  }

  /**
   * Used for the follow-on dialog; the given title replaces the default heading in initTitle.
   */
  public ExamResultDialog(@NonNull Context context, int themeResId, int recordId, String title,
                          String questionStatus, int teachUnitId) {
    super(context, themeResId);
    this.context = context;
    this.recordId = recordId;
    this.title = title;
    this.questionStatus = questionStatus;
  }

}
