/*
 * Declares the binding for the fill-in-the-blank exam fragment layout. It holds that layout's
 * analysis view, question view and title view, plus the bound ExamFillBlankViewModel, and leaves
 * setVmodel to the generated subclass. The static inflate and bind methods all reach
 * ViewDataBinding's inflateInternal or bind with the fragment_exam_fillblank layout. They use the
 * default DataBindingUtil component when none is given.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.exam.ExamAnalysisView;
import com.app.course.exam.ExamFillBlankViewModel;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public abstract class FragmentExamFillblankBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ExamAnalysisView layoutAnalysis;

  @NonNull
  public final NewExamQuestionView questionView;

  @NonNull
  public final QuestionTitleView viewTitle;

  @Bindable
  protected ExamFillBlankViewModel mVmodel;

  protected FragmentExamFillblankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExamAnalysisView layoutAnalysis, NewExamQuestionView questionView,
      QuestionTitleView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnalysis = layoutAnalysis;
    this.questionView = questionView;
    this.viewTitle = viewTitle;
  }

  public abstract void setVmodel(@Nullable ExamFillBlankViewModel vmodel);

  @Nullable
  public ExamFillBlankViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamFillblankBinding>inflateInternal(inflater, LayoutRes2.fragment_exam_fillblank, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamFillblankBinding>inflateInternal(inflater, LayoutRes2.fragment_exam_fillblank, null, false, component);
  }

  public static FragmentExamFillblankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamFillblankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_exam_fillblank; bind picks the
    // binding class registered for that layout id.
    return (FragmentExamFillblankBinding)bind(component, view, LayoutRes2.fragment_exam_fillblank);
  }
}
