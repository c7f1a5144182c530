/*
 * One answer-sheet cell: a number label with a status icon, inflated from a layout into this
 * RelativeLayout by every constructor. bindAnswer chooses between answered-state colouring and
 * grading-result icons. bindText and setOptionBackground instead style the cell as a question
 * option. The Checkable state is kept in a field and mirrored to the label's selected state.
 * bindText reads that state, so setChecked must come before bindText.
 */
package com.app.course.exam.answerSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ExamStudentAnswerInfoEntity;

public class ExamAnswerOptionsView extends RelativeLayout implements Checkable {
    private TextView contentView;
    private ImageView iconView;
    // 选择标识
    private boolean checked = false;
    public ExamAnswerOptionsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views here, so findViewById on
     * this view finds the label and the icon.
     */
    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes2.item_exam_answer_adapter, this);
        contentView = findViewById(ViewIds.item_exam_answer_adapter_option_content);
        iconView = findViewById(ViewIds.item_exam_answer_adapter_option_icon);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    public void bindAnswer(ExamStudentAnswerInfoEntity entity, int selectedQuestionId,boolean showResult) {
        if (showResult) {  //考试结果（显示作业纠错提示）
            bindResult(entity, selectedQuestionId);
        }else {   //显示作答情况（作业编号）
            bindAnswerState(entity, selectedQuestionId);
        }
    }
    // 直接设置答题卡内容
    public void bindAnswerState(ExamStudentAnswerInfoEntity entity, int selectedQuestionId) {
        // A null entry only resets the label background to the unanswered look and leaves the text
        // and icon as they were.
        if (entity == null) {
            contentView.setBackgroundResource(DrawableRes2.radius_line_bg_no_ansered);
            return;
        }
        contentView.setText("" + entity.getSequence());
        iconView.setVisibility(View.GONE);
        int answered = entity.getAnswered();
        // 判断题目的状态
        // 0-未作答
        // 1-已作答
        switch (answered) {
            case 0:
                contentView.setBackgroundResource(DrawableRes2.radius_line_bg_no_ansered);
                break;
            case 1:
                contentView.setBackgroundResource(DrawableRes2.radius_line_bg_already_answer);
                break;
        }
        // Runs after the answered colouring so the selected look wins. For example, an answered
        // question that is also selected shows the selected background.
        if (selectedQuestionId == entity.getQuestionId()) {
            contentView.setBackgroundResource(DrawableRes2.radius_line_bg_answer_select);
        }
    }

    public void bindResult(ExamStudentAnswerInfoEntity entity, int selectedQuestionId) {
        // A null entry shows the error icon and leaves the number text as it was.
        if (entity == null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(DrawableRes2.exam_select_error_representation);
            return;
        }
        contentView.setText("" + entity.getSequence());
        iconView.setVisibility(View.VISIBLE);
        // Unlike bindAnswerState, this only changes the label background for the selected
        // question. Other cells keep whatever background they already had.
        if (selectedQuestionId == entity.getQuestionId()) {
            contentView.setBackgroundResource(DrawableRes2.radius_line_bg_answer_select);
        }
        int correct = entity.getCorrect();
        // 对错标识
        // 0-未批改
        // 1-正确
        // 2-错误
        // 3-部分正确
        // 4-未作答
        switch (correct) {
            case 0: // 未批改
                iconView.setBackgroundResource(DrawableRes2.exam_select_testing_representation);
                break;
            case 1: // 正确
                iconView.setBackgroundResource(DrawableRes2.exam_right_representation);
                break;
            case 2: // 错误
                iconView.setBackgroundResource(DrawableRes2.exam_select_error_representation);
                break;
            case 3: // 部分正确
                iconView.setBackgroundResource(DrawableRes2.exam_select_right_or_error_representation);
                break;
            case 4: // 未作答
                iconView.setBackgroundResource(DrawableRes2.exam_select_error_representation);
                break;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Mirrors the check onto the label's selected state.
        contentView.setSelected(checked);
    }

    public void bindText(String text, int state) {
        if (text == null) return;
        contentView.setText(text);
        // Only states 0 and 1 show an icon. Any other state hides it and returns early.
        if (state == 1 || state == 0) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
            return;
        }
        // 0-错误
        // 1-正确
        switch (state) {
            case 0:
                // A wrong option shows the error icon only when it is the checked option. An
                // unchecked wrong option shows no icon.
                if (this.checked) {
                    iconView.setBackgroundResource(DrawableRes2.exam_select_error_representation);
                } else {
                    iconView.setVisibility(View.GONE);
                }
                break;
            case 1:
                iconView.setBackgroundResource(DrawableRes2.exam_right_representation);
                break;
        }
    }

    public void setOptionBackground(boolean choice) {
        // true gives the choice-question option background; false gives the single-choice one.
        if (choice) {
            contentView.setBackgroundResource(DrawableRes2.item_choice_question_option_bg);
        } else {
            contentView.setBackgroundResource(DrawableRes2.item_single_choice_question_option_bg);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the label's enabled state in step with the cell's.
        contentView.setEnabled(enabled);
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    public ExamAnswerOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExamAnswerOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
