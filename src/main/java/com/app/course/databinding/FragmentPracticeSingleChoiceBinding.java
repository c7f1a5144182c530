/*
 * Abstract binding for the single-choice practice layout. It keeps typed references to its views,
 * including the next button and a LinearLayout named rootView, along with the bindable day/night
 * model. Static factories inflate fragment_practice_single_choice or wrap an existing view. Those
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated overloads that call the library and cast the result. setVModel is left to a subclass.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPracticeSingleChoiceBinding extends ViewDataBinding {
    /**
     * Bindable model whose nightMode drives day and night styling; it may be null.
     */
    @Bindable
      protected com.app.course.questionbank.baseview.DayNightModel mVModel;
    @NonNull
      public final com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView;
    @NonNull
    public final TextView dividingLine;
    @NonNull
    public final NestedScrollView examScroll;
    @NonNull
    public final TextView next;
    @NonNull
    public final RecyclerView optionRecyclerView;
    @NonNull
    public final com.app.course.questionbank.baseview.ExamTitleView questionContentView;
    @NonNull
    public final com.app.course.questionbank.baseview.QuestionTypeView questionNumber;
    @NonNull
    public final LinearLayout rootView;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks; each view
   * reference is assigned once here.
   */
  protected FragmentPracticeSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView, TextView dividingLine, NestedScrollView examScroll, TextView next, RecyclerView optionRecyclerView, com.app.course.questionbank.baseview.ExamTitleView questionContentView, com.app.course.questionbank.baseview.QuestionTypeView questionNumber, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisView = analysisView;
    this.dividingLine = dividingLine;
    this.examScroll = examScroll;
    this.next = next;
    this.optionRecyclerView = optionRecyclerView;
    this.questionContentView = questionContentView;
    this.questionNumber = questionNumber;
    this.rootView = rootView;
  }

  public abstract void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel);

  @Nullable
  public com.app.course.questionbank.baseview.DayNightModel getVModel() {
    return mVModel;
  }

  /**
   * Inflates without a parent or attaching, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPracticeSingleChoiceBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_single_choice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPracticeSingleChoiceBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_single_choice, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view; the cast assumes that view was inflated from
   * fragment_practice_single_choice.
   */
  public static FragmentPracticeSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPracticeSingleChoiceBinding)bind(component, view, com.app.course.LayoutRes2.fragment_practice_single_choice);
  }
}
