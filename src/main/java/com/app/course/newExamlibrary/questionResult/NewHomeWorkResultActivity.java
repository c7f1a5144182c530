/*
 * Shows the result of a finished homework, exam or group exercise: a five-column answer card under
 * a score header, a title bar that fades in as the list scrolls, and buttons that reopen the paper
 * for analysis or a redo. onCreate reads the record and question type from the intent, builds the
 * list and title bar, then asks HomeworkResultRequester for the result that matches the type. The
 * requester answers through onResult or onFailed, which fill the header and cards or swap in a
 * no-data page. Card taps arrive at onScoreSet, the rank text at onClick, and the bottom buttons
 * at onViewClicked.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.entity.NewHomeworkResultEntity;
import com.app.course.newExamlibrary.ExamAnswerCardEntity;
import com.app.course.newExamlibrary.IntListener;
import com.app.course.newExamlibrary.NewExamAnswerCardAdapter;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;

import java.util.List;

@Route(path = "/course/NewHomeWorkResultActivity")
public class NewHomeWorkResultActivity extends BaseActivity implements HomeworkResultRequester.HomeworkResultListener, IntListener, View.OnClickListener {

    /**
     * NewHomeWorkResultActivity_ViewBinding assigns these fields when ButterKnife.bind runs in
     * onCreate, so they are null before then and cannot be private.
     */
    RecyclerView homeworkResult;
    Button btnFindResult;
    SunlandNoNetworkLayout noDataLayout;
    TextView questionAnalysisInto;
    TextView questionRefeshInto;
    LinearLayout questionBottomBarLayout;
    LinearLayout homeworkFindResultLayout;

    private HomeworkResultRequester presenter;
    private NewExamAnswerCardAdapter answerCardAdapter;
    private HomeWorkResultHeaderView headerView;

    // 返回按钮ImageView
    private ImageView backButton;
    // 标题栏中Title的TextView
    private TextView titleView;
    // 标题栏中可点击Text的TextView
    private TextView rightTextView;

    /**
     * recordId defaults to 1 and teachUnitId to 0 when the extra is missing, and both are passed
     * on to every screen opened from here.
     */
    private int recordId;
    private int teachUnitId;
    private String homeworkName;
    /**
     * Selects which result is loaded and which buttons show. The recognised values are
     * QUESTION_EXAM_HOMEWORK, REAL_EXAM, MODEL_EXAM and QUESTION_GROUP_HOMEWORK.
     */
    private String questionStatus = "";
    /**
     * Starts with the intent value and is replaced by the loaded result's paper code, which a redo
     * then uses.
     */
    private String paperCode = "";

    private List<ExamAnswerCardEntity> answerList;

    /**
     * The type is stored under the key "questionStutas", spelled exactly as onCreate reads it, so
     * changing either spelling breaks the hand-off.
     */
    public static Intent newIntent(Context context, int recordId, int teachUnitId, String questionStutas, String paperCode) {
        Intent intent = new Intent();
        intent.setClass(context, NewHomeWorkResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", recordId);
        bundle.putInt("teachUnitId", teachUnitId);
        bundle.putString("questionStutas", questionStutas);
        bundle.putString("paperCode", paperCode);
        intent.putExtras(bundle);
        return intent;
    }

    private void initScrollListener() {
        homeworkResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The offset is in pixels and falls into three bands. Below 20 the bar is
                // transparent with white text and a white arrow. From 20 to 49 it is at half
                // alpha. From 50 up it is opaque white with dark text and a black arrow. For
                // example, an offset of 35 gives alpha 0.5.
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset < 20) {
                    actionBarView.setBackgroundColor(Color.TRANSPARENT);
                    actionBarView.setAlpha(1);
                    titleView.setTextColor(0xFFFFFFFF);
                    rightTextView.setTextColor(0xFFFFFFFF);
                    backButton.setImageResource(DrawableRes2.back_white);
                } else if (offset < 50) {
                    actionBarView.setAlpha(0.5f);
                    titleView.setTextColor(0xFFFFFFFF);
                    rightTextView.setTextColor(0xFFFFFFFF);
                    backButton.setImageResource(DrawableRes2.back_white);
                } else {
                    actionBarView.setBackgroundColor(Color.WHITE);
                    actionBarView.setAlpha(1);
                    titleView.setTextColor(Color.parseColor("#322F2C"));
                    rightTextView.setTextColor(Color.parseColor("#323232"));
                    backButton.setImageResource(DrawableRes2.back_black);
                }
            }
        });
    }

    /**
     * Starts the one load that matches questionStatus. Any other value, null included, starts no
     * request, so neither onResult nor onFailed is ever called.
     */
    private void initPresenter() {
        presenter = new HomeworkResultRequester(this, this);
        presenter.setListener(this);
        if ("QUESTION_EXAM_HOMEWORK".equals(questionStatus)) {
            presenter.loadHomeworkResult(recordId);
        } else if ("REAL_EXAM".equals(questionStatus)) {
            presenter.loadRealExamExerciseResult(recordId);
        } else if ("MODEL_EXAM".equals(questionStatus)) {
            presenter.loadMockExaminationResult(recordId);
        } else if ("QUESTION_GROUP_HOMEWORK".equals(questionStatus)) {
            presenter.loadGroupExerciseResult(recordId);
        }
    }

    /**
     * Sets a starting look that matches the scroll listener's top band. titleView and
     * rightTextView must be assigned here before the scroll listener or showNoData uses them.
     * homeworkName is not loaded yet, so the title starts empty until onResult sets it.
     */
    private void initActionBar7() {
        backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
        titleView = actionBarView.findViewById(ViewIds.actionbarTitle);
        rightTextView = actionBarView.findViewById(ViewIds.headerRightText);
        titleView.setText(homeworkName);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setVisibility(View.VISIBLE);

        // Only homework exams show the rank text, and this is the only view given this activity as
        // its click listener, so onClick always means the rank text.
        if ("QUESTION_EXAM_HOMEWORK".equals(questionStatus)) {
            rightTextView.setText("排行榜");
            rightTextView.setOnClickListener(this);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        rightTextView.setTextColor(0xFFFFFFFF);
        actionBarView.setBackgroundColor(Color.TRANSPARENT);
        backButton.setImageResource(DrawableRes2.back_white);
    }

    /**
     * headerView and the adapter are created here, so this must run before onResume or any result
     * callback. answerList is still null at this point.
     */
    private void initRecyclerView() {
        homeworkResult.setLayoutManager(new GridLayoutManager(this, 5));
        headerView = new HomeWorkResultHeaderView(this, questionStatus);
        answerCardAdapter = new NewExamAnswerCardAdapter(this, answerList, this, true);
        answerCardAdapter.addHeader(headerView);
        homeworkResult.setAdapter(answerCardAdapter);
    }

    /**
     * 显示无数据页面
     */
    private void showNoData() {
        // Runs on the UI thread, so a callback from another thread can call it. It hides the list,
        // the title and every button bar, and chooses the picture and text by whether the network
        // is up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noDataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setButtonVisible(false);
                titleView.setVisibility(View.GONE);
                rightTextView.setVisibility(View.GONE);
                homeworkResult.setVisibility(View.GONE);
                btnFindResult.setVisibility(View.GONE);
                questionBottomBarLayout.setVisibility(View.GONE);
                homeworkFindResultLayout.setVisibility(View.GONE);
                if (isNetworkAvailable()) {
                    noDataLayout.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
                    noDataLayout.setNoNetworkTips("好像出了点问题，请重新试一下吧");
                } else {
                    noDataLayout.setNoNetworkPicture(DrawableRes2.sunland_no_network_pic);
                    noDataLayout.setNoNetworkTips("亲，您的网络不给力哦，请检查网络设置~");
                }
            }
        });
    }

    /**
     * Confirming opens NewHomeworkActivity for the same record with from 1 and groupHomeResetFlag
     * 1, then closes this screen. No listener is set on the left button here.
     */
    private void showRegroupDialog() {
        BaseDialog.Builder reviseBuild = new BaseDialog.Builder(this);
        reviseBuild.setTitle(getString(StringResources.chapter_dialog_tv_title));
        reviseBuild.setContent(getString(StringResources.group_re_exercise_content));
        reviseBuild.setLeftText("取消");
        reviseBuild.setRightText("确定");
        reviseBuild.setRightClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/course/NewHomeworkActivity")
                        .withInt("from", 1)
                        .withInt("groupHomeResetFlag",1)
                        .withInt("recordId", recordId)
                        .withString("questionStatus", questionStatus)
                        .navigation();
                finish();
            }
        });
        BaseDialog dialogUtilsNew = reviseBuild.build();
        dialogUtilsNew.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_new_homework_result);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        recordId = intent.getIntExtra("recordId", 1);
        teachUnitId = intent.getIntExtra("teachUnitId", 0);
        // A missing extra gives null here. Each "...".equals(questionStatus) check then fails, so
        // the screen takes the non-homework branches.
        questionStatus = intent.getStringExtra("questionStutas");
        paperCode = intent.getStringExtra("paperCode");
        // The order matters. The list creates headerView, the title bar step assigns the views the
        // scroll listener uses, and the load comes last because its callbacks use all of them.
        initRecyclerView();
        initActionBar7();
        initScrollListener();
        initPresenter();
    }

    /*点击和返回按钮的统计事件*/
    @Override
    protected void bindBackButton() {
        UserActionLog.recordAction(this, "click_backButton", "resultOfHomework");
        super.bindBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        headerView.updateSequenceGuide();
    }

    @Override
    public void onResult(@Nullable NewHomeworkResultEntity data) {
        // Visibility is set before the null check, so a null result still reveals the list and
        // bars with no new content. Every type shows homeworkFindResultLayout. Homework exams add
        // the result button, and other types add the bottom bar and hide the button.
        homeworkResult.setVisibility(View.VISIBLE);
        if ("QUESTION_EXAM_HOMEWORK".equals(questionStatus)) {
            btnFindResult.setVisibility(View.VISIBLE);
            homeworkFindResultLayout.setVisibility(View.VISIBLE);
        } else {
            homeworkFindResultLayout.setVisibility(View.VISIBLE);
            questionBottomBarLayout.setVisibility(View.VISIBLE);
            btnFindResult.setVisibility(View.GONE);
        }
        if (data == null) {
            return;
        }
        // A null paper code is stored as "", so a redo after a loaded result never passes null.
        String paperCode = data.getPaperCode();
        this.paperCode = paperCode  == null ? "" : paperCode;
        homeworkName = data.getHomeworkName();
        setActionBarTitle(homeworkName);
        headerView.showResult(data.getTotalScore(), data.getPaperScore(), data.getAnserTime(),
                data.getScoreRate(), data.getRanking(), data.getPaperDifficulty());
        // An empty or null card list replaces the page with the no-data view, even though the
        // header was just filled. Otherwise the adapter receives the cards.
        answerList = data.getStudentAnswerInfo();
        if (CollectionUtils.isEmpty(answerList)) {
            showNoData();
            return;
        }
        answerCardAdapter.setCards(answerList);
    }

    @Override
    public void onFailed() {
        showNoData();
    }

    /**
     * The answer card adapter calls this because it received this activity as its IntListener. It
     * clears the card sequence flag, refreshes the guide at once, and opens the paper for this
     * record with the adapter's int, always as a homework exam.
     */
    @Override
    public void onScoreSet(int score) {
        AccountUtils.setShowCardSequenceTag(this,false);
        headerView.updateSequenceGuide();
        UserActionLog.recordAction(this, "click_subjectButton", "resultOfHomework");
        startActivity(NewHomeworkActivity.IntentFactory.createIntent(this, "",
                teachUnitId, 2, recordId, score, "QUESTION_EXAM_HOMEWORK"));
    }

    //跳转排行榜的回调
    @Override
    public void onClick(View v) {
        // homeworkName comes from the last loaded result and is null if none has arrived. The rank
        // list screen reads recordId and homeworkName from these extras.
        UserActionLog.recordAction(this, "click_homeworkResultList", "resultOfHomework");
        ARouter.getInstance().build("/course/NewHomeWorkRankListActivity")
                .withInt("recordId", recordId)
                .withString("homeworkName",homeworkName)
                .withInt("teachUnitId", teachUnitId)
                .navigation();
    }

    /**
     * This handles the three views wired in NewHomeWorkResultActivity_ViewBinding and tells them
     * apart by id. The result button always reopens the paper as a homework exam with 0. Analysis
     * uses the current type. Redo asks first for group exercises; for other types it opens the
     * paper by paperCode and finishes, so pressing back from the redo skips this page.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.homework_find_result) {
            //跳转到试卷
            UserActionLog.recordAction(this, "click_checkAnalysis", "resultOfHomework");
            startActivity(NewHomeworkActivity.IntentFactory.createIntent(this, "",
                    teachUnitId, 2, recordId, 0, "QUESTION_EXAM_HOMEWORK"));
        }else if (viewId == ViewIds.question_analysis_into) {
            startActivity(NewHomeworkActivity.IntentFactory.createIntent(this, "",
                    teachUnitId, 2, recordId, 0, questionStatus));
        }else if (viewId == ViewIds.question_refesh_into) {
            // 重做分组提醒弹窗
            if ("QUESTION_GROUP_HOMEWORK".equals(questionStatus)) {
                showRegroupDialog();
            }else {
                //重新做题
                startActivity(NewHomeworkActivity.IntentFactory.createPaperIntent(this, paperCode,
                        recordId, 1, questionStatus));
                finish();
            }
        }
    }
}
