package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * @ClassName ExerciseDetailActivity
 * @Description 某个科目下题的详情
 */
public class ExerciseDetailActivity extends BaseActivity implements QuestionViewPager.ChangeViewCallback, QuestionCardListener {

    private ExerciseDetailFragmentPagerAdapter pagerAdapter;
    private QuestionViewPager viewPager;
    private TextView titleView;
    private ImageView backButton; // 返回
    private QuestionCardRequester presenter;
    private boolean destroyed;
    private LinearLayout emptyView;//空布局
    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;
    private QuestionDetailEntity questionDetail;
    private int startIndex = 0;

    /**
     * The entity goes in as a Serializable extra under "intent_key". loadQuestionData reads it
     * back only for type codes other than fast and knowledge.
     */
    public static Intent createIntent(Context context, QuestionDetailEntity questionDetailEntity) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra("intent_key", questionDetailEntity);
        return intent;
    }

    /**
     * startIndex is read back only in knowledge mode (see restoreState).
     */
    public static Intent createIntentAt(Context context, QuestionDetailEntity questionDetailEntity, int startIndex) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra("intent_key", questionDetailEntity);
        intent.putExtra("startIndex", startIndex);
        return intent;
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes2.custom_actionbar_exercise;
    }

    @Override
    protected void bindBackButton() {
        if (actionBarView == null) {
            return;
        }
        titleView = actionBarView.findViewById(ViewIds.actionbarTitle);
        titleView.setText(PreferenceHelper.getInstance(this).getString(AppConstants.keySubjectName,""));
        backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_exercise_detail);
        super.onCreate(savedInstanceState);
        presenter = new QuestionCardRequester(this);
        viewPager = findViewById(ViewIds.exercise_detail_viewPager);
        emptyView = findViewById(ViewIds.emptyView);
        // Must run before the adapter is created, because the constructor reads questionDetail. It
        // runs after emptyView is found, because it may show it.
        loadQuestionData();
        pagerAdapter = new ExerciseDetailFragmentPagerAdapter(getSupportFragmentManager(), questionDetail);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so that setCurrentItem has pages to select.
        restoreState();
        bindViewPagerCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCardsLoaded checks this flag and skips updating the adapter if cards arrive after
        // destruction.
        destroyed = true;
        if (pagerAdapter != null) {
            // Drops the MemoryCache entries the pages were created from.
            pagerAdapter.clearCache();
        }
    }

    public void loadQuestionData() {
        // The mode defaults to typeFast when no type code is stored.
        String typeCode = PreferenceHelper.getInstance(this).getString(AppConstants.keyTypecode,AppConstants.typeFast);
        if (typeCode.equals(AppConstants.typeFast)) {
            String json = PreferenceHelper.getInstance(this).getString("mobile_uc/my_tiku/retrieveFastQuestionDetailList","");
            // An empty cache leaves questionDetail null, and the pager then has 0 pages. Unlike
            // the other branches, the empty view is not shown here.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            questionDetail = new Gson().fromJson(json,QuestionDetailEntity.class);
            if (questionDetail != null) {
                questionList = questionDetail.getQuestionList();
            }
        } else if (typeCode.equals(AppConstants.typeKnowledge)) {
            String json = PreferenceHelper.getInstance(this).getString("mobile_uc/my_tiku/retrieveQuestionDetailList","");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            questionDetail = new Gson().fromJson(json,QuestionDetailEntity.class);
            if (questionDetail != null) {
                questionList = questionDetail.getQuestionList();
            }
            if (questionList == null || questionList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                questionDetail = (QuestionDetailEntity) intent.getSerializableExtra("intent_key");
                if (questionDetail != null) {
                    questionList = questionDetail.getQuestionList();
                }
                if (questionList == null || questionList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * ViewPager滚轮回调
     */
    private void bindViewPagerCallback() {
        viewPager.setChangeViewCallback(this);
    }

    @Override
    public void onScrollEnd(boolean isLeftEdge, boolean isRightEdge) {

    }

    @Override
    public void onEdgeScroll(int offset) {

    }

    @Override
    public void onPageChanged(int index) {

    }

    @Override
    public void onCardSkipped(int position) {// 跳过
        removeQuestion(position);
    }

    @Override
    public void onCardCorrect(int position) {// 正确
        removeQuestion(position);
    }

    @Override
    public void onCardWrong(int position) {// 错误
        // A wrong answer keeps the question and returns the pager to its page.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onCardsLoaded(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList) {
        if (questionDetail != null) {
            // The cards are attached to the entity before setEntity, so the rebuilt pages read
            // them from the cache.
            questionDetail.setCardList(cardList);
            if (!destroyed) {
                pagerAdapter.setEntity(questionDetail);
            }
        }

    }

    /**
     * 恢复状态
     */
    private void restoreState() {
        // Favorite mode restores the index saved in preferences. Fast and wrong-question modes use
        // startIndex, which is still 0 there.
        String typeCode = PreferenceHelper.getInstance(this).getString(AppConstants.keyTypecode,AppConstants.typeFast);
        if (typeCode.equals(AppConstants.typeFavorite)) {
            // 当前题在收藏结合中的位置；
            viewPager.setCurrentItem(PreferenceHelper.getInstance(this).getInt(AppConstants.keyCurrentNumFavorite,0));
            // questionDetail may be null here when nothing was loaded.
            presenter.loadFavoriteQuestionCards(questionDetail);
        } else if (typeCode.equals(AppConstants.typeFast)) {
            viewPager.setCurrentItem(startIndex);
            presenter.loadFastQuestionCards(questionDetail);
        } else if (typeCode.equals(AppConstants.typeKnowledge)) {
            startIndex = getIntent().getIntExtra("startIndex", 0);
            viewPager.setCurrentItem(startIndex);
            presenter.loadChapterQuestionCards(questionDetail);
        } else if (typeCode.equals(AppConstants.typeWrongQuestion)) {
            viewPager.setCurrentItem(startIndex);
            presenter.loadWrongQuestionCards(questionDetail);
        }
    }

    /**
     * 移除指定位置的题目
     */
    public void removeQuestion(int position) {
        // position must be below the list size. Removing index 2 of 5 moves the questions at 3 and
        // 4 down to 2 and 3, and every page is rebuilt.
        if (questionList != null && questionList.size() > 0) {
            questionList.remove(position);
            questionDetail.setQuestionList(questionList);
            pagerAdapter.setEntity(questionDetail);
            // Removing the last remaining question closes the screen.
            if (questionList.size() == 0) {
                finish();
            }
        }

    }

}
