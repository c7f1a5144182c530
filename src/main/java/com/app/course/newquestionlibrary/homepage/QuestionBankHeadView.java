/*
 * Header view for the question bank home screen. It inflates QuestionBankHeadBinding, registers
 * itself as the binding's headView and offers four click handlers that take a View. Each handler
 * logs an action under myexercises. Three of them start an activity from the stored context, while
 * the everyday exercises handler calls NewQuestionBankHomepageActivity.startHomework(-1) and does
 * nothing when the view was created with any other context.
 */
package com.app.course.newquestionlibrary.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.core.utils.UserActionLog;
import com.app.course.databinding.QuestionBankHeadBinding;
import com.app.course.newquestionlibrary.chapter.AllSubjectsActivity;
import com.app.course.newquestionlibrary.extra.ExtraWorkActivity;
import com.app.course.newquestionlibrary.mistakencollection.HomeMistakeNCollectionActivity;

public class QuestionBankHeadView extends FrameLayout {

    private QuestionBankHeadBinding binding;
    private Context context;
    /**
     * Set only when the constructing context is that activity; it stays null otherwise, which
     * turns the everyday exercises handler into logging only.
     */
    private NewQuestionBankHomepageActivity homepageActivity;

    public QuestionBankHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
        if (context instanceof NewQuestionBankHomepageActivity){
            homepageActivity = (NewQuestionBankHomepageActivity) context;
        }
        initBinding();
    }
    private void initBinding(){
       // Inflated without a parent, then added as this frame's child, so the header content lives
       // inside this FrameLayout.
       binding = QuestionBankHeadBinding.inflate(LayoutInflater.from(context));
       binding.setHeadView(this);
       addView(binding.getRoot());
    }

    /**
     *点击课程练习
     */
    public void onClassExercisesClick(View view){
        UserActionLog.recordAction(context,
                "click_class_exercises",
                "myexercises");
        Intent intent = new Intent(context, ExtraWorkActivity.class);
        context.startActivity(intent);
    }

    /**
     *点击全部科目
     */
    public void onAllSubjectsClick(View view){
        UserActionLog.recordAction(context,
                "click_allSubjects",
                "myexercises");
        Intent intent = new Intent(context, AllSubjectsActivity.class);
        context.startActivity(intent);
    }

    /**
     *点击每日练习
     */
    public void onEverydayExercisesClick(View view){
        UserActionLog.recordAction(context,
                "click_everydayExercises",
                "myexercises");
        // Without this check, a header created outside the homepage activity would fail on this
        // call.
        if (homepageActivity != null){
            homepageActivity.startHomework(-1);
        }
    }

    /**
     *点击错题收藏
     */
    public void onMistakeCollectionClick(View view){
        UserActionLog.recordAction(context,
                "click_misstake_collection",
                "myexercises");
        Intent intent = new Intent(context, HomeMistakeNCollectionActivity.class);
        context.startActivity(intent);
    }
}
