/*
 * Shows a fill-in-the-blank question as a TextView plus one EditText, with FillBlankHelper turning
 * the text into blank spans. Text arrives through onQuestionChecked, either called directly or
 * through the bindQuestion data-binding adapter, or through setQuestionText via bindQuestionText.
 * In each case refreshBlanks passes the text to the helper and then calls every registered ready
 * listener. getAnswer pairs the helper's answers with the blank entities of the last accepted
 * question. fillBlank writes text straight into one blank span.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBlankEntity;
import com.app.course.exam.ExamQuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the question text with blank spans through FillBlankHelper, which gets the one EditText
 * shared by all blanks.
 */
public class NewExamQuestionView extends RelativeLayout implements QuestionCheckListener {

    /**
     * Created in initViews and passed to FillBlankHelper together with contentView.
     */
    private EditText blankInput;
    private TextView contentView;
    /**
     * Each listener's reset runs after every refreshBlanks, in the order the listeners were
     * registered.
     */
    private List<Resettable> readyListeners = new ArrayList<>();
    private String questionContent;
    /**
     * Set only by onQuestionChecked. getAnswer takes its ids, type, sequence and blank list from
     * here.
     */
    private ExamQuestionEntity question;
    private boolean bound;

    private FillBlankHelper blankManager;

    /**
     * When true, onInterceptTouchEvent takes every touch away from the child views.
     */
    private boolean interceptToChildView;

    private Context context;

    public NewExamQuestionView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;

        // Sets 10dp of horizontal padding and no vertical padding. setContentPadding replaces
        // these values.
        setPadding((int) DensityUtils.dpToPx(context, 10), 0, (int) DensityUtils.dpToPx(context, 10), 0);

        initViews();

        initBlankManager();

