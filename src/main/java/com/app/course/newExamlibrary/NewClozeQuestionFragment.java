/*
 * Shows a reading-comprehension or many-to-many question as a passage with blanks above a
 * ViewPager that holds one choice page per sub-question. newInstance caches the question entity in
 * MemoryCache, and onCreate fetches it by its key. onCreateView binds the views and, for those two
 * types only, setupViews wires the passage and a ready listener that restores saved answers and
 * installs the matching adapter. Pager position equals blank index: choosing a blank moves the
 * pager, and changing page focuses the blank. For many-to-many, selectedAnswers records the option
 * title in each blank so getOptions can disable titles used elsewhere.
 */
package com.app.course.newExamlibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.CollectionUtils;
import com.app.course.CourseCallback;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamPageCallback;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.SplitView;
import com.app.course.exam.question.ChoiceQuestionFragment;
import com.app.course.exam.question.OptionSelectListener;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;
import com.app.course.questionbank.QuestionKeyBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Summary 新完型填空问题
 */
public class NewClozeQuestionFragment extends ExamBaseFragment
        implements ExamPageCallback, NewManyToManyOptionFragment.OptionsProvider, ExamBaseFragment.AnswerHolder,
        ExamBaseFragment.AnswerSource, OptionSelectListener, CourseCallback, SelectionListener {

    /**
     * Set in onCreate from MemoryCache. It is null when the arguments are missing or the cache
     * holds nothing under the key.
     */
    private ExamQuestionEntity questionEntity;

    /**
     * Bundle index handed unchanged to whichever pager adapter setupViews builds.
     */
    private int bundleIndex;

    /**
     * Question id of the sub-question to show first. A value of -1 skips the initial scroll in the
     * ready listener, and onProgress overwrites the value later.
     */
    private int synthesiseSelectId;

    /**
     * Taken from newInstance's isLastBundle argument and handed on to onQuestionChecked and to
     * both pager adapters.
     */
    private boolean bundleFlag;
    private Activity hostActivity;
    /**
     * Fetched from getQuizCallback in setupViews and passed to the adapters, which give it to
     * every page.
     */
    private NewQuizzesMarker quizListener;

    TextView clozeQuestionTitleScore;

    TextView clozeQuestionTitleName;

    NewExamQuestionView clozeQuestionBody;

    ViewPager clozeOptionViewpager;

    SplitView clozeOptionSplitview;

    RelativeLayout examSynthesiseQuestionSlidingLayout;

    TextView questionSlidingImage;

    private Unbinder unbinder;

    /**
     * Maps a blank index, which is also a pager position, to the option title filled there. Only
     * many-to-many questions write to it, in onOptionSelected and fillAnswers.
     */
    private Map<Integer, String> selectedAnswers = new HashMap<>();

    @Override
    @Nullable
    public List<ExamOptionEntity> getOptions() {
        // Recomputes the enable, checked and correct flags in place on the shared option list for
        // the blank at the current pager position. Example: with selectedAnswers {0: A, 2: C} and
        // the pager on blank 2, C is checked and enabled, A is disabled and unchecked, and B stays
        // enabled and unchecked.
        if (questionEntity != null && clozeOptionViewpager != null
                && !CollectionUtils.isEmpty(questionEntity.optionList)
                && !CollectionUtils.isEmpty(questionEntity.subQuestion)) {
            String answer = getAnswerForBlank(clozeOptionViewpager.getCurrentItem());
            ExamQuestionEntity entityThis = questionEntity.subQuestion.get(clozeOptionViewpager.getCurrentItem());
            if (entityThis == null) return null;
            for (ExamOptionEntity option : questionEntity.optionList) {
                if (ChoiceQuestionFragment.isSameAnswer(option.optionTitle, answer)) {
                    option.optionEnable = true;
                    option.optionChecked = true;
                } else if (selectedAnswers.containsValue(option.optionTitle)) {
                    // 已经被选取的选项不能再被选中
                    option.optionEnable = false;
                    option.optionChecked = false;
                } else {
                    option.optionEnable = true;
                    option.optionChecked = false;
                }
                // correct is set only when this sub-question carries an answer; otherwise each
                // option keeps its earlier value.
                if (!TextUtils.isEmpty(entityThis.questionAnswer)) {
                    if (entityThis.questionAnswer.equals(option.optionTitle)) {
                        option.correct = 1;
                    } else {
                        option.correct = 0;
                    }
                }
            }
        }
        return questionEntity == null ? null : questionEntity.optionList;
    }

    @Override
    public void onOptionSelected(ExamOptionEntity option) {
        // The current pager position doubles as the blank index. Deselecting a many-to-many option
        // clears the blank with an empty string and drops the map entry, which frees that title
        // for other blanks. Reading comprehension always writes the chosen content. The map is
        // updated even when the passage view is already unbound.
        int current = clozeOptionViewpager.getCurrentItem();
        if (clozeQuestionBody != null) {
            if (isManyToMany(questionEntity)){
                clozeQuestionBody.fillBlank(current,
                        option.optionChecked ? option.optionContent : "");
            }else if (isReadingComprehension(questionEntity)){
                clozeQuestionBody.fillBlank(current, option.optionContent);
            }
        }
        if (isManyToMany(questionEntity)) {
            if (option.optionChecked) {
                selectedAnswers.put(current, option.optionTitle);
            } else {
                if (selectedAnswers.containsKey(current)){
                    selectedAnswers.remove(current);
                }
            }
        }
    }

    @Override
    public ExamQuestionEntity getQuestion() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {
        return null;
    }

    /**
     * The three page callbacks only swap the background of the sliding handle, with one drawable
     * each for loaded, error and refreshed.
     */
    @Override
    public void onPageLoaded() {
        setSlidingImageBackground(DrawableRes2.exam_synthesise_question_image_sliding);
    }

    @Override
    public boolean isSubmittable() {
        // Delegates to the child page visible in the pager. It is false when no page is found or
        // the page is not an AnswerSource.
        AnswerSource current = getVisibleAnswerSource();
        return current == null ? false : current.isReady();
    }

    private AnswerSource getVisibleAnswerSource() {
        ExamBaseFragment frag;
        // The pager null check skips the child lookup once the view binding has cleared the
        // fields.
        if (clozeOptionViewpager != null
                && (frag = ExamActivity.findVisibleFragment(getChildFragmentManager())) != null
                && frag instanceof AnswerSource) {
            return (AnswerSource) frag;
        }
        return null;
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    @Nullable
    public List<ExamAnswerEntity> getAnswerList() {
        // Answers and the question come from the visible sub-question page, not from this
        // fragment's own getAnswers and getQuestion.
        AnswerSource answerSource = getVisibleAnswerSource();
        if (answerSource != null) {
            return answerSource.getAnswers();
        }
        return null;
    }

    @Nullable
    @Override
    public ExamQuestionEntity getQuestionEntity() {
        AnswerSource answerSource = getVisibleAnswerSource();
        if (answerSource != null) {
            return answerSource.getQuestion();
        }
        return null;
    }

    @Override
    public void onPageError() {
        setSlidingImageBackground(DrawableRes2.exam_synthesise_question_image_sliding_up);
    }

    @Override
    public void onLoadFailed() {
        // Steps the pager back one sub-question. At index 0 it calls notifyHostStepFour instead.
        int current = clozeOptionViewpager.getCurrentItem();
        if (current == 0) {
            // already the first question
            notifyHostStepFour();
        } else {
            clozeOptionViewpager.setCurrentItem(current - 1);
        }
    }

    @Override
    public void onPageRefreshed() {
        setSlidingImageBackground(DrawableRes2.exam_synthesise_question_image_sliding_down);
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is used as a sub-question id, and the pager jumps to the matching
        // page.
        synthesiseSelectId = progress;
        scrollToSelectedSubQuestion();
    }

    @Override
    public void onFinish() {
        // Advances one sub-question. At the last index, size - 1 (for example 4 of 5), it calls
        // notifyHostStepTwo instead.
        int current = clozeOptionViewpager.getCurrentItem();
        if (current == questionEntity.subQuestion.size() - 1) {
            // already the last question
            notifyHostStepTwo();
        } else {
            clozeOptionViewpager.setCurrentItem(current + 1);
        }
    }

    /**
     * 内层判断
     */
    public void scrollToSelectedSubQuestion() {
        // Takes the first index whose questionId equals synthesiseSelectId, skipping null entries.
        // It returns quietly when nothing matches or a view is gone.
        if (questionEntity == null) return;
        if (questionEntity.subQuestion == null) return;
        if (questionEntity.subQuestion.size() <= 0) return;
        int firstIndex = -1;
        for (int i = 0; i < questionEntity.subQuestion.size(); i++) {
            if (questionEntity.subQuestion.get(i) == null) continue;
            if (questionEntity.subQuestion.get(i).questionId == synthesiseSelectId) {
                firstIndex = i;
                break;
            }
        }
        if (firstIndex == -1) return;
        final int faverPosition = firstIndex;
        if (clozeOptionViewpager == null) return;
        // The jump is posted as a later UI-thread message, after the current call returns.
        // notifyDataSetChanged refreshes the pages, then setCurrentItem moves without animation,
        // and the null checks cover views unbound in between.
        clozeOptionViewpager.post(new Runnable() {
            @Override
            public void run() {
                if (clozeOptionViewpager != null && clozeOptionViewpager.getAdapter() != null) {
                    clozeOptionViewpager.getAdapter().notifyDataSetChanged();
                    clozeOptionViewpager.setCurrentItem(faverPosition, false);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For a non-Activity context, hostActivity stays null. The keyboard, navigation bar and
        // sliding-image helpers then do nothing or return 0 or false.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getArguments();
        if (bd != null) {
            // These keys must match the ones written in newInstance. A null key is replaced before
            // the cache lookup, and any absent int reads as 0.
            String questionKey = bd.getString("bundleDataExt4");
            questionEntity = (ExamQuestionEntity) MemoryCache.getInstance()
                    .get(questionKey == null ? "" : questionKey);
            bundleIndex = bd.getInt("bundleDataExt");
            synthesiseSelectId = bd.getInt("synthesiseSelectId");
            bundleFlag = bd.getBoolean("bundleDataExt1");
        }
    }

    /*判断软键盘是否弹起*/
    public boolean isSoftInputShown() {
        Rect r = new Rect();
        if (hostActivity == null) return false;
        // For example, with a decor height of 2340, a visible bottom of 2200 and a
        // getNavigationBarHeight of 140, the difference is 0 and the result is false. With a visible
        // bottom of 1400 it is 800, which counts as raised. Any non-zero difference, including a
        // negative one, returns true.
        int screenHeight = hostActivity.getWindow().getDecorView().getHeight();
        hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightsDifference = screenHeight - r.bottom;

        if ((heightsDifference - getNavigationBarHeight()) != 0) {//键盘是弹起状态
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.app.course.LayoutRes2.new_fragment_cloze_question, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Other question types get a bound layout that is never configured.
        if (isReadingComprehension(questionEntity) || isManyToMany(questionEntity)) {//判断规则问题
            setupViews(questionEntity);
        }
        //针对于 ui 全面屏尺寸
        if (isSoftInputShown()) {//键盘是弹起状态
            hideKeyboard8();
        }
        return v;
    }

    private void hideKeyboard8() {
        if (hostActivity == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (imm.isActive() && hostActivity.getCurrentFocus() != null) {
            if (hostActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        if (hostActivity == null) {
            return 0;
        }
        DisplayMetrics dm2 = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // getMetrics leaves out system decorations such as the navigation bar, while
        // getRealMetrics includes them. For example, a real height of 2340 and a content height of
        // 2200 give 140. When the real height is not larger, the result is 0.
        int contentScreenHeight = dm2.heightPixels;
        hostActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm2);
        int realScreenHeight = dm2.heightPixels;//最原始的屏幕真实尺寸
        int diff;
        if (realScreenHeight > contentScreenHeight) {//需要计算手机底部按键高度
            diff = realScreenHeight - contentScreenHeight;
            return diff;
        }
        return 0;
    }

    @Nullable
    public String getAnswerForBlank(int position) {
        // Null when nothing is recorded for that position, including when the map is empty.
        return CollectionUtils.isEmpty(selectedAnswers) ? null : selectedAnswers.get(position);
    }

    public void setSlidingImageBackground(final int imageRes) {
        // The change goes through runOnUiThread, so any thread may call this. It is skipped once
        // the activity is finishing or destroyed.
        if (hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
            return;
        }
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionSlidingImage.setBackgroundResource(imageRes);
            }
        });
    }

    /**
     * Exact, case-sensitive match. A null or empty type gives false.
     */
    public static boolean isReadingComprehensionType(@NonNull String questionType) {
        if (TextUtils.isEmpty(questionType)) {
            return false;
        }
        return "READING_COMPREHENSION".equals(questionType);
    }

    public static boolean isManyToManyType(@NonNull String questionType) {
        if (TextUtils.isEmpty(questionType)) {
            return false;
        }
        return "MANY_TO_MANY".equals(questionType);
    }

    public static boolean isReadingComprehension(ExamQuestionEntity question) {
        return question != null && isReadingComprehensionType(question.questionType);
    }

    public static boolean isManyToMany(ExamQuestionEntity question) {
        return question != null && isManyToManyType(question.questionType);
    }

    /**
     * For each sub-question, an answer from getStoredAnswer wins over the entity's studentAnswer,
     * and a blank with neither stays empty. Reading comprehension looks the title up in the
     * sub-question's own options and leaves selectedAnswers alone. Many-to-many looks it up in the
     * parent's shared options and also records the title.
     */
    private void fillAnswers(@NonNull ExamQuestionEntity question) {
        List<ExamQuestionEntity> subQuestions = question.subQuestion;
        if (CollectionUtils.isEmpty(subQuestions)) {
            return;
        }

        for (int i = 0; i < subQuestions.size(); i++) {//加载答题的显示
            ExamQuestionEntity sub = subQuestions.get(i);
            ExamAnswerStoreEntity answer = getStoredAnswer(sub.questionId, 0);

            if (answer != null && !TextUtils.isEmpty(answer.getAnswer())) {
                if (isReadingComprehension(questionEntity)) {
                    clozeQuestionBody.fillBlank(i, findOptionContent(sub.optionList, answer.getAnswer()));
                } else {
                    selectedAnswers.put(i, answer.getAnswer());
                    clozeQuestionBody.fillBlank(i, findOptionContent(question.optionList, answer.getAnswer()));
                }
            } else {
                if (!TextUtils.isEmpty(sub.studentAnswer)) {
                    if (isReadingComprehension(questionEntity)) {
                        clozeQuestionBody.fillBlank(i, findOptionContent(sub.optionList, sub.studentAnswer));
                    } else {
                        selectedAnswers.put(i, sub.studentAnswer);
                        clozeQuestionBody.fillBlank(i, findOptionContent(question.optionList, sub.studentAnswer));
                    }
                }
            }
        }
    }

    /**
     * The entity goes into MemoryCache under a key from QuestionKeyBuilder, grouped under
     * NewHomeworkActivity. Only the key and the plain values travel in the arguments Bundle.
     */
    public static NewClozeQuestionFragment newInstance(@NonNull ExamQuestionEntity question, int index, int synthesiseSelect, boolean isLastBundle) {
        NewClozeQuestionFragment fragment = new NewClozeQuestionFragment();
        String key = QuestionKeyBuilder.buildKey(question);
        Bundle bundle = new Bundle();
        bundle.putString("bundleDataExt4", key);
        bundle.putInt("bundleDataExt", index);
        bundle.putInt("synthesiseSelectId", synthesiseSelect);
        bundle.putBoolean("bundleDataExt1", isLastBundle);
        fragment.setArguments(bundle);
        MemoryCache mc = MemoryCache.getInstance();
        mc.put(key, question);
        mc.addToGroup("NewHomeworkActivity", key);
        return fragment;
    }

    /**
     * 填空跳转选择
     *
     * @param position the position that is being viewed.
     */
    @Override
    public void onSelected(int position) {
        // Animated jump; onPageSelected then moves the blank focus to match.
        if (clozeOptionViewpager != null) {
            clozeOptionViewpager.setCurrentItem(position, true);
        }
    }

    /**
     * The passage and the title use the parameter, while the ready listener and the score read the
     * questionEntity field. onCreateView passes that field, so both refer to the same entity.
     */
    private void setupViews(final ExamQuestionEntity question) {
        clozeQuestionBody.setOnBlankClickListner(this);
        clozeQuestionBody.disableBlanks();
        clozeOptionSplitview.setSplitViewSlidingListener(this);
        clozeOptionSplitview.setupViews(examSynthesiseQuestionSlidingLayout);
        quizListener = getQuizCallback();

        // Work waits until the passage view reports ready: answers are filled, the adapter is set
        // and the first page is chosen only then.
        clozeQuestionBody.addReadyListener(new Resettable() {
            @Override
            public void reset() {
                if (clozeQuestionBody != null && clozeOptionViewpager != null) {

                    fillAnswers(questionEntity);
                    List<ExamQuestionEntity> subQuestions = questionEntity.subQuestion;
                    if (!CollectionUtils.isEmpty(subQuestions)) {
                        if (isReadingComprehension(questionEntity)) {
                            /*阅读理解*/
                            NewClozeQuestionFragmentAdapter adapter = new NewClozeQuestionFragmentAdapter(getContext(),
                                    getChildFragmentManager(), subQuestions, bundleIndex, bundleFlag, quizListener);
                            // The record id from getRecordId is copied into each page the adapter
                            // creates.
                            adapter.setSelectPosition(getRecordId());
                            clozeOptionViewpager.setAdapter(adapter);
                        } else if (isManyToMany(questionEntity)) {
                            /*多对多*/
                            NewManyToManyQuestionFragmentAdapter adapter = new NewManyToManyQuestionFragmentAdapter(getContext(),
                                    getChildFragmentManager(), subQuestions, bundleIndex, bundleFlag, quizListener);
                            adapter.setMode(getRecordId());
                            clozeOptionViewpager.setAdapter(adapter);
                        }
                    }

                    if (synthesiseSelectId != -1) {//当一一对应题包加载页面时候 默认选中 外层以一一对应选中题目为主
                        scrollToSelectedSubQuestion();
                    }
                    // A limit of 10 keeps up to ten pages on each side of the current one alive.
                    clozeOptionViewpager.setOffscreenPageLimit(10);
                    clozeOptionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            clozeQuestionBody.setBlankFocus(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }
        });

        clozeQuestionBody.onQuestionChecked(question, bundleFlag);
        clozeQuestionTitleName.setText(isReadingComprehension(question) ? StringResources.question_type_reading_comprehension_title :
                StringResources.question_type_many_to_many);
        clozeQuestionTitleScore.setText(getResources().getString(StringResources.question_title_score,
                QuestionTitleView.formatScore(questionEntity.score)));
        clozeQuestionBody.setBlankEditable(false);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // When isLocked is true, the blank is focused at once. Otherwise focusing waits for the
        // passage's ready listener.
        if (clozeQuestionBody.isLocked()) {
            clozeQuestionBody.setBlankFocus(clozeOptionViewpager.getCurrentItem());
        } else {
            clozeQuestionBody.addReadyListener(new Resettable() {
                @Override
                public void reset() {
                    if (clozeOptionViewpager != null) {
                        clozeQuestionBody.setBlankFocus(clozeOptionViewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * Returns the content of the first option whose title matches exactly. It gives null for an
     * empty list, an empty title or no match, and fillBlank receives that null.
     */
    private String findOptionContent(List<ExamOptionEntity> options, String title) {
        if (!CollectionUtils.isEmpty(options) && !TextUtils.isEmpty(title)) {
            for (ExamOptionEntity option : options) {
                if (title.equals(option.optionTitle)) {
                    return option.optionContent;
                }
            }
        }
        return null;
    }
}
