/*
 * Shared logic for choice-question fragments: subclasses supply the title, body, options list and
 * analysis views, and setQuizCallback wires them to one QuestionItem. That call restores any
 * stored answer into the question, marks the matching options, fills the options list and hands
 * the question to the analysis view. The adapter's checked options are the live answer:
 * getQuestion copies them into studentAnswer when they differ, and getAnswers wraps them in a
 * one-item answer list.
 */
package com.app.course.newExamlibrary.question;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.course.StringResources;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.VerticalLineSpacingDecoration;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.exam.question.ChoiceQuestionRecycleAdapter;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.ExamOptionUtils;
import com.app.course.newExamlibrary.QuestionCheckListener;
import com.app.course.newExamlibrary.QuestionReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择题基类
 */
public abstract class BaseChoiceQuestionFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource {
    /**
     * 标题
     */
    QuestionTitleView titleView;
    /**
     * 选项
     */
    RecyclerView optionsRecycler;
    /**
     * Assigned from getQuestionBody inside setQuizCallback; null until that runs.
     */
    QuestionCheckListener questionBody;
    QuestionReceiver analysisView;

    private ChoiceQuestionRecycleAdapter optionsAdapter;
    /**
     * The item passed to setQuizCallback; getQuestion, getAnswers and isReady return null or false
     * while it, or its question, is null.
     */
    private QuestionItem questionData;

    protected abstract RecyclerView getOptionsRecycler();

    protected abstract QuestionTitleView getTitleView();

    protected abstract QuestionReceiver getAnalysisView();

    protected abstract QuestionCheckListener getQuestionBody();

    @Override
    public ExamQuestionEntity getQuestion() {
        if (questionData == null || questionData.getQuestion() == null) {
            return null;
        }
        // Side effect: when the checked options differ from the stored answer, reading the
        // question writes the current selection into studentAnswer, after which isReady turns
        // false until the selection changes again.
        if (isReady()) {
            questionData.getQuestion().studentAnswer = getSelectedAnswer();
        }
        return questionData.getQuestion();
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {
        if (questionData == null || questionData.getQuestion() == null) {
            return null;
        }
        // Always exactly one entry for this question, built whether or not the selection is ready,
        // so an unanswered question is still reported with its id, type and sequence.
        List<ExamAnswerEntity> answer = new ArrayList<>();
        ExamAnswerEntity item = new ExamAnswerEntity();
        item.setAnswer(getSelectedAnswer());
        item.setQuestionId(questionData.getQuestion().questionId);
        item.setQuestionType(questionData.getQuestion().questionType);
        item.setSequence(questionData.getQuestion().sequence);
        answer.add(item);
        return answer;
    }

    protected void setQuizCallback(QuestionItem item) {
        if(item == null || item.getQuestion() == null){
            return;
        }
        // Order matters: the views are fetched before the helpers that use them, and the stored
        // answer is restored before setupOptions so the adapter receives options already marked
        // checked.
        this.questionData = item;
        questionBody = getQuestionBody();
        analysisView = getAnalysisView();
        optionsRecycler = getOptionsRecycler();
        titleView = getTitleView();
        bindQuestionTitle();
        restoreStoredAnswer();
        loadStoredOptions();
        setupOptions();
        // The view returned by getAnalysisView must not be null, since it is used without a check.
        analysisView.setQuestion(questionData.getQuestion());
    }

    protected ExamOptionEntity getOptionItem(int position) {
        if(optionsAdapter == null){
            return null;
        }
        return (ExamOptionEntity) optionsAdapter.getItem(position);
    }

    private void setupOptions() {
        // The adapter takes the question type and the flagged flag once, at creation; setItems
        // then hands it the option list whose checked marks restoreStoredAnswer just set.
        optionsAdapter = new ChoiceQuestionRecycleAdapter(getContext(), questionData.getQuestion().questionType, questionData.isFlagged());
        optionsAdapter.setItems(questionData.getQuestion().optionList);
        // Click handling is attached only when the concrete fragment implements
        // OnItemClickListener, as both subclasses here do.
        if (this instanceof OnItemClickListener)
            optionsAdapter.setItemListener((OnItemClickListener) this);
        // 20 dp between options, converted to pixels for the current density; at density 3.0 this
        // is 60 px.
        optionsRecycler.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
        optionsRecycler.setAdapter(optionsAdapter);
        optionsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean isReady() {
        // Ready means the checked options no longer match studentAnswer: with the cached answer
        // restored and the same options still checked this is false, and checking one more option
        // makes it true.
        return optionsAdapter != null && questionData != null && questionData.getQuestion() !=null
                && !ExamOptionUtils.isSameAnswer(questionData.getQuestion().studentAnswer, ExamOptionUtils.joinOptionTitles(optionsAdapter.getCheckedOptions()));
    }

    private void loadStoredOptions() {
        // The body view is told about the question only when the item is not marked answered; for
        // answered items it is left untouched.
        if (!questionData.isAnswered()) {
            questionBody.onQuestionChecked(questionData.getQuestion(), questionData.isFlagged());
        }
    }

    private void restoreStoredAnswer() {
        // A non-empty stored answer for this question id replaces studentAnswer; an empty or
        // missing one leaves the value the question arrived with.
        ExamAnswerStoreEntity cache = getStoredAnswer(questionData.getQuestion().questionId, 0);
        if (cache != null && !TextUtils.isEmpty(cache.getAnswer())) {
            questionData.getQuestion().studentAnswer = cache.getAnswer();
        }
        // Runs even with no stored answer, so the options reflect whatever studentAnswer holds.
        ExamOptionUtils.setOptionsChecked(questionData.getQuestion().optionList, questionData.getQuestion().studentAnswer);
    }

    private void bindQuestionTitle() {
        if (titleView == null) {
            return;
        }

        // Any non-empty item text blanks the type label; otherwise MULTI_CHOICE and SINGLE_CHOICE
        // get their own labels, and every other type, not just judge questions, falls to the
        // judge-choice label.
        if (!TextUtils.isEmpty(questionData.getText())) {
            titleView.setCurQuestionNameTxt("");
        } else {
            if ("MULTI_CHOICE".equals(questionData.getQuestion().questionType)) {
                titleView.setCurQuestionName(StringResources.question_type_multi_choice);
            } else if ("SINGLE_CHOICE".equals(questionData.getQuestion().questionType)) {
                titleView.setCurQuestionName(StringResources.question_type_signle_choice);
            } else {
                titleView.setCurQuestionName(StringResources.question_type_judge_choice);
            }
        }
        titleView.setCurQuestionSequence(questionData.getQuestion().sequence);
        titleView.setCurQuestionTotal(questionData.getPosition());
        titleView.setCurQuestionScore(questionData.getQuestion().score);
        // The answer-sheet button is hidden, yet the listener is still attached when this fragment
        // implements ExamAnswerSheetCallback.
        titleView.hideAnswerSheetButton();
        if (this instanceof ExamAnswerSheetCallback)
            titleView.setAnswerSheetsListener((ExamAnswerSheetCallback) this);
    }

    /**
     * 获取选中答案
     */
    private String getSelectedAnswer() {
        // With no adapter yet, the selection is the empty string.
        return optionsAdapter == null ? "" :
                ExamOptionUtils.joinOptionTitles(optionsAdapter.getCheckedOptions());
    }
}