        if (!CollectionUtils.isEmpty(readyListeners)) {
            for (Resettable listener : readyListeners) {
                listener.reset();
            }
        }
    }

    private void initViews() {
        contentView = new TextView(context);
        blankInput = new EditText(context);

        // Gives 1.5 times line spacing, so the blank spans between lines of text have more room.
        contentView.setLineSpacing(0f, 1.5f);

        LayoutParams contentParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams inputParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.setLayoutParams(contentParams);
        blankInput.setLayoutParams(inputParams);

        blankInput.setPadding(0, 0, 0, 0);
        blankInput.setBackground(null);
        blankInput.setBackgroundColor(Color.TRANSPARENT);
        blankInput.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_light));
        // Keeps the input to a single line and cuts off long text with an ellipsis at the end.
        blankInput.setSingleLine(true);
        blankInput.setEllipsize(TextUtils.TruncateAt.END);
        blankInput.setGravity(Gravity.TOP);
        blankInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        addView(blankInput);
        addView(contentView);
    }

    private void initBlankManager() {
        // Needs both child views, so it must run after initViews.
        blankManager = new FillBlankHelper(context, contentView, blankInput);
    }

    /**
     * Listeners run only after setContent, so that fillBlank calls made from them see the blanks
     * built from the new text.
     */
    private void refreshBlanks() {
        blankManager.setContent(questionContent);
        if (!CollectionUtils.isEmpty(readyListeners)) {
            for (Resettable listener : readyListeners) {
                listener.reset();
            }
        }
    }

    @Override
    public void onQuestionChecked(ExamQuestionEntity question, boolean isAnalysisMode) {
        // Assigned after the check below, so a question with no content leaves the one getAnswer
        // reads matching the text and blanks still on screen.
        if (question == null || TextUtils.isEmpty(question.questionContent)) {
            return;
        }
        this.question = question;

        questionContent = question.questionContent;
        refreshBlanks();

        // A call that is not in analysis mode leaves the current editable state as it is.
        if (isAnalysisMode) {
            setBlankEditable(false);
        }
    }


    /**
     * Returns null if there is no question, blank list, helper or helper answer list, or if the
     * counts differ. Otherwise it returns one answer per blank, in blank order.
     */
    @Nullable
    public List<ExamAnswerEntity> getAnswer() {
        List<ExamAnswerEntity> answer = new ArrayList<>();
        if (question == null) return null;

        List<ExamBlankEntity> blankEntities = question.blankList;
        if (blankEntities == null) return null;
        //试题空格数量
        final int BLANK_COUNT = blankEntities.size();

        if (blankManager == null) return null;

        List<String> blankAnswers = blankManager.getAnswers();
        // For example, 3 blank entities but 2 helper answers returns null, and a question with 0
        // blanks also returns null.
        if (blankAnswers == null || BLANK_COUNT < 1 || BLANK_COUNT != blankAnswers.size()) {
            return null;
        }

        // Helper answer i is paired with the id of blank i. Every entry carries the question's id,
        // type and sequence.
        for (int i = 0; i < BLANK_COUNT; i++) {
            ExamBlankEntity entity = question.blankList.get(i);
            ExamAnswerEntity entityAnswer = new ExamAnswerEntity();
            entityAnswer.setAnswer(blankAnswers.get(i));
            entityAnswer.setQuestionId(question.questionId);
            entityAnswer.setQuestionSubId(entity.id);
            entityAnswer.setQuestionType(question.questionType);
            entityAnswer.setSequence(question.sequence);
            answer.add(entityAnswer);
        }

        return answer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is set, this layout takes every gesture before the text or input can
        // handle it.
        return interceptToChildView || super.onInterceptTouchEvent(ev);
    }

    public void setBlankFocus(int nPosition) {
        if (blankManager != null) {
            blankManager.attachBlank(nPosition);
        }
    }

    public void setBlankEditable(boolean editable) {
        if (blankManager != null) {
            blankManager.setEditable(editable);
        }
    }

    /**
     * Replaces the whole padding, including the 10dp set in the constructor.
     */
    public void setContentPadding(int start, int top, int end, int bottom) {
        setPadding(start, top, end, bottom);
    }

    public void setOnBlankClickListner(SelectionListener listener) {
        if (blankManager != null) {
            blankManager.setListener(listener);
        }
    }

    public void setContentTextColor(int textColor) {
        contentView.setTextColor(textColor);
    }

    /**
     * DataBinding接口
     */
    public void setQuestionText(String data) {
        // Does not change question, so getAnswer still uses the old blank list. If the new text
        // yields a different blank count, getAnswer returns null.
        this.questionContent = data;
        refreshBlanks();
    }

    public void setInterceptToChildView(boolean interceptToChildView) {
        this.interceptToChildView = interceptToChildView;
    }

    /**
     * requireAll means this adapter applies only when both question and isAnalysis are bound.
     */
    @BindingAdapter(requireAll = true, value = {"question", "isAnalysis"})
    public static void bindQuestion(NewExamQuestionView view, ExamQuestionEntity question, boolean isAnalysisMode) {
        view.onQuestionChecked(question, isAnalysisMode);
    }

    /**
     * DataBinding数据监听
     */
    @BindingAdapter("question")
    public static void bindQuestionText(NewExamQuestionView view, String data) {
        // Applies when question is bound to a String. The text is replaced but the entity that
        // getAnswer reads is not.
        view.bound = true;
        view.setQuestionText(data);
    }

    public void fillBlank(int blank_index, String blank_answer) {
        // An index at or beyond the number of blanks is ignored.
        if (blankManager == null || blankManager.getBlanks() == null) return;
        if (blank_index >= blankManager.getBlanks().size()) return;

        // The cast expects every blank the helper returns to be a FixedWidthTextSpan.
        FixedWidthTextSpan span = (FixedWidthTextSpan) blankManager.getBlanks().get(blank_index);
        span.setText(blank_answer);
        // Invalidating contentView makes the span draw its new text.
        contentView.invalidate();
    }

    public void addReadyListener(Resettable listener) {
        // Duplicates are found with equals, so registering the same listener again does nothing
        // and each listener runs once per refresh.
        if (!readyListeners.contains(listener)) {
            readyListeners.add(listener);
        }
    }

    public boolean isLocked() {
        return false;
    }

    public void setAnalysisMode(boolean yes) {
    }

    public void disableBlanks() {
        // Has the same effect as setBlankEditable(false).
        setBlankEditable(false);
    }

}
