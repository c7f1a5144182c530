/*
 * Declares the typed binding for the fill-in-the-blank exam layout: final references to its
 * analysis, question and title views, a bindable ExamFillBlankViewModel, and factories that
 * inflate that layout or attach to an inflated view. The shorter factories forward to deprecated
 * overloads with DataBindingUtil's default component, and setVmodel is left to a concrete subclass
 * that turns the model into view updates.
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
import com.app.course.exam.ExamFillBlankViewModel;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public abstract class NewFragmentExamFillblankBinding extends ViewDataBinding {
  @NonNull
  public final NewExamAnalysisView layoutAnalysis;

  @NonNull
  public final NewExamQuestionView questionView;

  @NonNull
  public final QuestionTitleView viewTitle;

  /**
   * Model last handed to setVmodel; it stays null until then, and getVmodel returns it as is.
   */
  @Bindable
  protected ExamFillBlankViewModel mVmodel;

  /**
   * Stores the three already cast views; _localFieldCount is passed through for whatever
   * observable fields the subclass registers.
   */
  protected NewFragmentExamFillblankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewExamAnalysisView layoutAnalysis, NewExamQuestionView questionView,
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
  public static NewFragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_fragment_exam_fillblank; with attachToRoot false the view comes back
    // unattached, root only shaping its layout parameters.
    return ViewDataBinding.<NewFragmentExamFillblankBinding>inflateInternal(inflater, LayoutRes2.new_fragment_exam_fillblank, root, attachToRoot, component);
  }

  @NonNull
  public static NewFragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentExamFillblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<NewFragmentExamFillblankBinding>inflateInternal(inflater, LayoutRes2.new_fragment_exam_fillblank, null, false, component);
  }

  public static NewFragmentExamFillblankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentExamFillblankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from new_fragment_exam_fillblank, because the base
    // bind chooses the binding class by layout id.
    return (NewFragmentExamFillblankBinding)bind(component, view, LayoutRes2.new_fragment_exam_fillblank);
  }
}
