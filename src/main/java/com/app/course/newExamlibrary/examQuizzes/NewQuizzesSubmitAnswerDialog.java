/*
 * Shows a confirmation dialog with a title, two content lines and cancel and submit buttons.
 * Submit calls the SubmitListener given at construction and then closes the dialog; cancel only
 * closes it. Views are bound by ButterKnife in onCreate, so setSubmitTitle works only once the
 * dialog has been created.
 */
package com.app.course.newExamlibrary.examQuizzes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class NewQuizzesSubmitAnswerDialog extends Dialog implements View.OnClickListener {

    TextView itemQuizzesSubmitTitle;
    TextView itemQuizzesSubmitContent;
    TextView itemQuizzesSubmitContentLine;
    TextView itemQuizzesSubmitCancel;
    TextView itemQuizzesSubmitBtn;

    private SubmitListener listener;

    public NewQuizzesSubmitAnswerDialog(@NonNull Context context, @StyleRes int themeResId, SubmitListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both branches close through cancel(), so any OnCancelListener set on the dialog also
        // fires after a submit.
        if (v.getId() == ViewIds.item_quizzes_submit_cancel) {
            dismissDialog();
        } else if (v.getId() == ViewIds.item_quizzes_submit_btn) {
            // A null listener is allowed; submit then just closes the dialog.
            if (listener != null)
                listener.onSubmit();
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.item_new_quizzes_submit_answer);
        // Binding must follow setContentView, since the lookups search the layout that was just
        // inflated.
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);

        itemQuizzesSubmitCancel.setOnClickListener(this);
        itemQuizzesSubmitBtn.setOnClickListener(this);
    }

    public void setSubmitTitle(String submitTitle) {
        itemQuizzesSubmitTitle.setText(submitTitle);
    }

    private void dismissDialog() {
        this.cancel();
    }
}
