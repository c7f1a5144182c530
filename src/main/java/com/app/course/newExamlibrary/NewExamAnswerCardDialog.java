/*
 * Bottom-anchored dialog that shows the answer card in a five-column grid, with a submit button
 * and a close icon. Views are attached by ButterKnife in onCreate after the content view is set.
 * The submit label and enabled state depend on submitState, which must be set before the dialog is
 * first shown. Tapping a card forwards its question id to PageListener.onPageSelected2, and submit
 * calls onSubmit2; both close the dialog only when a callback exists.
 */
package com.app.course.newExamlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

/**
 * <p>
 *     新版答题卡dialog
 *
 */


public class NewExamAnswerCardDialog extends Dialog implements IntListener, View.OnClickListener{
    RecyclerView itemNewExamAnswerCardList;
    Button itemNewExamSubmitBtn;
    ImageView itemNewExamCancel;
    private Context context;
    private PageListener callback;
    private List<ExamAnswerCardEntity> cards;
    private NewExamAnswerCardAdapter adapter;
    /**
     * Read once in initViews during onCreate. A value of 0, or any value not handled there, leaves
     * the button as the layout defines it.
     */
    private int submitState;
    public NewExamAnswerCardDialog(@NonNull Context context,
                                   @StyleRes int themeResId,List<ExamAnswerCardEntity> cards,
                                   PageListener callback) {
        super(context, themeResId);
        this.context = context;
        this.callback = callback;
        this.cards = cards;
    }

    private void setSubmitText(String text){
        itemNewExamSubmitBtn.setText(text);
    }

    private void disableSubmit(){
        itemNewExamSubmitBtn.setEnabled(false);
    }

    private void initViews(){
        ButterKnife.bind(this);
        itemNewExamSubmitBtn.setOnClickListener(this);
        itemNewExamCancel.setOnClickListener(this);
        switch (submitState){
            case 3:
                setSubmitText("提交并查看全部解析");
                break;
            case 1:
                // Only state 1 also disables the button.
                setSubmitText("请先做题");
                disableSubmit();
                break;
            case 2:
                setSubmitText("提交已做并查看解析");
                break;
            default:
                break;
        }
    }

    public void setupCardList() {
        // cantAnswerMode is false here, so unanswered cells use the plain style; the dialog itself
        // receives card taps.
        adapter = new NewExamAnswerCardAdapter(context, cards, this, false);
        itemNewExamAnswerCardList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        // The grid manager must be in place before setAdapter, because the adapter installs its
        // span lookup when attached, and only for a GridLayoutManager.
        itemNewExamAnswerCardList.setLayoutManager(new GridLayoutManager(context, 5));
        itemNewExamAnswerCardList.setAdapter(adapter);
    }



    @Override
    public void onScoreSet(int score) {
        if(callback != null){
            callback.onPageSelected2(score);
            dismissDialog();
        }
    }

    public void setSubmitState(int state){
        this.submitState = state;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.item_new_exam_submit_btn){
            if (callback != null) {
                callback.onSubmit2();
                dismissDialog();
            }
        }else if(id == ViewIds.item_new_exam_cancel){
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.item_new_exam_answer_card_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        initViews();
        setupCardList();
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener also runs.
     */
    public void dismissDialog() {
        this.cancel();
    }
}
