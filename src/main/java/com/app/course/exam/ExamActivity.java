/*
 * Exam answering screen: it reads the exam ids from the intent and, in exam mode, binds
 * ExamService before loading the paper through ExamQuestionLoader, while review mode loads at
 * once. Loaded questions feed a ViewPager whose pages are per-type question fragments plus a final
 * summary answer sheet; a second answer sheet sits in an overlay container. Answers go to the
 * service binder, and submission first waits for the service callback to report success before the
 * loader submits the paper. The countdown, the answer-sheet listener callbacks (onTick, onSubmit)
 * and the back key all steer between the pager and the overlay.
 */
package com.app.course.exam;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.customView.ImagePreviewDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.CourseCallback;
import com.app.course.R;
import com.app.course.exam.answerSheet.ExamAnswerSheetFragment;
import com.app.course.exam.guide.ExamChangeTitleActivity;
import com.app.course.exam.guide.ExamCountDownTimer;
import com.app.course.exam.question.ChoiceQuestionFragment;
import com.app.course.exam.question.ClozeQuestionFragment;
import com.app.course.exam.question.DiscussQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 考试答题页面
 */
@Route(path = "/course/exam")
public class ExamActivity extends ExamChangeTitleActivity implements ExamTimerListener, ExamAnswerSheetFragment.SubmitListener, ViewTreeObserver.OnGlobalLayoutListener {
    private ViewPager viewPager;
    private RelativeLayout rootLayout;          // 软键盘隐藏显示 判断
    private RelativeLayout fragmentContainer;   // 答题卡容器

    private ExamAnswerSheetFragment answerSheetFragment;
    private ExamAnswerSheetFragment summaryAnswerSheetFragment;
    private ExamService.ExamBinder examBinder;  // 上传答案服务
    private View noDataView;
    private Button refreshButton;
    /**
     * Created lazily on the first setQuestions call and reused afterwards; null until questions
     * arrive, which the callers check before touching it.
     */
    private QuestionPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private ExamQuestionLoader examController;       // 加载试卷内容

    private int examId;
    private int paperId;
    private int questionAmount;
    private String examName;
    /**
     * 启动时需要定位显示的题目 ID，使用一次后清零
     */
    private int showQuestionId;
    private boolean reviewMode;
    private List<ExamQuestionEntity> questionList = new ArrayList<>();   // 当前试卷题目信息
    /**
     * Question to focus when a composite question fragment is created; question fragments consume
     * it and reset it to -1.
     */
    private int pendingQuestionId = -1;  // 当前需要显示的问题 ID

