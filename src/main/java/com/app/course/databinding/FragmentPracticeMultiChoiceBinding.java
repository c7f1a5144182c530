/*
 * Abstract binding for the multi-choice practice layout. It holds the typed view references and
 * the day/night model, and offers static factories that inflate the layout or wrap an existing
 * view. Each factory without a component argument fills in DataBindingUtil's default component and
 * delegates to a deprecated overload. That overload calls the library with
 * fragment_practice_multi_choice and casts the result to this type. Subclasses implement setVModel
 * to store the model and schedule a rebind.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPracticeMultiChoiceBinding extends ViewDataBinding {
    /**
     * FragmentPracticeMultiChoiceBindingImpl reads this in executeBindings and treats null as day
     * mode.
     */
    @Bindable
      protected com.app.course.questionbank.baseview.DayNightModel mVModel;
    @NonNull
      public final com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView;
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final TextView dividingLine;
    @NonNull
    public final NestedScrollView examScroll;
    @NonNull
    public final RecyclerView optionRecyclerView;
    @NonNull
    public final com.app.course.questionbank.baseview.ExamTitleView questionContentView;
    @NonNull
    public final com.app.course.questionbank.baseview.QuestionTypeView questionNumber;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view references are
   * assigned once here and never change afterwards.
   */
  protected FragmentPracticeMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.course.questionbank.baseview.ExamAnalysisViewV3 analysisView, TextView bottomButton, TextView dividingLine, NestedScrollView examScroll, RecyclerView optionRecyclerView, com.app.course.questionbank.baseview.ExamTitleView questionContentView, com.app.course.questionbank.baseview.QuestionTypeView questionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisView = analysisView;
    this.bottomButton = bottomButton;
    this.dividingLine = dividingLine;
    this.examScroll = examScroll;
    this.optionRecyclerView = optionRecyclerView;
    this.questionContentView = questionContentView;
    this.questionNumber = questionNumber;
  }

  public abstract void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel);

  @Nullable
  public com.app.course.questionbank.baseview.DayNightModel getVModel() {
    return mVModel;
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPracticeMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root may be null only if
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentPracticeMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPracticeMultiChoiceBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_multi_choice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPracticeMultiChoiceBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.fragment_practice_multi_choice, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view came from
   * fragment_practice_multi_choice.
   */
  public static FragmentPracticeMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeMultiChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPracticeMultiChoiceBinding)bind(component, view, com.app.course.LayoutRes2.fragment_practice_multi_choice);
  }
}
