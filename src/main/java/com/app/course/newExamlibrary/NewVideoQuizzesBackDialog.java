/*
 * Confirmation dialog asking whether to leave before submitting; the body text says the answer
 * record will not be saved on exit. Cancel logs a back-button "no" action tagged by type, then
 * closes. Confirm calls the finish listener, then closes. onCreate must set the layout before
 * initViews binds the views.
 */
package com.app.course.newExamlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class NewVideoQuizzesBackDialog extends Dialog implements View.OnClickListener{

    TextView itemQuizzesSubmitTitle;//标题
    TextView itemQuizzesSubmitContent;//内容
    TextView itemQuizzesSubmitContentLine;//分割线
    TextView itemQuizzesSubmitCancel;//取消
    TextView itemQuizzesSubmitBtn;//确定


    /**
     * Used only as the context for action logging.
     */
    private Context context;
    /**
     * 0 and 1 select the log tag on cancel; any other value logs nothing.
     */
    private int type;
    /**
     * May be null; confirm then just closes the dialog.
     */
    private ExamFinishListener listener;

    public NewVideoQuizzesBackDialog(@NonNull Context context, @StyleRes int themeResId, ExamFinishListener listener,int type) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    private void initViews(){
        // Binds against the dialog's window content, which exists only after setContentView in
        // onCreate.
        ButterKnife.bind(this);

        itemQuizzesSubmitCancel.setOnClickListener(this);
        itemQuizzesSubmitBtn.setOnClickListener(this);

        // Only the body text is set here; the title and button labels come from the layout.
        itemQuizzesSubmitContent.setText("还未提交，退出后将不保存做题记录，确认退出？");
    }
    /**
     * 隐藏对话框
     */
    private void dismissDialog(){
        // cancel() also runs any cancel listener before dismissing.
        this.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.item_quizzes_submit_cancel) {
            // Logs "doClassWork" for type 0 and "doHomework" for type 1 under the same action
            // name.
            if (type == 0){//课堂作业
                UserActionLog.recordAction(this.context, "click_backButtonNo", "doClassWork");
            }else if (type == 1){//课后作业
                UserActionLog.recordAction(this.context, "click_backButtonNo", "doHomework");
            }
            dismissDialog();
        } else if (id == ViewIds.item_quizzes_submit_btn) {
            // The listener is notified before the dialog closes.
            if (listener != null) {
                listener.onExamFinished();
            }
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, since binding needs the inflated views.
        setContentView(LayoutRes2.item_new_quizzes_submit_answer);
        initViews();
    }
}