    /**
     * In exam mode nothing loads until this connects: the binder is kept for answer uploads and
     * only then are the fragments and the loader built.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            examBinder = (ExamService.ExamBinder) iBinder;
            setupFragments();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the superclass's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_exam);
        super.onCreate(savedInstanceState);
        initViews();
        readIntentExtras();
        if (reviewMode)
            setupFragments();
        else
            bindExamService();
    }

    /**
     * 绑定上传答案服务，连接成功后再初始化页面
     */
    private void bindExamService(){
        Intent intent = new Intent(this, ExamService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCountDown();
        try{
            // 服务可能未绑定，解绑失败时忽略
            unbindService(serviceConnection);
        } catch (Exception e){
        }
    }

    private void readIntentExtras(){
        examId = getIntent().getIntExtra("examId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        questionAmount = getIntent().getIntExtra("questionAmount", 0);
        examName = getIntent().getStringExtra("examName");
        // The extra is named for exam mode, so its absence (default true) means not review mode.
        reviewMode = !getIntent().getBooleanExtra("examMode", true);
        // Zero means no question to jump to at start; setQuestions treats 0 that way.
        showQuestionId = getIntent().getIntExtra("showQuestoinId", 0);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootLayout.getRootView().getHeight();
        // Difference between the full root height and the bottom of the visible frame; for example
        // 1920 minus 1100 gives 820, which is above 200, so the soft keyboard is taken as open.
        int heightDiff = screenHeight - r.bottom;
        if (heightDiff > 200) { // 说明键盘的高度大于 200，那判断打开键盘成功
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pagerAdapter == null)
                        return;
                    Fragment f = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
                    // 目前只有 ExamSynthesiseQuestionFragment 作答的时候才需要知道键盘是否被打开
                    if (f instanceof ExamSynthesiseQuestionFragment)
                        ((ExamSynthesiseQuestionFragment) f).markStartTime();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown on each onStart with the two exam indicator images; the activity's simple name is
        // passed as the dialog's key.
        ImagePreviewDialog dialog = new ImagePreviewDialog(this, ExamActivity.class.getSimpleName());
        dialog.setImages(R.drawable.indicator_exam_1, R.drawable.indicator_exam_2);
        dialog.show();
    }

    /**
     * 初始化 Fragment
     */
    private void setupFragments(){
        examController = new ExamQuestionLoader(this);
        if (!TextUtils.isEmpty(examName))
            setFittingActionBarTitle(examName);
        showLoading();
        // 加载试卷
        examController.start(examId ,paperId, !reviewMode);
        // 答题卡 布局 Fragment 设置
        answerSheetFragment = ExamAnswerSheetFragment.newInstance(examName, examId, paperId, !reviewMode, questionAmount);
        answerSheetFragment.setListener(this);
        answerSheetFragment.setSubmitListener(this);
        summaryAnswerSheetFragment = ExamAnswerSheetFragment.newInstance(examName, examId, paperId, !reviewMode, questionAmount, true);
        summaryAnswerSheetFragment.setListener(this);
        summaryAnswerSheetFragment.setSubmitListener(this);
        // 初始化答题卡 Container
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activity_exam_fragment_layout, answerSheetFragment);
        // Allowing state loss lets the commit go through even when it runs from the service
        // callback after the activity's state was saved.
        transaction.commitAllowingStateLoss();
    }

    private void initViews() {
        answerSheetFragment = new ExamAnswerSheetFragment();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rootLayout = (RelativeLayout) findViewById(R.id.activity_exam_layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        fragmentContainer = (RelativeLayout) findViewById(R.id.activity_exam_fragment_layout);

        noDataView = findViewById(R.id.activity_exam_layout_nodata);
        // Keeps three pages alive on each side of the current one, so several question fragments
        // stay in the adapter's SparseArray at once.
        viewPager.setOffscreenPageLimit(3);
        refreshButton = (Button) findViewById(R.id.exam_fail_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the loader created in setupFragments to fetch the paper again, and swaps
                // the error view for the loading indicator.
                examController.start(examId, paperId,!reviewMode);
                hideNoDataView();
                showLoading();
            }
        });
    }

    /**
     * viewPager 的 adapter
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Position to live fragment, filled in getItem and cleared in destroyItem, so only pages
         * that currently exist can be looked up.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns a fresh empty Fragment instead of null when nothing is stored at that position,
         * so instanceof checks in callers simply fail.
         */
        public Fragment getFragmentAt(int position){
            if (fragments == null || fragments.size() == 0 || fragments.get(position) == null)
                return new Fragment();
            if(fragments.get(position) != null)
                return fragments.get(position);
            return new Fragment();
        }

