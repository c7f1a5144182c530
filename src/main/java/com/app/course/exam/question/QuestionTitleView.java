/*
 * Header row for an exam question, showing its sequence number, total count, type name and score,
 * inflated from its own layout into this LinearLayout. Values come in through the setters, or from
 * data binding through the static adapters for current, total, score and typeName. The
 * answer-sheet button calls refresh on an explicitly set listener, or else on the host context
 * when that implements ExamAnswerSheetCallback, and does nothing if neither exists.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.exam.ExamUtils;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;

import java.text.NumberFormat;

public class QuestionTitleView extends LinearLayout{
    TextView sequenceView;
    TextView totalView;
    TextView typeView;
    TextView scoreView;
    Button answerSheetsButton;

    private ExamAnswerSheetCallback answerSheetsListener;

    public QuestionTitleView(Context context) {
        this(context, null);
    }

    public QuestionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views exist right after construction.
     */
    public QuestionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // With attachToRoot true, the layout's children are added to this view, and the lookups
        // below depend on that.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.question_title_layout, this,true);
        sequenceView = (TextView)findViewById(ViewIds.qestion_title_sequence);
        totalView = (TextView)findViewById(ViewIds.qestion_title_total);
        typeView = (TextView)findViewById(ViewIds.qestion_title_type);
        scoreView = (TextView)findViewById(ViewIds.qestion_title_score);
        answerSheetsButton = (Button)findViewById(ViewIds.question_title_answer_sheets);
        answerSheetsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( null != answerSheetsListener){
                    answerSheetsListener.refresh();
                }else if( getContext() instanceof ExamAnswerSheetCallback){
                    ((ExamAnswerSheetCallback)getContext()).refresh();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setAnswerSheetsListener(ExamAnswerSheetCallback listener){
        this.answerSheetsListener = listener;
    }

    public void setCurQuestionName(String questionName) {
        typeView.setText(ExamUtils.getQuestionTypeRes(questionName));
    }

    public void setCurQuestionNameTxt(String questionName) {
        typeView.setText(questionName);
    }

    /**
     * The score is formatted by formatScore and then placed into the localized title string.
     */
    public void setCurQuestionScore(double score) {
        String scoreStr = formatScore(score);
        scoreView.setText(getResources().getString(StringResources.question_title_score, scoreStr));
    }

    public void setCurQuestionSequence(int sequence) {
        sequenceView.setText(String.valueOf(sequence));
    }

    public void setCurQuestionTotal(int total) {
        totalView.setText(getResources().getString(StringResources.question_title_total, total));
    }

    /**
     * Uses the default locale's number format with at most one fraction digit and half-even
     * rounding. So 4.0 shows as 4, 2.56 as 2.6 and 2.25 as 2.2. NaN shows as "0", and large values
     * get grouping separators, such as 1,000 in an English locale.
     */
    public static String formatScore(double num){
        if( Double.isNaN(num)){
            return "0";
        }

        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);
        return format.format(num);
    }

    /**
     * Data binding calls these adapters for the matching layout attributes, and each one delegates
     * to the setter for the same field.
     */
    @BindingAdapter("current")
    public static void bindCurrent(QuestionTitleView questionTitleView, int current){
        questionTitleView.setCurQuestionSequence(current);
    }

    @BindingAdapter("total")
    public static void bindTotal(QuestionTitleView questionTitleView, int total){
        questionTitleView.setCurQuestionTotal(total);
    }

    @BindingAdapter("score")
    public static void bindScore(QuestionTitleView questionTitleView, double score){
        questionTitleView.setCurQuestionScore(score);
    }

    @BindingAdapter("typeName")
    public static void bindTypeName(QuestionTitleView questionTitleView, String typeName){
        questionTitleView.setCurrQuestionTypeName(typeName);
    }

    public void setCurrQuestionTypeName(String typeName){
        setCurQuestionName(ExamUtils.getQuestionTypeRes(typeName));
    }

    public void hideAnswerSheetButton(){
        answerSheetsButton.setVisibility(GONE);
    }

    /**
     * A resource id of 0 leaves the current text unchanged.
     */
    public void setCurQuestionName(@StringRes int strRes) {
        if( strRes != 0 ) {
            typeView.setText(strRes);
        }
    }
}
