/*
 * Dialog with title, content, cancel and confirm text views that
 * ExamAnswerSubmitDialog_ViewBinding assigns from a root view. The fields are package-private so
 * that the binding class, in the same package, can set them.
 */
package com.app.course.exam.answerSheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ExamAnswerSubmitDialog extends Dialog implements View.OnClickListener {

    /**
     * 监听器
     */
    interface SubmitListener {
    }


    /**
     * 标题
     */
    TextView dialogQuestionDetailTvTitle;
    /**
     * 内容
     */
    TextView dialogQuestionDetailTvContent;
    /**
     * 取消
     */
    TextView dialogQuestionDetailTvCancle;
    /**
     * 提交
     */
    TextView dialogQuestionDetailTvConfirm;

    protected ExamAnswerSubmitDialog(Context context){
        super(context);
    }

    @Override
    public void onClick(View v) {
    }
}
