/*
 * Shows an essay question, or a JUDGE_ESSAY question made of a JUDGE_CHOICE sub-question with
 * options plus an ESSAY sub-question, and lets the student answer in a text box. newInstance packs
 * the question, the total count and the analysis flag into arguments, and onCreate reads them
 * back. onCreateView binds the views and calls showQuestion, which restores stored answers, builds
 * the option list and fills every view. While answering, a text watcher keeps the character
 * counter current, and onItemClick unlocks the text box once an option is picked. The exam host
 * reads the state through isReady, getQuestion and getAnswers, which compare the live text and
 * checked options with the entity's studentAnswer fields or copy them into it.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.utils.CollectionUtils;

import com.app.core.utils.DensityUtils;
import com.app.core.utils.CompatUtils;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnalysisView;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.ExamQuestionView;
import com.app.course.exam.VerticalLineSpacingDecoration;
import com.app.course.exam.OnItemClickListener;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   :论述题
 */
public class DiscussQuestionFragment extends ExamBaseFragment implements OnItemClickListener, ExamBaseFragment.AnswerSource, ExamAnswerSheetCallback {

    //论述题标题
    QuestionTitleView questionTitle;
    //论述题内容
    ExamQuestionView questionBody;
    //选项
    RecyclerView questionOptions;
    //滚动
    NestedScrollView questionScrollview;
    //答题者输入
    EditText discussQuestionInput;
    //编辑框
    RelativeLayout discussQuestionInputRelt;
    //编辑框输入的当前字符数
    TextView discussQuestionCount;
    //论述题分析栏
    ExamAnalysisView questionAnalysis;
    //解析内容
    TextView discussQuestionAnalyContent;
    //解析root
    LinearLayout discussQuestionAnalyLlyt;

    private Unbinder unbinder;

    /**
     * Question read from the arguments in onCreate. showQuestion and getQuestion write restored or
     * current answers into it and its sub-questions, so it is also the baseline that isReady
     * compares against.
     */
    private ExamQuestionEntity question;

    /**
     * Host saved in onAttach; refresh uses it only when it is an ExamActivity.
     */
    private Context context;
    /**
     * True in review mode, where showQuestion hides the input box and shows the analysis layout
     * instead; it is also passed to the option adapter and the question body.
     */
    private boolean showAnalysis;
    /**
     * Created only for JUDGE_ESSAY questions and stays null for plain essays, which makes
     * getHiddenByParent return null.
     */
    private ChoiceQuestionRecycleAdapter optionAdapter;

    /**
     * Total question count shown in the title; it is 0 when the argument is absent.
     */
    private int questionTotal;

    /**
     * Refreshes the character counter after each edit. showQuestion adds it only after the initial
     * text is set.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            computeElapsedTime();
        }
    };

    /**
     * Null-safe check that onCreateView uses before any view is filled.
     */
    public static boolean isEssayQuestion(ExamQuestionEntity entity) {
        return (entity != null) && isEssayType(entity.questionType);
    }

    private ExamQuestionEntity findEssaySubQuestion(ExamQuestionEntity entity) {
        return findSubQuestionByType(entity, "ESSAY");
    }

    private ExamQuestionEntity findJudgeChoiceSubQuestion(ExamQuestionEntity entity) {
        return findSubQuestionByType(entity, "JUDGE_CHOICE");
    }



    /**
     * 获取判断选项的已选答案
     */
    private String getHiddenByParent() {
        // Null for plain essays, since the adapter is only built in the JUDGE_ESSAY branch of
        // showQuestion.
        if (optionAdapter == null) {
            return null;
        }
        // Joins the titles of the checked options through ChoiceQuestionFragment, giving the
        // string that is compared with, and stored in, the choice sub-question's studentAnswer.
        return ChoiceQuestionFragment.joinOptionTitles(optionAdapter.getCheckedOptions());
    }

    /**
     * 获取输入框中的答案
     */
    private String submitAnswers() {
        // The field is null once the bindings are cleared, so callers then get an empty answer
        // instead of a crash.
        if (discussQuestionInput == null) {
            return "";
        }
        final String input = discussQuestionInput.getText().toString();
        return input;
    }

