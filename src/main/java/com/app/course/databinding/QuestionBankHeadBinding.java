/*
 * Declares the typed binding for the question bank head layout. It holds final references to six
 * named views and the bindable headView variable. Its static factories inflate or bind
 * LayoutRes2.question_bank_head and return a binding of this type; the subclass supplies
 * setHeadView and the actual view updates.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.newquestionlibrary.homepage.QuestionBankHeadView;

public abstract class QuestionBankHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExerciseEntry;

  @NonNull
  public final LinearLayout llGoCourseExercise;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvGoAllCourse;

  @NonNull
  public final TextView tvGoError;

  @NonNull
  public final TextView tvGoIntelligent;

  /**
   * Written by the subclass's setHeadView; getHeadView returns it as is, which is null until a
   * value is set.
   */
  @Bindable
  protected QuestionBankHeadView mHeadView;

  /**
   * The subclass passes these views in after mapping the inflated tree, so each field stays fixed
   * for the life of the binding.
   */
  protected QuestionBankHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExerciseEntry, LinearLayout llGoCourseExercise, View toolbar,
      TextView tvGoAllCourse, TextView tvGoError, TextView tvGoIntelligent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExerciseEntry = llExerciseEntry;
    this.llGoCourseExercise = llGoCourseExercise;
    this.toolbar = toolbar;
    this.tvGoAllCourse = tvGoAllCourse;
    this.tvGoError = tvGoError;
    this.tvGoIntelligent = tvGoIntelligent;
  }

  public abstract void setHeadView(@Nullable QuestionBankHeadView headView);

  @Nullable
  public QuestionBankHeadView getHeadView() {
    return mHeadView;
  }

  /**
   * The short overloads use DataBindingUtil's default component and forward to the
   * component-taking overloads below.
   */
  @NonNull
  public static QuestionBankHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionBankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static QuestionBankHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionBankHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for it as this abstract type.
    return ViewDataBinding.<QuestionBankHeadBinding>inflateInternal(inflater, LayoutRes2.question_bank_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionBankHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuestionBankHeadBinding>inflateInternal(inflater, LayoutRes2.question_bank_head, null, false, component);
  }

  @Deprecated
  public static QuestionBankHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from question_bank_head, and casts
    // the result to this type.
    return (QuestionBankHeadBinding)bind(component, view, LayoutRes2.question_bank_head);
  }
}