        @Override
        public int getCount() {
            // One page more than the questions: with 5 questions the count is 6 and position 5 is
            // the summary answer sheet.
            return questionList.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            if(position == getCount() - 1)
                return summaryAnswerSheetFragment;
            ExamQuestionEntity entity = questionList.get(position);
            ExamBaseFragment fragment = null;
            String questionType = entity.questionType;
            if (questionType.equals("SINGLE_CHOICE") ||
                    questionType.equals("MULTI_CHOICE") ||
                    questionType.equals("JUDGE_CHOICE")) {
                fragment = ChoiceQuestionFragment.newInstance(entity, questionAmount, reviewMode);
            }else if(questionType.equals("DISORDER_FILL_BLANK") ||
                    questionType.equals("ORDER_FILL_BLANK")){
                fragment = ExamFillBlankFragment.newInstance(entity, questionAmount, reviewMode);
            }else if(questionType.equals("JUDGE_ESSAY")){
                fragment = DiscussQuestionFragment.newInstance(entity, questionAmount, reviewMode);
            }else if(questionType.equals("ESSAY")){
                fragment = DiscussQuestionFragment.newInstance(entity, questionAmount, reviewMode);
            }else if(questionType.equals("COMPREHENSIVE")){
                // Composite types receive pendingQuestionId and reset it to -1, so only the first
                // such fragment created afterwards is told to focus that sub-question.
                fragment = ExamSynthesiseQuestionFragment.newInstance(entity, questionAmount, pendingQuestionId, reviewMode);
                pendingQuestionId = -1;
            }else if(questionType.equals("READING_COMPREHENSION")){
                fragment = ClozeQuestionFragment.newInstance(entity, questionAmount, pendingQuestionId, reviewMode);
                pendingQuestionId = -1;
            }else if(questionType.equals("MANY_TO_MANY")){
                fragment = ClozeQuestionFragment.newInstance(entity, questionAmount, pendingQuestionId, reviewMode);
                pendingQuestionId = -1;
            }
            // A question type outside the listed strings leaves fragment null, and that null is
            // what gets stored and returned.
            if (fragment != null) {
                fragment.setRecordId(examController.getRecordId());
                fragment.setSubmitDisabled(reviewMode);
            }
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing the entry keeps getFragmentAt from returning a fragment the pager has
            // already destroyed.
            fragments.remove(position);
        }
    }

    /**
     * 显示或隐藏答题卡
     */
    public void setContentVisible(final boolean visible) {
        // Posted to the UI thread, so callers on other threads can show or hide the answer-sheet
        // container.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible)
                    fragmentContainer.setVisibility(View.VISIBLE);
                else
                    fragmentContainer.setVisibility(View.GONE);
            }
        });
    }

    public void hideNoDataView() {
        noDataView.setVisibility(View.GONE);
    }

    public void showNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置题目内容
     */
    public void setQuestions(List<ExamQuestionEntity> questions) {
        if (CollectionUtils.isEmpty(questions))
            return;
        // When the intent gave no count, it is taken from the last question: the sequence of its
        // last sub-question if it has any, else its own sequence; for example a last question with
        // sub-questions numbered up to 12 gives 12.
        if (questionAmount == 0) { // 计算题目数量
            ExamQuestionEntity entity = questions.get(questions.size()-1);
            if(entity==null)return;
            if(!CollectionUtils.isEmpty(entity.subQuestion)){
                questionAmount = entity.subQuestion.get(entity.subQuestion.size()-1).sequence;
            }else{
                questionAmount = entity.sequence;
            }
        }

        if(pagerAdapter == null){
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        }

        // The list is swapped before the adapter is attached or notified, so getCount and getItem
        // see the new questions.
        this.questionList = questions;
        try {
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 优先定位到启动时指定的题目
        int showQuestionId = this.showQuestionId;
        // A start-up target wins and is cleared so it is used once; otherwise review mode stays on
        // the first page and exam mode resumes at the question stored for this record.
        if(showQuestionId != 0){
            pendingQuestionId = showQuestionId;
            this.showQuestionId = 0;
        }else{
            // 回顾模式 直接显示第一道题
            if(reviewMode)
                return;
            // 学生考试
            pendingQuestionId = ExamUtils.getStoredQuestionId(ExamActivity.this,examController.getRecordId());
        }
        // Questions not found give a negative index and the pager stays where it is.
        final int index = ExamUtils.indexOfQuestion(questions, pendingQuestionId);
        if (index < 0) {
            return;
        }
        // Posted so the jump happens after the adapter change has been handled, without a scroll
        // animation.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(index, false);
            }
        });
    }

    /**
     * 显示当前题目的答题卡
     */
    public void showAnswerSheet(int questionId) {
        if(answerSheetFragment == null)return;
        // 设置题目 ID
        answerSheetFragment.setSelectedQuestionId(questionId);
        answerSheetFragment.loadAnswers();
        // 显示题卡布局
        setContentVisible(true);
        if (pagerAdapter == null)
            return;
        // After the sheet opens, the current question page is told to finish and submit its
        // answer.
        Fragment f = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (f != null && (f instanceof ExamBaseFragment)) {
            ((ExamBaseFragment) f).finishAndSubmit();
        }
    }

    /**
     * 开启考试倒计时
     */
    public void startCountdown(int seconds) {
        if(reviewMode)
            return;
        if (isFinishing() || isDestroyed())
            return;

        // Seconds are turned into milliseconds for the timer: 90 seconds becomes 90000.
        startCountDown(seconds * 1000, new ExamCountDownTimer.CountDownListener() {
            @Override
            public void onCountdownFinished() {
                ToastUtils.showShort(ExamActivity.this, "考试结束，强制收卷");
                showLoading();
                if(examBinder == null)return;
                // When the time runs out, the upload-service callback decides the outcome: success
                // submits with finishOnError set, so a failed submission closes the screen; an
                // upload error also closes it.
                examBinder.setCallback(new ExamService.ExamServiceCallback() {
                    @Override
                    public void onSuccess() {
                        submitExam(true); // 提交答卷
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        ToastUtils.showShort(ExamActivity.this, "上传答案失败");
                        finish();
                    }
                });
            }
        });
    }

    private void submitIfAllAnswered() {
        // 如果当前试题都已经答完了，那么可以直接提交了
        if (!examController.hasSavedAnswers()) {
            submitExam(false);
        } else {
            // 有未答的则显示提交对话框
            showUnansweredDialog();
        }
    }

    private void submitExam(boolean finishOnError) {
        showLoading();
        examController.submitPaper(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                ToastUtils.showShort(ExamActivity.this, "交卷失败，请稍后重试");
                hideLoading();
                // Only the forced submission at the end of the countdown closes the screen on
                // failure; a manual submission stays open so the user can retry.
                if(finishOnError){
                    finish();
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                // After a 3 second delay the result screen is opened, this activity finishes, and
                // the locally stored answers for this record are removed.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RouteNavigator.openExamResult(examName, examId, paperId, questionAmount);
                        hideLoading();
                        finish();
                        ExamAnswerStore.deleteAnswers(ExamActivity.this, examController.getRecordId());
                    }
                }, 3000);
            }
        });
    }

    private void showUnansweredDialog() {
        if(isFinishing() || isDestroyed())return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("交卷提醒")
                .setMessage("你还有题目未做答，确认要交卷？")
                .setPositiveButton("继续考试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitExam(false);
                    }
                });
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the posted task because the activity may finish between
                // building the dialog and running this.
                if(!isFinishing() && !isDestroyed()){
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Sends the answers for this record and the current user through the bound service, then
     * updates the loader's copy of the question.
     */
    public void saveAnswer(ExamQuestionEntity question, List<ExamAnswerEntity> answer){
        ExamAnswerRequest entity = new ExamAnswerRequest();
        entity.setAnswerList(answer);
        entity.setRecordId(examController.getRecordId());
        entity.setStudentId(AccountUtils.getUserId(this));
        examBinder.submitAnswer(entity);
        examController.updateQuestion(question);
    }

    @Override
    public void onSubmit() {
        showLoading();
        if(examBinder == null)return;
        // Submission waits for the service: an upload error hides the loading state, success moves
        // on to the answered-check and paper submission.
        examBinder.setCallback(new ExamService.ExamServiceCallback() {
            @Override
            public void onError() {
                hideLoading();
                ToastUtils.showShort(ExamActivity.this, "上传答案失败");
            }

            @Override
            public void onSuccess() {
                submitIfAllAnswered();
            }
        });
    }

    /**
     * 隐藏答题卡并跳转到指定题目
     */
    @Override
    public void onTick(int questionId) {
        // Called from the answer sheet: the overlay is hidden and the chosen question becomes
        // pending before the pager jumps to it; -1 only hides the sheet.
        setContentVisible(false);
        this.pendingQuestionId = questionId;
        if(questionId==-1)
            return;
        if(questionList==null)return;
        final int index = ExamUtils.indexOfQuestion(questionList,questionId);
        if(viewPager != null){
            viewPager.setCurrentItem(index,false);
            if (pageChangeListener == null) viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // 找到当前显示在前面的 fragment
            ExamBaseFragment fragment = findVisibleFragment(getSupportFragmentManager());
            // The fragment found visible is told the chosen question through
            // CourseCallback.onProgress so it can focus that sub-question.
            if(fragment != null && fragment.isVisibleToUser() && fragment instanceof CourseCallback){
                ((CourseCallback) fragment).onProgress(questionId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the answer-sheet overlay first; only when it is hidden does the normal back
        // handling run.
        if (fragmentContainer != null && fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the overlay visible, the back key hides it and the event is not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragmentContainer.getVisibility() == View.VISIBLE) {
            setContentVisible(false);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 找到当前对用户可见的 ExamBaseFragment
     */
    public static ExamBaseFragment findVisibleFragment(FragmentManager manager) {
        // Returns the first ExamBaseFragment in the manager's list that reports itself visible to
        // the user, or null if none does.
        List<Fragment> list = manager.getFragments();
        if(list == null)
            return null;
        for (int i = 0 ;i< list.size();i++) {
            if (list.get(i) instanceof ExamBaseFragment) {
                ExamBaseFragment base = (ExamBaseFragment) list.get(i);
                if (base.isVisibleToUser())
                    return base;
            }
        }
        return null;
    }
}