    /**
     * Installs the touch handling for the input box; showQuestion calls it each time it fills the
     * views.
     */
    private void markStartTime() {
        // 输入框可滚动时，阻止父布局拦截触摸事件
        discussQuestionInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is blocked only while the text can still scroll up or down, so a
                // short text still lets the outer scroll view move.
                if (isEditTextScrollable(discussQuestionInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //手指离开屏幕执行下面的方法
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Releases the parent again when the finger lifts, so later gestures
                        // scroll the page.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText itself for cursor placement and
                // scrolling.
                return false;
            }
        });
    }

    /**
     * 字数限制
     */
    private void computeElapsedTime() {
        // Shows the live character count. It runs on each edit and once from showQuestion.
        if (discussQuestionInput == null) {
            return;
        }
        Editable text = discussQuestionInput.getText();
        int length = 0;
        if (text != null) {
            length = discussQuestionInput.getText().length();
        }
        discussQuestionCount.setText(String.valueOf(length));
        // Only a length of exactly 2000 switches the counter to color_value_ce0000, so 1999 stays
        // on color_value_999999. This method only recolors the counter and does not cut the text.
        boolean isEqual = (length == 2000);
        if (isEqual) {
            discussQuestionCount.setTextColor(CompatUtils.getColor(getContext(),ColorRes2.color_value_ce0000));
        } else {
            discussQuestionCount.setTextColor(CompatUtils.getColor(getContext(),ColorRes2.color_value_999999));
        }
    }

    public static boolean isEssayType(@NonNull String questionType) {
        // Despite the NonNull mark, empty or null input returns false.
        if (TextUtils.isEmpty(questionType)) {
            return false;
        }
        boolean isJudgeEssay = "JUDGE_ESSAY".equals(questionType);
        boolean isEssay = "ESSAY".equals(questionType);
        // Only JUDGE_ESSAY and ESSAY count, so any other type, such as JUDGE_CHOICE, gives false.
        return isJudgeEssay || isEssay;
    }

    private boolean isJudgeEssayType(String questionType) {
        boolean isJudgeEssay = "JUDGE_ESSAY".equals(questionType);
        return isJudgeEssay;
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Kept for refresh, which needs the host activity.
        this.context = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // These keys must match the ones written in newInstance.
            question = args.getParcelable("bundleData");
            questionTotal = args.getInt("bundleDataExt", 0);
            showAnalysis = args.getBoolean("bundleDataExt1");
        }
    }

    public static DiscussQuestionFragment newInstance(@NonNull ExamQuestionEntity question, int sum, boolean isAnalysis) {
        DiscussQuestionFragment fragment = new DiscussQuestionFragment();
        Bundle data = new Bundle();
        data.putParcelable("bundleData", question);
        data.putInt("bundleDataExt", sum);
        data.putBoolean("bundleDataExt1", isAnalysis);

        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.fragment_discuss_question, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // For a null or non-essay question the views keep their layout defaults, and no listener
        // is attached.
        if (question != null && isEssayQuestion(question)) {

            showQuestion(question);

        }
        return rootView;
    }



    /**
     * 选择选项后启用输入框
     */
    @Override
    public void onItemClick(View childView, int position) {
        // Any option click unlocks the text box, which showQuestion leaves disabled while no
        // JUDGE_ESSAY option is checked.
        discussQuestionInputRelt.setEnabled(true);
        discussQuestionInput.setEnabled(true);
    }


    /**
     * Returns true when the on-screen answer differs from what the entity holds, meaning there is
     * something new to save. For JUDGE_ESSAY, a change in either the checked options or the text
     * is enough, and a missing sub-question gives false. For example, a stored text "abc" with
     * "abcd" in the box gives true.
     */
    @Override
    public boolean isReady() {
        if (question == null) {
            return false;
        }
        if (isJudgeEssayType(question.questionType)) {
            ExamQuestionEntity essaySub = findEssaySubQuestion(question);
            ExamQuestionEntity judgeChoice = findJudgeChoiceSubQuestion(question);
            if (judgeChoice == null || essaySub == null) {
                return false;
            }

            boolean hasAnswered = !ChoiceQuestionFragment.isSameAnswer(judgeChoice.studentAnswer, getHiddenByParent())
                    || !ChoiceQuestionFragment.isSameAnswer(essaySub.studentAnswer, submitAnswers());
            return hasAnswered;
        } else {
            boolean submitted = !ChoiceQuestionFragment.isSameAnswer(question.studentAnswer, submitAnswers());
            return submitted;
        }
    }

    @Override
    public ExamQuestionEntity getQuestion() {
        // Copies the on-screen answers into the entity only when isReady reports a change, so an
        // unchanged question is returned as is.
        if (isReady()) {
            if (isJudgeEssayType(question.questionType)) {
                ExamQuestionEntity essaySub = findEssaySubQuestion(question);
                if (essaySub != null) {
                    essaySub.studentAnswer = submitAnswers();
                }
                ExamQuestionEntity judgeChoice = findJudgeChoiceSubQuestion(question);
                if (judgeChoice != null) {
                    // The choice answer is copied only when the option list exists.
                    if (optionAdapter != null) {
                        judgeChoice.studentAnswer = getHiddenByParent();
                    }
                }
            } else {
                question.studentAnswer = submitAnswers();
            }
        }
        //返回题目目前的状态 完整性请自己判断
        return question;
    }

    /**
     * Builds the submission list. For JUDGE_ESSAY it holds the choice answer first and then the
     * essay answer, both carrying the parent questionId with the sub-question id in questionSubId.
     * A plain essay gives one entry with no sub id.
     */
    @Override
    public List<ExamAnswerEntity> getAnswers() {
        // With no question the result is null, not an empty list.
        if (question == null) {
            return null;
        }

        List<ExamAnswerEntity> questions = new ArrayList<>();

        ExamAnswerEntity essayAnswer = new ExamAnswerEntity();
        String studentAnswer = submitAnswers();
        essayAnswer.setAnswer(studentAnswer);
        essayAnswer.setQuestionId(question.questionId);
        essayAnswer.setQuestionType(question.questionType);

        if (isJudgeEssayType(question.questionType)) {
            ExamQuestionEntity essaySub = findEssaySubQuestion(question);
            if (essaySub != null) {
                essayAnswer.setQuestionSubId(essaySub.questionId);
            }
            if (optionAdapter != null) {


                String hiddenByParent = getHiddenByParent();
                ExamQuestionEntity judgeChoice = findJudgeChoiceSubQuestion(question);
                // Without a choice sub-question the list is returned here, before the essay entry
                // is added, so it comes back empty.
                if (judgeChoice == null) {
                    return questions;
                }

                ExamAnswerEntity judgeChoiceAnswer = new ExamAnswerEntity();
                judgeChoiceAnswer.setAnswer(hiddenByParent);
                judgeChoiceAnswer.setQuestionId(question.questionId);
                judgeChoiceAnswer.setQuestionType(judgeChoice.questionType);
                judgeChoiceAnswer.setQuestionSubId(judgeChoice.questionId);
                questions.add(judgeChoiceAnswer);
            }
        }

        questions.add(essayAnswer);

        return questions;
    }

    @Override
    public void refresh() {
        // Asks the host to open its answer sheet at this question, and does nothing if the host is
        // not an ExamActivity.
        if (context != null) {
            if (context instanceof ExamActivity) {
                ((ExamActivity) context).showAnswerSheet(question.questionId);
            }
        }
    }

    private void showQuestion(ExamQuestionEntity couldAnswerQuestion) {
        if (isJudgeEssayType(couldAnswerQuestion.questionType)) {
            // Stored answers are looked up by parent id and sub-question id, and only a non-empty
            // stored answer replaces the entity's studentAnswer.
            for (ExamQuestionEntity subQuestion : couldAnswerQuestion.subQuestion) {
                ExamAnswerStoreEntity lastAnswer = getStoredAnswer(couldAnswerQuestion.questionId, subQuestion.questionId);
                if (lastAnswer != null && !TextUtils.isEmpty(lastAnswer.getAnswer())) {
                    subQuestion.studentAnswer = lastAnswer.getAnswer();
                }
            }

            ExamQuestionEntity judgeChoice = this.findJudgeChoiceSubQuestion(couldAnswerQuestion);
            // Hands the choice options and the restored answer to
            // ChoiceQuestionFragment.markCheckedOptions before the adapter gets the list, because
            // getHiddenByParent below reads the checked options from that adapter.
            ChoiceQuestionFragment.markCheckedOptions(judgeChoice != null ? judgeChoice.optionList : null,
                    judgeChoice != null ? judgeChoice.studentAnswer : null);

            questionTitle.setCurQuestionName(StringResources.question_type_judge_essay);
            questionOptions.setVisibility(View.VISIBLE);
            questionOptions.setNestedScrollingEnabled(false);
            optionAdapter = new ChoiceQuestionRecycleAdapter(getContext(), couldAnswerQuestion.questionType,showAnalysis);
            // Adds 20dp of spacing between options, which is 40 px on a density-2 screen.
            questionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
            optionAdapter.setItems(judgeChoice != null ? judgeChoice.optionList : null);
            optionAdapter.setItemListener(this);
            questionOptions.setAdapter(optionAdapter);
            // The box stays locked until an option is checked, either restored here or picked
            // later through onItemClick.
            if (TextUtils.isEmpty(getHiddenByParent())) {
                discussQuestionInputRelt.setEnabled(false);
                discussQuestionInput.setEnabled(false);
            }else{
                discussQuestionInputRelt.setEnabled(true);
                discussQuestionInput.setEnabled(true);
            }

            ExamQuestionEntity essaySub = this.findEssaySubQuestion(couldAnswerQuestion);
            discussQuestionInput.setText(essaySub != null ? essaySub.studentAnswer : null);
            // In review mode this text view shows the essay answer in place of the input box.
            discussQuestionAnalyContent.setText(essaySub != null ? essaySub.studentAnswer : null);

            discussQuestionInput.setHint(StringResources.question_discuss_judge_hint);
        } else {
            // Plain essays keep their stored answer under sub id 0.
            ExamAnswerStoreEntity lastAnswer = getStoredAnswer(couldAnswerQuestion.questionId, 0);
            if (lastAnswer != null && !TextUtils.isEmpty(lastAnswer.getAnswer())) {
                couldAnswerQuestion.studentAnswer = lastAnswer.getAnswer();
            }
            if (!TextUtils.isEmpty(couldAnswerQuestion.studentAnswer)) {
                discussQuestionInput.setText(couldAnswerQuestion.studentAnswer);
            }
            questionTitle.setCurQuestionName(StringResources.question_type_essay);
            questionOptions.setVisibility(View.GONE);
            discussQuestionInputRelt.setEnabled(true);
            discussQuestionInput.setEnabled(true);
            discussQuestionInput.setText(couldAnswerQuestion.studentAnswer);
            discussQuestionAnalyContent.setText(couldAnswerQuestion.studentAnswer);
            discussQuestionInput.setHint(StringResources.question_discuss_essay_hint);
        }

        if (showAnalysis) {
            //展示模式 隐藏输入框
            discussQuestionInputRelt.setVisibility(View.GONE);
            discussQuestionAnalyLlyt.setVisibility(View.VISIBLE);
        } else {
            //答题模式 展示输入框
            discussQuestionInputRelt.setVisibility(View.VISIBLE);
            discussQuestionAnalyLlyt.setVisibility(View.GONE);
        }

        // The input height is half the screen minus 72dp. On a 1920 px screen at density 3 that is
        // 960 − 216 = 744 px.
        discussQuestionInput.setHeight(DensityUtils.getScreenHeight(getActivity()) / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
        DensityUtils.initEditText(discussQuestionInput);

        //标题
        questionTitle.setCurQuestionSequence(couldAnswerQuestion.sequence);
        questionTitle.setCurQuestionTotal(questionTotal);
        questionTitle.setCurQuestionScore(couldAnswerQuestion.score);
        questionTitle.setClickable(true);
        questionTitle.setAnswerSheetsListener(this);

        //题干
        questionBody.onQuestionChecked(couldAnswerQuestion, showAnalysis);
        //滚动
        questionScrollview.setNestedScrollingEnabled(true);
        // Sets the counter for the restored text. The watcher is only added afterwards, so the
        // setText calls above did not trigger it.
        computeElapsedTime();
        markStartTime();

        discussQuestionInput.addTextChangedListener(inputWatcher);

        questionAnalysis.setQuestion(couldAnswerQuestion);
    }

    /**
     * Returns the first sub-question of the given type, or null when the list is empty or none
     * matches. The parent itself must not be null.
     */
    private ExamQuestionEntity findSubQuestionByType(ExamQuestionEntity question, String questionType) {
        if (CollectionUtils.isEmpty(question.subQuestion)) {
            return null;
        }
        for (ExamQuestionEntity sub : question.subQuestion) {
            if (questionType.equals(sub.questionType)) {
                return sub;
            }
        }
        return null;
    }

    public boolean isEditTextScrollable(EditText editText) {
        if (editText == null) {
            return false;
        }

        // -1 checks whether the text can scroll up, and 1 whether it can scroll down.
        if (editText.canScrollVertically(-1) || editText.canScrollVertically(1)) {
            return true;
        }

        return false;
    }

}
