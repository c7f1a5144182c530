/*
 * Shows a passage with blanks whose sub-questions are answered one at a time in a pager of child
 * pages. It handles two question types: reading comprehension and many-to-many. onCreate reads the
 * arguments that newInstance packed. bindQuestion sets up the passage view and, once the passage
 * is parsed, a pager adapter. Blank focus and the pager page follow each other: page changes focus
 * a blank, and onSelected or onProgress move the pager. Submission queries are answered by the
 * visible child page.
 */
package com.app.course.exam.question;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.utils.CollectionUtils;
import com.app.course.CourseCallback;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamPageCallback;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.ExamQuestionView;
import com.app.course.exam.SplitView;
import com.app.course.newExamlibrary.Resettable;
import com.app.course.newExamlibrary.SelectionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClozeQuestionFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource,
        ManyToManyOptionFragment.OptionsProvider, SelectionListener, OptionSelectListener, CourseCallback,
        ExamBaseFragment.AnswerHolder, ExamPageCallback {

    /**
     * These views are set by ClozeQuestionFragment_ViewBinding and set back to null on unbind,
     * which is why deferred callbacks check them first.
     */
    TextView clozeQuestionTitleScore;
    TextView clozeQuestionTitleName;
    ExamQuestionView clozeQuestionBody;
    ViewPager clozeOptionViewpager;
    SplitView clozeOptionSplitview;
    RelativeLayout examSynthesiseQuestionSlidingLayout;
    TextView questionSlidingImage;

    private Unbinder unbinder;
    private ExamQuestionEntity examQuestion;
    private int examMode;
    /**
     * Question id of the sub-question whose page should be shown; bindQuestion treats -1 as no
     * request.
     */
    private int selectId;

    /**
     * Maps a blank index, equal to its pager position, to the title of the option placed there;
     * only many-to-many questions write to it. Example: {0: "B", 2: "A"} means blank 1 is still
     * open.
     */
    private Map<Integer, String> blankAnswers = new HashMap<>();
    private Activity activity;
    private boolean readOnly;

    /**
     * Returns the pager's visible child page when it is an AnswerSource, else null; isSubmittable,
     * getAnswerList and getQuestionEntity all answer through it.
     */
    private AnswerSource submitAnswers() {
        if (clozeOptionViewpager != null) {
            ExamBaseFragment fragment = ExamActivity.findVisibleFragment(getChildFragmentManager());
            if (fragment instanceof AnswerSource) {
                return (AnswerSource) fragment;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match; null or empty gives false.
     */
    public static boolean isReadingComprehensionType(@NonNull String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return "READING_COMPREHENSION".equals(type);
    }

    public static boolean isManyToManyType(@NonNull String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return "MANY_TO_MANY".equals(type);
    }

    @Override
    public List<ExamOptionEntity> getOptions() {
        // Without a question, options, pager or sub-questions, the list is returned untouched, or
        // null when there is no question.
        if (examQuestion == null || examQuestion.optionList == null || clozeOptionViewpager == null || examQuestion.subQuestion == null) {
            return (examQuestion != null) ? examQuestion.optionList : null;
        }

        // Both the answer and the sub-question come from the pager position, so the flags are
        // rebuilt for whichever page is showing.
        String answer = getBlankAnswer(clozeOptionViewpager.getCurrentItem());
        ExamQuestionEntity subQuestionEntity = examQuestion.subQuestion.get(clozeOptionViewpager.getCurrentItem());

        // Flags are written into the shared option objects: this blank's option is checked,
        // options held by other blanks are disabled, and the rest are free. Example: with {0: "A",
        // 1: "C"} on page 1, C is checked, A is disabled, and B and D are enabled.
        for (ExamOptionEntity option : examQuestion.optionList) {
            if (ChoiceQuestionFragment.isSameAnswer(option.optionTitle, answer)) {
                option.optionEnable = option.optionChecked = true;
            } else if (blankAnswers.containsValue(option.optionTitle)) {
                option.optionEnable = option.optionChecked = false;
            } else {
                option.optionEnable = true;
                option.optionChecked = false;
            }

            // With no reference answer, the correct flags keep their old values; otherwise only
            // the option whose title equals it gets 1.
            if (TextUtils.isEmpty(subQuestionEntity.questionAnswer)) {
                continue;
            }
            if (subQuestionEntity.questionAnswer.equals((option.optionTitle))) {
                option.correct = 1;
            } else {
                option.correct = 0;
            }
        }
        return examQuestion.optionList;
    }

    @Override
    public boolean isSubmittable() {
        AnswerSource answerSource = submitAnswers();
        return (answerSource != null) && answerSource.isReady();
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        AnswerSource answerSource = submitAnswers();
        if (answerSource != null) {
            return answerSource.getAnswers();
        }
        return null;
    }

    @Override
    public void onPageLoaded() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding);
    }

    @Override
    public void onPageRefreshed() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding_down);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPageError() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding_up);
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    @Nullable
    public ExamQuestionEntity getQuestionEntity() {
        AnswerSource answerSource = submitAnswers();
        if (answerSource != null) {
            return answerSource.getQuestion();
        }
        return null;
    }

    /**
     * As an AnswerSource this fragment reports nothing itself; real data comes from the visible
     * child through getQuestionEntity and getAnswerList.
     */
    @Override
    public ExamQuestionEntity getQuestion() {
        return null;
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // Before parsing, focus is set later from a listener; by then the pager may be unbound,
        // hence the null check.
        if (clozeQuestionBody.isDataParsed()) {
            clozeQuestionBody.setBlankFocus(clozeOptionViewpager.getCurrentItem());
        } else {
            clozeQuestionBody.addJsParsedListener(new Resettable() {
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
     * Moves the pager to the first sub-question whose questionId equals selectId; with no match
     * the pager stays put. Example: ids [11, 12, 13] with selectId 12 give page 1.
     */
    public void getHiddenByParent() {

        if (examQuestion == null)
            return;

        final List<ExamQuestionEntity> subQuestions = examQuestion.subQuestion;
        if (null == subQuestions || subQuestions == null || subQuestions.size() <= 0)
            return;
        for (int i = 0; i < subQuestions.size(); i++) {
            if (subQuestions.get(i).questionId == selectId) {
                final int index = i;
                if (clozeOptionViewpager == null) {
                    return;
                }
                // Posted so it runs after the current UI work. The adapter is refreshed before the
                // unanimated jump, and views are rechecked because they may be unbound by then.
                clozeOptionViewpager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (clozeOptionViewpager != null && clozeOptionViewpager.getAdapter() != null) {
                            (clozeOptionViewpager.getAdapter()).notifyDataSetChanged();
                            clozeOptionViewpager.setCurrentItem(index, false);
                        }
                    }
                });
                break;
            }
        }

    }

    @Override
    public void onProgress(int selectId) {
        this.selectId = selectId;
        getHiddenByParent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys match newInstance; a missing int reads as 0 and a missing boolean as false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            examQuestion = bundle.getParcelable("bundleData");
            examMode = bundle.getInt("bundleDataExt");
            selectId = bundle.getInt("synthesiseSelectId");

            readOnly = bundle.getBoolean("bundleDataExt1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_cloze_question, container, false);
        // Binding must precede bindQuestion, which uses the views; other question types leave them
        // unfilled.
        unbinder = ButterKnife.bind(this, view);
        if (null != examQuestion && (isReadingComprehension(examQuestion) || isManyToMany(examQuestion))) {
            bindQuestion(examQuestion);
        }
        return view;
    }

    public String getBlankAnswer(int index) {
        return blankAnswers.get(index);
    }

    public void showSlidingImage(final int drawableRes) {
        if (activity == null) {
            return;
        }
        // Runs through runOnUiThread, so callbacks may call it from any thread; nothing happens
        // before onAttach sets activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionSlidingImage.setBackgroundResource(drawableRes);
            }
        });
    }

    public static boolean isReadingComprehension(ExamQuestionEntity examQuestion) {
        return examQuestion != null && isReadingComprehensionType(examQuestion.questionType);
    }

    public static boolean isManyToMany(ExamQuestionEntity examQuestion) {
        return examQuestion != null && isManyToManyType(examQuestion.questionType);
    }

    /**
     * Restores earlier answers, blank i taking sub-question i; an answer from getStoredAnswer wins
     * over the studentAnswer sent with the sub-question.
     */
    private void fillBlankAnswers(@NonNull ExamQuestionEntity question) {
        List<ExamQuestionEntity> subQuestions = question.subQuestion;
        if (subQuestions == null) {
            return;
        }

        for (int i = 0; i < subQuestions.size(); i++) {
            ExamQuestionEntity subQuestion = subQuestions.get(i);
            // take the history answer from the stored answers if there is one,
            // otherwise take it from the sub question
            ExamAnswerStoreEntity answerStore = getStoredAnswer(subQuestion.questionId, 0);
            if (answerStore != null && !TextUtils.isEmpty(answerStore.getAnswer())) {
                // Reading comprehension looks the answer up in the sub-question's own options and
                // only shows it. Many-to-many also records it in blankAnswers and uses the shared
                // list. With no matching option the blank gets null.
                if (isReadingComprehension(examQuestion)) {
                    clozeQuestionBody.setBlankText(i, findOptionContent(subQuestion.optionList, answerStore.getAnswer()));
                } else {
                    blankAnswers.put(i, answerStore.getAnswer());
                    clozeQuestionBody.setBlankText(i, findOptionContent(question.optionList, answerStore.getAnswer()));
                }
            } else if (!TextUtils.isEmpty(subQuestion.studentAnswer)) {
                if (isReadingComprehension(examQuestion)) {
                    clozeQuestionBody.setBlankText(i, findOptionContent(subQuestion.optionList, subQuestion.studentAnswer));
                } else {
                    blankAnswers.put(i, subQuestion.studentAnswer);
                    clozeQuestionBody.setBlankText(i, findOptionContent(question.optionList, subQuestion.studentAnswer));
                }
            }
        }
    }

    /**
     * Keys must match the ones onCreate reads.
     */
    public static ClozeQuestionFragment newInstance(@NonNull ExamQuestionEntity questionEntity, int examMode, int selectId, boolean readOnly) {
        ClozeQuestionFragment clozeQuestionFragment = new ClozeQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundleData", questionEntity);
        bundle.putInt("bundleDataExt", examMode);
        bundle.putInt("synthesiseSelectId", selectId);
        bundle.putBoolean("bundleDataExt1", readOnly);
        clozeQuestionFragment.setArguments(bundle);
        return clozeQuestionFragment;
    }

    @Override
    public void onSelected(int position) {
        // Animated scroll; once bindQuestion's page listener is added, this also refocuses the
        // blank.
        if (clozeOptionViewpager != null) {
            clozeOptionViewpager.setCurrentItem(position, true);
        }
    }

    /**
     * Filling blanks and creating the adapter wait in a listener that runs when the passage has
     * been parsed.
     */
    private void bindQuestion(ExamQuestionEntity question) {
        clozeQuestionBody.setOnBlankClickListner(this);
        clozeQuestionBody.disableEditing();
        clozeOptionSplitview.setSplitViewSlidingListener(this);
        clozeOptionSplitview.setupViews(examSynthesiseQuestionSlidingLayout);
        clozeQuestionBody.addJsParsedListener(new Resettable() {
            @Override
            public void reset() {
                if (clozeQuestionBody != null && clozeOptionViewpager != null) {
                    fillBlankAnswers(examQuestion);
                    List<ExamQuestionEntity> mSubQuestions = examQuestion.subQuestion;
                    if (!CollectionUtils.isEmpty(mSubQuestions)) {
                        // The record id goes to setMode or setPosition before setAdapter, since
                        // ClozeQuestionFragmentAdapter reads it when building each page.
                        if (isReadingComprehension(examQuestion)) {
                            ClozeQuestionFragmentAdapter oneAdapter = new ClozeQuestionFragmentAdapter(getContext(),
                                    getChildFragmentManager(), mSubQuestions, examMode, readOnly);
                            oneAdapter.setMode(getRecordId());
                            clozeOptionViewpager.setAdapter(oneAdapter);
                        } else if (isManyToMany(examQuestion)) {
                            ManyToManyQuestionFragmentAdapter manyAdapter = new ManyToManyQuestionFragmentAdapter(getContext(),
                                    getChildFragmentManager(), mSubQuestions, examMode, readOnly);
                            manyAdapter.setPosition(getRecordId());
                            clozeOptionViewpager.setAdapter(manyAdapter);
                        }
                    }
                    if (selectId != -1)
                        getHiddenByParent();
                    // Keeps up to ten pages on each side alive, so nearby child pages keep their
                    // fragments instead of being rebuilt.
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

        // Titles show the type name and the score formatted by QuestionTitleView.
        clozeQuestionBody.onQuestionChecked(question, readOnly);
        clozeQuestionTitleName.setText(isReadingComprehension(question) ? StringResources.question_type_reading_comprehension_title :
                StringResources.question_type_many_to_many);
        clozeQuestionTitleScore.setText(getResources().getString(StringResources.question_title_score, QuestionTitleView.formatScore(examQuestion.score)));
    }

    /**
     * Returns the content of the first option whose title equals the given one, or null for an
     * empty list, empty title or no match. Example: A "apple" and B "pear" with "B" give "pear".
     */
    private String findOptionContent(List<ExamOptionEntity> optionList, String option) {
        if (CollectionUtils.isEmpty(optionList) || TextUtils.isEmpty(option)) {
            return null;
        }
        for (ExamOptionEntity entity : optionList) {
            if (option.equals(entity.optionTitle)) {
                return entity.optionContent;
            }
        }
        return null;
    }

    @Override
    public void onOptionSelected(ExamOptionEntity optionEntity) {
        int selectIndex = clozeOptionViewpager.getCurrentItem();
        if (clozeQuestionBody != null) {
            // For many-to-many an unchecked option clears the blank's text; reading comprehension
            // always shows the chosen content.
            if (isManyToMany(examQuestion)) {
                clozeQuestionBody.setBlankText(selectIndex, optionEntity.optionChecked ? optionEntity.optionContent : "");
            } else if (isReadingComprehension(examQuestion)) {
                clozeQuestionBody.setBlankText(selectIndex, optionEntity.optionContent);
            }
        }

        // A checked option claims the blank and an unchecked one frees it, so getOptions can
        // re-enable it elsewhere.
        if (isManyToMany(examQuestion)) {
            if (optionEntity.optionChecked) {
                blankAnswers.put(selectIndex, optionEntity.optionTitle);
            } else if (blankAnswers.containsKey(selectIndex)) {
                blankAnswers.remove(selectIndex);
            }
        }
    }
}
