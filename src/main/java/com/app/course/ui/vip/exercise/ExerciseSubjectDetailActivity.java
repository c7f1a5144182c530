/*
 * Shows one subject's exercise summary: a progress header, counts for quick, chapter, wrong-answer
 * and favorite practice, and entry points to each. onCreate reads the SubjectEntity passed through
 * newIntent and saves its name and id to PreferenceHelper. It then asks ExerciseSubjectPresenter
 * for question counts and subject info, and wires the four click targets. The public methods
 * onQuestionCountsLoaded, showSubjectInfo, openQuestionDetail, showLoading and
 * dismissLoadingDialog take loaded data or loading state; those that touch views post to the UI
 * thread. fastTotalNum is shared state: it is set from loaded counts and read by the
 * quick-exercise click. A type code is written to preferences before each practice screen opens.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.SubjectEntity;
import com.app.core.greendao.entity.SubjectInfoEntity;
import com.app.core.greendao.entity.SubjectQuestionCountEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSubjectDetailActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private ExerciseSubjectPresenter requestHelper;
    private String subjectName;
    private int subjectId;
    private List<QuestionDetailEntity> fastQuestionEntities = new ArrayList<>();
    private QuestionDetailEntity lastEntity = new QuestionDetailEntity();
    /**
     * Subject-wide counts taken from the intent. They only feed the header progress, which
     * refreshHeader computes once.
     */
    private int totalNum;
    private int finishedNum;
    /**
     * Quick-exercise question count, updated each time showSubjectInfo runs. While it is 0, the
     * quick-exercise click requests nothing.
     */
    private int fastTotalNum;
    /**
     * Time of the last accepted quick-exercise click, in epoch milliseconds, used for a 2-second
     * debounce.
     */
    long lastClickTime;
    private SunlandLoadingDialog loadingDialog;

    // Bound by ButterKnife
    LinearLayout ll_error_exercise;
    LinearLayout ll_favorite_exercise;
    ProgressBar pb_complete;
    RelativeLayout rl_subject_chapter_exercise;
    RelativeLayout rl_subject_order_exercise;
    View subject_header_view;
    TextView tv_chapter_exercise;
    TextView tv_complete_progress;
    TextView tv_error_exercise_count;
    TextView tv_favorite_exercise_cout;
    TextView tv_order_exercise;
    TextView tv_subject_title;

    /**
     * Builds the launch intent. The entity travels as a Serializable extra under "intent_key",
     * which readIntentExtras reads back.
     */
    public static Intent newIntent(Context context, SubjectEntity entity) {
        Intent intent = new Intent(context, ExerciseSubjectDetailActivity.class);
        intent.putExtra("intent_key", entity);
        return intent;
    }

    /**
     * The order matters. readIntentExtras must set subjectId and subjectName before
     * requestQuestionCount and refreshHeader use them. ButterKnife.bind must run before
     * refreshHeader writes to the bound views. refreshHeader also relies on titleView having been
     * found by bindBackButton.
     */
    @Override // com.app.core.ui.base.BaseActivity
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_exercise_subject_detail);
        super.onCreate(savedInstanceState);
        this.context = this;
        this.requestHelper = new ExerciseSubjectPresenter(this);
        ButterKnife.bind(this);
        readIntentExtras();
        requestQuestionCount();
        refreshHeader();
        bindClickListeners();
    }

    /**
     * Reloads the counts on every resume, so the figures change after returning from a practice
     * screen. The id comes from preferences, which readIntentExtras wrote, and defaults to 0 if
     * nothing was stored.
     */
    @Override // com.app.core.ui.base.BaseActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        this.requestHelper.loadSubjectQuestionCounts("" + PreferenceHelper.getInstance(this).getInt(AppConstants.keySubjectId, 0), 1, 1, 1, 1, 1);
    }

    private void requestQuestionCount() {
        ExerciseSubjectPresenter exerciseSubjectPresenter = this.requestHelper;
        int i = this.subjectId;
        exerciseSubjectPresenter.loadSubjectQuestionCounts(String.valueOf(i), 1, 1, 1, 1, 1);
    }

    /**
     * Sets both titles and, when totalNum is nonzero, an integer percentage. For example,
     * finishedNum 30 of totalNum 120 gives 3000 / 120 = 25, so the label ends in 25% and the bar
     * is set to 25. The zero check avoids division by zero when the intent carried no total.
     * Multiplying before dividing keeps small ratios from truncating to 0.
     */
    private void refreshHeader() {
        this.titleView.setText(this.subjectName);
        this.tv_subject_title.setText(this.subjectName);
        if (this.totalNum != 0) {
            int progress = (this.finishedNum * 100) / this.totalNum;
            this.tv_complete_progress.setText("做题进度" + progress + "%");
            this.pb_complete.setProgress(progress);
        }
        this.requestHelper.loadSubjectInfo(this.subjectId);
    }

    private void bindClickListeners() {
        this.rl_subject_order_exercise.setOnClickListener(this);
        this.rl_subject_chapter_exercise.setOnClickListener(this);
        this.ll_error_exercise.setOnClickListener(this);
        this.ll_favorite_exercise.setOnClickListener(this);
    }

    @Override // com.app.core.ui.base.BaseActivity
    protected int getActionBarLayoutId() {
        return LayoutRes2.custom_actionbar_exercise;
    }

    private TextView titleView;
    private ImageView backButton;

    /**
     * Finds the custom action bar's title and back views. If there is no action bar view,
     * titleView stays null and refreshHeader cannot set the title.
     */
    @Override // com.app.core.ui.base.BaseActivity
    protected void bindBackButton() {
        if (this.actionBarView == null) {
            return;
        }
        titleView = (TextView) this.actionBarView.findViewById(ViewIds.actionbarTitle);
        backButton = (ImageView) this.actionBarView.findViewById(ViewIds.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ExerciseSubjectDetailActivity.this.finish();
            }
        });
    }

    /**
     * Posted to the UI thread so it can be called from any thread. It does nothing if the dialog
     * was never created or is already hidden.
     */
    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (ExerciseSubjectDetailActivity.this.loadingDialog != null && ExerciseSubjectDetailActivity.this.loadingDialog.isShowing()) {
                    ExerciseSubjectDetailActivity.this.loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * With no intent or no entity, all fields keep their defaults: subjectId 0 and subjectName
     * null. Otherwise the name and id are also saved to preferences, where onResume reads the id
     * back.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            SubjectEntity entity = (SubjectEntity) intent.getSerializableExtra("intent_key");
            if (entity == null) {
                return;
            }
            this.subjectName = entity.getSubjectName();
            this.subjectId = entity.getSubjectId();
            this.totalNum = entity.getTotalNum();
            this.finishedNum = entity.getFinishedNum();
            PreferenceHelper.getInstance(this.context).put(AppConstants.keySubjectName, this.subjectName);
            PreferenceHelper.getInstance(this.context).put(AppConstants.keySubjectId, this.subjectId);
        }
    }

    /**
     * Copies the first row's counts into a SubjectInfoEntity for showSubjectInfo. The list must
     * hold at least one element, and any rows after the first are ignored.
     */
    public void onQuestionCountsLoaded(List<SubjectQuestionCountEntity> list) {
        SubjectQuestionCountEntity countEntity = list.get(0);
        SubjectInfoEntity entity = new SubjectInfoEntity();
        entity.setFinishedNum(countEntity.getFinishedNum());
        entity.setTotalNum(countEntity.getTotalNum());
        entity.setFalseNum(countEntity.getFalseNum());
        entity.setFastFinishedNum(countEntity.getFastFinishedNum());
        entity.setFastTotalNum(countEntity.getFastTotalNum());
        entity.setFavoriteNum(countEntity.getFavoriteNum());
        showSubjectInfo(entity);
    }

    /**
     * On the UI thread, opens the exercise detail screen for the given question and records the
     * quick-exercise type code in preferences.
     */
    public void openQuestionDetail(final QuestionDetailEntity detail) {
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Intent intent = ExerciseDetailActivity.createIntent(ExerciseSubjectDetailActivity.this.context, detail);
                ExerciseSubjectDetailActivity.this.startActivity(intent);
                PreferenceHelper.getInstance(ExerciseSubjectDetailActivity.this.context).put(AppConstants.keyTypecode, AppConstants.typeFast);
            }
        });
    }

    /**
     * Dispatches by the clicked view's id. Each branch logs the click with the subject id. The
     * chapter, wrong-answer and favorite branches store their type code in preferences before
     * starting the next screen.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == ViewIds.subject_order_exercise_rl) {
            UserActionLog.recordAction(this, "click_quickexercise", "tikudetail_page", this.subjectId);
            // Debounce: only a click more than 2000 ms after the last accepted one goes on. The
            // time is recorded before the count check, so a click while fastTotalNum is 0 still
            // opens a new 2-second window.
            if (System.currentTimeMillis() - this.lastClickTime > 2000) {
                this.lastClickTime = System.currentTimeMillis();
                if (this.fastTotalNum == 0) {
                    return;
                }
                int quesNum = this.fastTotalNum;
                // Asks the presenter for fastTotalNum quick-exercise questions of this subject.
                this.requestHelper.loadFastQuestions(this.context, quesNum, 1, 0, this.subjectId, 0);
            }
        } else if (view.getId() == ViewIds.subject_chapter_exercise_rl) {
            UserActionLog.recordAction(this, "click_chaptersetionexercise", "tikudetail_page", this.subjectId);
            PreferenceHelper.getInstance(this).put(AppConstants.keyTypecode, AppConstants.typeKnowledge);
            startActivity(ExerciseKnowledgeTreeActivity.newIntent(this, false, this.subjectId, this.subjectName));
        } else if (view.getId() == ViewIds.subject_error_exercise_ll) {
            UserActionLog.recordAction(this, "click_mymistakes", "tikudetail_page", this.subjectId);
            // Reads the count back from the label that showSubjectInfo filled. An exact "0" shows
            // a toast instead of opening the wrong-answer list; the favorite branch below works
            // the same way.
            if ("0".equals(this.tv_error_exercise_count.getText().toString())) {
                ToastUtils.showShort(this, getResources().getString(StringResources.current_not_error_exercise));
                return;
            }
            PreferenceHelper.getInstance(this).put(AppConstants.keyTypecode, AppConstants.typeWrongQuestion);
            startActivity(ExerciseKnowledgeTreeActivity.newIntent(this, true, this.subjectId, this.subjectName));
        } else if (view.getId() == ViewIds.subject_favorite_exercise_ll) {
            UserActionLog.recordAction(this, "click_mycollections", "tikudetail_page", this.subjectId);
            if ("0".equals(this.tv_favorite_exercise_cout.getText().toString())) {
                ToastUtils.showShort(this, getResources().getString(StringResources.current_not_favorite_exercise));
                return;
            }
            PreferenceHelper.getInstance(this.context).put(AppConstants.keyTypecode, AppConstants.typeFavorite);
            Intent intent = new Intent();
            intent.setClass(this, FavoriteActivity.class);
            intent.putExtra("subjectId", this.subjectId);
            startActivity(intent);
        }
    }

    /**
     * Creates the dialog once and reuses it. A call while it is already showing is ignored, so
     * repeated calls do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new SunlandLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    /**
     * Runs on the UI thread and ignores null info. Progress labels are written as finished/total,
     * so 12 of 40 gives "12/40". The favorite count is also saved to preferences, and fastTotalNum
     * is updated for the quick-exercise click.
     */
    public void showSubjectInfo(final SubjectInfoEntity info) {
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (info == null) {
                    return;
                }
                int totalQuesNum = info.getTotalNum();
                int finishQuesNum = info.getFinishedNum();
                ExerciseSubjectDetailActivity.this.fastTotalNum = info.getFastTotalNum();
                int fastFinishQuesNum = info.getFastFinishedNum();
                int errorQuesNum = info.getFalseNum();
                int favoriteNum = info.getFavoriteNum();
                PreferenceHelper.getInstance(ExerciseSubjectDetailActivity.this.context).put(AppConstants.keyFavoriteNum, favoriteNum);
                ExerciseSubjectDetailActivity.this.tv_order_exercise.setText(fastFinishQuesNum + "/" + ExerciseSubjectDetailActivity.this.fastTotalNum);
                ExerciseSubjectDetailActivity.this.tv_chapter_exercise.setText(finishQuesNum + "/" + totalQuesNum);
                ExerciseSubjectDetailActivity.this.tv_error_exercise_count.setText(String.valueOf(errorQuesNum));
                ExerciseSubjectDetailActivity.this.tv_favorite_exercise_cout.setText(String.valueOf(favoriteNum));
            }
        });
    }
}
