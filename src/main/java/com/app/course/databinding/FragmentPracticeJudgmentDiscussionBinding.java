/*
 * Declares the views and the DayNightModel variable for the fragment_practice_judgment_discussion
 * layout and offers static factories to inflate or bind it. The constructor takes sixteen views in
 * a fixed order and stores each in a public final field, so the caller must pass them in exactly
 * that order. The factories without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding and cast the
 * result. setVModel is abstract, so a concrete subclass decides how the model is stored and
 * applied to these views.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.core.ui.customView.EditTextAvoidParentScrollView;
import com.app.course.questionbank.baseview.DayNightModel;

public abstract class FragmentPracticeJudgmentDiscussionBinding extends ViewDataBinding {
    @NonNull
    public final com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView;
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final TextView answerTv;
    @NonNull
    public final TextView answerTvMark;
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final TextView dividingLine;
    /**
     * editText and editTextNight share the EditTextAvoidParentScrollView type. Swapping them in
     * the constructor call would still compile but would assign each field the other view.
     */
    @NonNull
    public final EditTextAvoidParentScrollView editText;
    @NonNull
    public final FrameLayout editTextLayout;
    @NonNull
    public final EditTextAvoidParentScrollView editTextNight;
    @NonNull
    public final androidx.core.widget.NestedScrollView examScroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionRecyclerView;
    @NonNull
    public final com.app.course.questionbank.baseview.ExamTitleView questionContentView;
    @NonNull
    public final com.app.course.questionbank.baseview.QuestionTypeView questionNumber;
    @NonNull
    public final ImageView seeAnswerIv;
    @NonNull
    public final LinearLayout seeAnswerNow;
    @NonNull
    public final TextView seeAnswerTv;
    @Bindable
    protected DayNightModel mVModel;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The views that
     * follow fill the public fields one to one, by position, so same-typed arguments are only told
     * apart by their order.
     */
    protected FragmentPracticeJudgmentDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView
        , LinearLayout answerLayout
        , TextView answerTv
        , TextView answerTvMark
        , TextView bottomButton
        , TextView dividingLine
        , EditTextAvoidParentScrollView editText
        , FrameLayout editTextLayout
        , EditTextAvoidParentScrollView editTextNight
        , androidx.core.widget.NestedScrollView examScroll
        , androidx.recyclerview.widget.RecyclerView optionRecyclerView
        , com.app.course.questionbank.baseview.ExamTitleView questionContentView
        , com.app.course.questionbank.baseview.QuestionTypeView questionNumber
        , ImageView seeAnswerIv
        , LinearLayout seeAnswerNow
        , TextView seeAnswerTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisView = analysisView;
        this.answerLayout = answerLayout;
        this.answerTv = answerTv;
        this.answerTvMark = answerTvMark;
        this.bottomButton = bottomButton;
        this.dividingLine = dividingLine;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.editTextNight = editTextNight;
        this.examScroll = examScroll;
        this.optionRecyclerView = optionRecyclerView;
        this.questionContentView = questionContentView;
        this.questionNumber = questionNumber;
        this.seeAnswerIv = seeAnswerIv;
        this.seeAnswerNow = seeAnswerNow;
        this.seeAnswerTv = seeAnswerTv;
    }

    /**
     * Abstract here. The subclass decides how the model is stored and how it drives these views.
     */
    public abstract void setVModel(@Nullable DayNightModel vModel);

    @Nullable
    public DayNightModel getVModel() {
        return mVModel;
    }

    /**
     * Passes DataBindingUtil's default component. With attachToRoot true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static FragmentPracticeJudgmentDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPracticeJudgmentDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPracticeJudgmentDiscussionBinding)inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_judgment_discussion, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout's root view is returned unattached.
     */
    @NonNull
    public static FragmentPracticeJudgmentDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPracticeJudgmentDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPracticeJudgmentDiscussionBinding)inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_judgment_discussion, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_practice_judgment_discussion instead of
     * inflating a new one.
     */
    public static FragmentPracticeJudgmentDiscussionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPracticeJudgmentDiscussionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the layout id and casts it to this type.
        return (FragmentPracticeJudgmentDiscussionBinding)bind(component, view, com.app.course.LayoutRes2.fragment_practice_judgment_discussion);
    }
}
