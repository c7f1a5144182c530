/*
 * Declares the view references and the DayNightModel variable for the fragment_practice_fill_blank
 * layout, plus static factories that inflate or bind that layout. Each factory without a component
 * argument supplies DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload passes the layout id to ViewDataBinding and casts the result to this type.
 * setVModel is left to the subclass, which decides how the model drives the views.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.course.questionbank.baseview.DayNightModel;

public abstract class FragmentPracticeFillBlankBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the value the subclass passes in.
     */
    @NonNull
    public final com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView;
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final TextView dividingLine;
    @NonNull
    public final androidx.core.widget.NestedScrollView examScroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionRecyclerView;
    @NonNull
    public final com.app.course.questionbank.baseview.ExamTitleView questionContentView;
    @NonNull
    public final com.app.course.questionbank.baseview.QuestionTypeView questionNumber;
    @Bindable
    protected DayNightModel mVModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The views that follow fill
     * the public fields one to one, by position.
     */
    protected FragmentPracticeFillBlankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView
        , TextView bottomButton
        , TextView dividingLine
        , androidx.core.widget.NestedScrollView examScroll
        , androidx.recyclerview.widget.RecyclerView optionRecyclerView
        , com.app.course.questionbank.baseview.ExamTitleView questionContentView
        , com.app.course.questionbank.baseview.QuestionTypeView questionNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisView = analysisView;
        this.bottomButton = bottomButton;
        this.dividingLine = dividingLine;
        this.examScroll = examScroll;
        this.optionRecyclerView = optionRecyclerView;
        this.questionContentView = questionContentView;
        this.questionNumber = questionNumber;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind. Assigning
     * mVModel directly would skip that rebind.
     */
    public abstract void setVModel(@Nullable DayNightModel vModel);

    @Nullable
    public DayNightModel getVModel() {
        return mVModel;
    }

    /**
     * root supplies layout parameters; when attachToRoot is true, the inflated tree is also added
     * to root.
     */
    @NonNull
    public static FragmentPracticeFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPracticeFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPracticeFillBlankBinding)inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_fill_blank, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent's layout parameters are applied
     * to the root view.
     */
    @NonNull
    public static FragmentPracticeFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPracticeFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPracticeFillBlankBinding)inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_fill_blank, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_practice_fill_blank instead of inflating a new
     * one.
     */
    public static FragmentPracticeFillBlankBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPracticeFillBlankBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the fragment_practice_fill_blank layout id and casts it to this
        // type.
        return (FragmentPracticeFillBlankBinding)bind(component, view, com.app.course.LayoutRes2.fragment_practice_fill_blank);
    }
}
