/*
 * Pages through homework questions in a HomeworkQuestionViewPager, times the attempt, and submits
 * an answer when the user leaves its page. onCreate reads the intent and fills detailEntity from
 * the intent or from a cached JSON string. It then builds the pager adapter, asks
 * HomeworkDetailPresenter for question details and starts its countdown from the seconds saved
 * under paperId. onQuestionDetailLoaded arms a one-shot pendingSwitch flag; the next page change
 * or answer-card jump consumes it and submits one question through QuestionActionLoader, whose
 * onWorkConfirmed callback updates that card's answered flag. Reaching the last question of an
 * unfinished paper hands off to HomeworkAnswerSheetActivity.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.QuestionActionLoader;
import com.app.course.ui.vip.exercise.QuestionCardListener;
import com.app.course.ui.vip.exercise.CorrectMistakeDialog;
import com.app.course.util.ExamUtils;

import java.util.ArrayList;

public class HomeworkDetailActivity extends BaseActivity implements QuestionCardListener, HomeworkDetailView, HomeworkQuestionViewPager.PageChangeCallback, View.OnClickListener, QuestionActionLoader.WorkAnswerCallback{


    HomeworkQuestionViewPager mViewPager;
    private HomeworkDetailFragmentPagerAdapter pagerAdapter;
    private ImageView backButton;
    private TextView titleView;
    LinearLayout gridViewLayout;
    RecyclerView gridView;
    Button lastTopic;
    Button btnSubmit;
    RelativeLayout finishLayout;
    RelativeLayout noFinishLayout;
    android.widget.LinearLayout homeworkEmptyview;
    android.widget.RelativeLayout rl_BottomMiddle;
    android.widget.LinearLayout llAnsCardNormal;
    android.widget.LinearLayout llAnsCardSelected;
    android.widget.TextView tvUseTime;
    android.widget.LinearLayout llCorrectMistakNormal;//改错本
    /**
     * Page shown first, taken from the intent and applied in onCreate after the adapter is set.
     */
    private int startIndex = 0;
    private QuestionDetailEntity detailEntity;
    /**
     * Seconds reported through setUseTime; onDestroy stores it under paperId, and the next
     * onCreate passes it to startCountdown.
     */
    private int useTime = 0;
    /**
     * Timer text forwarded to HomeworkAnswerSheetActivity when the last question is passed.
     */
    private String useTimeText;
    /**
     * Set by onScrollFinished and hideLoading; onPositionSelected reads it to choose which
     * neighbour to submit, then clears it.
     */
    private boolean isUserNavigating = false;
    /**
     * One-shot flag: set when question details arrive, cleared by the first page change or card
     * jump that submits.
     */
    private boolean pendingSwitch;

    private HomeworkDetailPresenter homeworkTimer;
    private QuestionActionLoader exercisePresenter;

    /**
     * When true, the grid uses HomeworkAnswerResultAdapter, submitAnswer sends nothing, and the
     * last page does not open the answer sheet.
     */
    private boolean isFinished;
    private boolean isDestroyed;

    private String paperId;
    private int teachUnitId;
    private int currentIndex = 0;
    /**
     * Start of the time counted for the current answer; onStart and each submission reset it.
     */
    private long startTimeMillis = 0;
    private int elapsedSeconds = 0;
    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;
    private String userId;


    /**
     * Both isFinished and isDestroyed come from the single "isDestroy" extra, so the five-argument
     * newIntent leaves both false. currentIndex starts at startIndex, so actions taken before any
     * page change refer to the opening question.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            detailEntity = (QuestionDetailEntity) intent.getSerializableExtra("intent_key");
            startIndex = intent.getIntExtra("startIndex", 0);
            currentIndex = startIndex;
            paperId = intent.getStringExtra("paperId");
            teachUnitId = intent.getIntExtra("teachUnitId", 0);
            isFinished = intent.getBooleanExtra("isDestroy", false);
            isDestroyed = intent.getBooleanExtra("isDestroy", false);
        }
    }

    /**
     * 底部答题卡数据
     */
    private void showAnswerSheet() {
        // Builds a fresh adapter on every call, so the grid shows card state as it was when the
        // sheet opened. Both adapters receive currentIndex to mark the current question in a
        // 5-column grid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinished) {
                    noFinishLayout.setVisibility(View.GONE);
                    finishLayout.setVisibility(View.VISIBLE);
                    gridView.setLayoutManager(new GridLayoutManager(HomeworkDetailActivity.this,5));
                    HomeworkAnswerResultAdapter adapter=new HomeworkAnswerResultAdapter(HomeworkDetailActivity.this, detailEntity.getCardList(),currentIndex);
                    gridView.setAdapter(adapter);
                }else {
                    noFinishLayout.setVisibility(View.VISIBLE);
                    finishLayout.setVisibility(View.GONE);
                    gridView.setLayoutManager(new GridLayoutManager(HomeworkDetailActivity.this,5));
                    HomeworkDetailAnswersheetAdapter adapter=new HomeworkDetailAnswersheetAdapter(HomeworkDetailActivity.this, detailEntity.getCardList(),currentIndex);
                    gridView.setAdapter(adapter);
                }
            }
        });

    }

    /**
     * 设置事件监听
     */
    private void bindListeners() {
        mViewPager.setChangeViewCallback(this);
        llCorrectMistakNormal.setOnClickListener(this);
        rl_BottomMiddle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        lastTopic.setOnClickListener(this);
        gridViewLayout.setOnClickListener(this);
    }

    /**
     * 答题卡控制显示隐藏
     */
    private void toggleAnswerSheet() {
        // The visibility of llAnsCardNormal is the toggle state. The grid is rebuilt only when
        // opening, not when closing.
        if (llAnsCardNormal.getVisibility() == View.VISIBLE) {
            llAnsCardNormal.setVisibility(View.GONE);
            llAnsCardSelected.setVisibility(View.VISIBLE);
            gridViewLayout.setVisibility(View.VISIBLE);
            //显示答题卡网格布局
            showAnswerSheet();
        } else {
            llAnsCardNormal.setVisibility(View.VISIBLE);
            llAnsCardSelected.setVisibility(View.GONE);
            gridViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes2.custom_actionbar_exercise;
    }

    @Override
    protected void bindBackButton() {
        // Without an action bar view there is no title and no back handler. The title is the
        // stored subject name, defaulting to empty.
        if (actionBarView == null){
            return;
        }
        titleView = (TextView)actionBarView.findViewById(ViewIds.actionbarTitle);
        titleView.setText(PreferenceHelper.getInstance(this).getString(AppConstants.keySubjectName, ""));
        backButton = (ImageView)actionBarView.findViewById(ViewIds.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passing true hides the correct-mistake entry, and false shows it.
     */
    public void setCorrectMistakeVisible(boolean hide) {
        if (hide){
            llCorrectMistakNormal.setVisibility(View.GONE);
        }else {
            llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }
    }

    public void loadQuestionData() {

        // With no intent entity, an empty one is created so the cache lookup below can run.
        if (detailEntity==null){
            detailEntity=new QuestionDetailEntity();
        }
        // The cached entity keeps the card list from the intent entity. An empty cache returns
        // early, which leaves questionList null and the empty view hidden.
        if (detailEntity.getQuestionList()==null) {//如果detailEntity.getQuestionList()为空就是从缓存里面取出数据
            String json = PreferenceHelper.getInstance(this).getString("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", "");
            if (TextUtils.isEmpty(json)){
                return;
            }
            QuestionDetailEntity entity = new Gson().fromJson(json, QuestionDetailEntity.class);
            entity.setCardList(detailEntity.getCardList());
            detailEntity=entity;
        }

        if (detailEntity != null) {
            questionList = detailEntity.getQuestionList();
        }
        // An empty list after loading shows the empty view; the pager is still built in onCreate.
        if (questionList == null || questionList.size() == 0) {
            homeworkEmptyview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardWrong(int position) {
        // A jump from the answer card submits the page it leaves here: onPositionSelected takes
        // the page left to be the one beside the new page.
        if (pendingSwitch) {
            pendingSwitch = false;
            submitAnswerIfValid(detailEntity, currentIndex);
        }
        mViewPager.setCurrentItem(position);
        // Closes the grid and restores the collapsed answer-card button after the jump.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAnsCardNormal.setVisibility(View.VISIBLE);
                llAnsCardSelected.setVisibility(View.GONE);
                gridViewLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading() {
        if (detailEntity == null || mViewPager == null || detailEntity.getQuestionList() == null) {
            return;
        }
        // Acts as "next". With 10 questions totalNum is 9, so pages 0 to 8 advance by one.
        int lastQuestion = mViewPager.getCurrentItem();
        int nextQuestion = lastQuestion + 1;
        int totalNum = detailEntity.getQuestionList().size() - 1;

        if (lastQuestion < totalNum) {
            mViewPager.setCurrentItem(nextQuestion);
        }

        // On page 9 of an unfinished paper, detailEntity is handed to ExamUtils and the answer
        // sheet replaces this screen. A finished paper stays on its last page.
        if (!isFinished && lastQuestion == totalNum) {
            ExamUtils.setQuestionDetail(detailEntity);
            startActivity(HomeworkAnswerSheetActivity.newIntent(HomeworkDetailActivity.this, paperId, teachUnitId, useTimeText));
            finish();
        }
    }

    @Override
    public void onScrollFinished() {
        isUserNavigating = true;
    }

    /**
     * Removes the question at pos and pushes the shortened entity to the pager. List.remove throws
     * IndexOutOfBoundsException when pos is out of range. Removing the final question closes the
     * screen.
     */
    public void removeQuestion(int pos) {
        if (questionList == null || questionList.size() <= 0){
            return;
        }
        questionList.remove(pos);
        detailEntity.setQuestionList(questionList);
        pagerAdapter.setQuestionDetail(detailEntity);
        if (questionList.size() == 0) {
            finish();
            return;
        }
    }

    @Override
    public void hideLoading() {
        // Acts as "previous". The flag is set before moving so onPositionSelected submits
        // currentIndex + 1, the page just left. On page 0 only a toast appears.
        isUserNavigating = true;
        int lastQuestion = mViewPager.getCurrentItem();
        int nextQuestion = lastQuestion - 1;
        if (lastQuestion > 0) {
            mViewPager.setCurrentItem(nextQuestion);
        }
        if (lastQuestion == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(HomeworkDetailActivity.this, "已经是第一题了");
                }
            });
        }
    }

    /**
     * Stores the timer's display text and seconds; useTime is what onDestroy saves.
     */
    public void setUseTime(String text, int time) {
        tvUseTime.setText(text);
        useTimeText = text;
        useTime = time;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.homework_answer_layout) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llAnsCardNormal.setVisibility(View.VISIBLE);
                    llAnsCardSelected.setVisibility(View.GONE);
                    gridViewLayout.setVisibility(View.GONE);
                }
            });
        } else if (id == ViewIds.btn_next_step) {               //下一步
            // Each logging branch first checks that currentIndex is inside the question list. A
            // null entry is logged with id -1.
            if (detailEntity == null || detailEntity.getQuestionList() == null || detailEntity.getQuestionList().size() <= currentIndex) {
                return;
            }
            showLoading();
            if (detailEntity.getQuestionList().get(currentIndex) == null) {
                UserActionLog.recordAction(this, "click_nextline", "assignmentpage", -1);
            } else {
                UserActionLog.recordAction(this, "click_nextline", "assignmentpage", detailEntity.getQuestionList().get(currentIndex).getQuestionId());
            }
        } else if (id == ViewIds.btn_previous_step) {          //上一步
            if (detailEntity == null || detailEntity.getQuestionList() == null || detailEntity.getQuestionList().size() <= currentIndex) {
                return;
            }
            if (detailEntity.getQuestionList().get(currentIndex) == null) {
                UserActionLog.recordAction(this, "click_previousline", "assignmentpage", -1);
            } else {
                UserActionLog.recordAction(this, "click_previousline", "assignmentpage", detailEntity.getQuestionList().get(currentIndex).getQuestionId());
            }
            hideLoading();
        } else if (id == ViewIds.ll_correct_mistak_normal) {//改错本
            if (detailEntity == null || detailEntity.getQuestionList() == null || detailEntity.getQuestionList().size() <= currentIndex) {
                return;
            }
            if (detailEntity.getQuestionList().get(currentIndex) == null) {
                UserActionLog.recordAction(this, "click_mis_report", "assignmentpage", -1);
            } else {
                UserActionLog.recordAction(this, "click_mis_report", "assignmentpage", detailEntity.getQuestionList().get(currentIndex).getQuestionId());
                setCorrectMistakeVisible(true);
                new CorrectMistakeDialog(this, StyleRes2.correctMistakDialogTheme, detailEntity.getQuestionList().get(currentIndex).getQuestionId()).show();
                setCorrectMistakeVisible(false);
            }
        } else if (id == ViewIds.rl_bottom_middle) {
            // The sheet toggles before the guard, so it still opens or closes when logging is
            // skipped.
            toggleAnswerSheet();
            if (detailEntity == null || detailEntity.getQuestionList() == null || detailEntity.getQuestionList().size() <= currentIndex) {
                return;
            }
            if (detailEntity.getQuestionList().get(currentIndex) == null) {
                UserActionLog.recordAction(this, "click _answersheet", "assignmentpage", -1);
            } else {
                UserActionLog.recordAction(this, "click _answersheet", "assignmentpage", detailEntity.getQuestionList().get(currentIndex).getQuestionId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view is set before super.onCreate. readIntent and loadQuestionData must run
        // before the pager adapter is built, because the adapter receives detailEntity and
        // isFinished.
        setContentView(LayoutRes2.activity_homework_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        homeworkTimer = new HomeworkDetailPresenter(this);
        exercisePresenter = new QuestionActionLoader();
        exercisePresenter.setWorkListener(this);
        readIntent();
        loadQuestionData();

        pagerAdapter = new HomeworkDetailFragmentPagerAdapter(getSupportFragmentManager(), detailEntity, isFinished);
        mViewPager.setAdapter(pagerAdapter);

        userId = AccountUtils.getUserId(this);
        homeworkTimer.loadQuestionDetails(paperId, teachUnitId, userId);

        mViewPager.setCurrentItem(startIndex);
        // Seconds already spent on this paper, saved under paperId by a previous onDestroy, with 0
        // on first entry.
        int pastes = PreferenceHelper.getInstance(this).getInt(paperId, 0); // 已经逝去的时间
        // When the intent marked the paper with isDestroy, no countdown runs and the time label is
        // hidden.
        if (!isDestroyed) {
            homeworkTimer.startCountdown(pastes);
        } else {
            tvUseTime.setVisibility(View.GONE);
        }
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Saves the latest seconds under paperId so the next visit resumes the count.
        PreferenceHelper.getInstance(this).putInt(paperId, useTime);
    }

    /**
     * Activity退到后台时调用，停掉定时器
     */
    @Override
    protected void onPause() {
        super.onPause();
        homeworkTimer.cancelTimer();
    }

    /**
     * 再次回到Activity，启动定时器
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        homeworkTimer.startTicking();
    }

    /**
     * 页面可见时记录操作开始的时间
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onRestart as well, so time spent in the background is not added to the next
        // answer's elapsed seconds.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 当题目被选中时提交相邻题目的答案
     */
    @Override
    public void onPositionSelected(int selected) {
        // Worked case with pendingSwitch set: a swipe from page 3 to 4 leaves the flag false and
        // submits 3 (currentIndex - 1). hideLoading from 4 to 3 sets it, so 4 (currentIndex + 1)
        // is submitted.
        currentIndex = selected;
        if (pendingSwitch) {
            pendingSwitch = false;
            if (isUserNavigating) {
                submitAnswerIfValid(detailEntity, currentIndex + 1);
            } else {
                submitAnswerIfValid(detailEntity, currentIndex - 1);
            }
        }
        isUserNavigating = false; // 重置标记值
    }

    @Override
    public void onEdgeReached() {
    }

    /**
     * 移除对应位置的试题
     */
    @Override
    public void onCardSkipped(int latest) {
        // Called with the position to drop from the question list.
        removeQuestion(latest);
    }

    /**
     * 启动答题页面
     */
    public static Intent newIntent(Context context, QuestionDetailEntity detailEntity, int startIndex,String paperId, int teachUnitId) {
        // Extra keys must match those read in readIntent; this overload adds no "isDestroy", so
        // readIntent's default of false applies.
        Intent intent = new Intent();
        intent.setClass(context, HomeworkDetailActivity.class);
        intent.putExtra("intent_key", detailEntity);
        intent.putExtra("startIndex", startIndex);
        intent.putExtra("paperId", paperId);
        intent.putExtra("teachUnitId", teachUnitId);
        return intent;
    }
    /**
     * 启动答题页面
     */
    public static Intent newIntent(Context context, QuestionDetailEntity detailEntity, int startIndex,String paperId, int teachUnitId,boolean isDestroy) {
        Intent intent = new Intent();
        intent.setClass(context, HomeworkDetailActivity.class);
        intent.putExtra("intent_key", detailEntity);
        intent.putExtra("startIndex", startIndex);
        intent.putExtra("paperId", paperId);
        intent.putExtra("teachUnitId", teachUnitId);
        intent.putExtra("isDestroy",isDestroy);
        return intent;
    }

    /**
     * 当答题卡数据加载完成时，更新答题卡和答题详细
     */
    @Override
    public void onCardsLoaded(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList) {
        // Cards are stored even when isDestroyed is set; only the pager refresh is skipped then.
        if (detailEntity != null) {
            detailEntity.setCardList(cardList);
            if (!isDestroyed) {
                pagerAdapter.setQuestionDetail(detailEntity);
            }
        }
    }

    @Override
    public void onQuestionDetailLoaded(QuestionDetailEntity detailEntity) {
        // Replaces the whole entity, cards included, and arms the next page change to submit.
        this.detailEntity = detailEntity;
        pendingSwitch = true;
    }

    /**
     * 验证内容并提交答案
     */
    public void submitAnswerIfValid(QuestionDetailEntity detailEntity, int index) {
        // Silently skips a negative or out-of-range index, a null question and an empty result.
        if (detailEntity == null || index < 0) {
            return;
        }
        if (detailEntity.getQuestionList() == null || detailEntity.getQuestionList().size() <= index) {
            return;
        }
        QuestionDetailEntity.QuestionListEntity before = detailEntity.getQuestionList().get(index);
        if (before == null) {
            return;
        }
        String result = before.getQuestionResult();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String answerType = before.getQuestionType();
        // Only fill-in and short-answer questions are checked for emoji; a match shows a toast and
        // nothing is sent.
        if ("FILLIN_BLANKS".equals(answerType) || "SHORT_ANSWER".equals(answerType)) {
            if (DensityUtils.containsEmoji(result)) {
                ToastUtils.showShort(this, "暂不支持发送emoji表情哦~");
                return;
            }
        }
        submitAnswer(before, index);
    }

    /**
     * 提交题目答案, 如果已经交卷，则不需要提交
     */
    public void submitAnswer(QuestionDetailEntity.QuestionListEntity entity, int cardIndex) {
        if (!isFinished) {
            // Whole seconds since startTimeMillis, for example 95400 ms gives 95. Resetting
            // afterwards starts timing the next answer from now.
            elapsedSeconds = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
            exercisePresenter.confirmWorkAnswer(this, entity.getQuestionId(), entity.getUserPaperId(), entity.getQuestionResult(), elapsedSeconds, cardIndex);
            startTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * 当后台提交答案完成时，回调方法
     */
    @Override
    public void onWorkConfirmed(int questionId, boolean success) {
        if (detailEntity == null || detailEntity.getCardList() == null) {
            return;
        }
        // questionId is used directly as an index into the card list, and values past its end are
        // ignored. Success stores 1 and failure 0, so a confirmed card never keeps -1.
        if (questionId < detailEntity.getCardList().size()) {
            QuestionDetailEntity.QuestionCardEntity card = detailEntity.getCardList().get(questionId);
            card.setIsAnswered(success ? 1 : 0);
            detailEntity.getCardList().set(questionId, card);
        }
    }

    @Override
    public void onCardCorrect(int latest) {
    }
}
