/*
 * Declares the typed view handles and the DayNightModel variable for the question_type_view
 * layout, plus static factories that create them. Each bind or inflate overload without a
 * component argument passes DataBindingUtil's default component on to the overload that takes one.
 * That overload asks the ViewDataBinding base class to bind or inflate question_type_view and
 * casts the result to this type. The subclass supplies setVModel, which stores the model and
 * schedules a rebind.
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
import com.app.course.questionbank.baseview.DayNightModel;

public abstract class QuestionTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvQuestionProgress;

  @NonNull
  public final TextView tvQuestionType;

  @Bindable
  protected DayNightModel mVModel;

  protected QuestionTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llType, TextView tvQuestionProgress, TextView tvQuestionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llType = llType;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvQuestionType = tvQuestionType;
  }

  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  public static QuestionTypeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own DataBindingComponent instead of the default. The cast assumes the
   * binding built for this layout id is this type's subclass.
   */
  @Deprecated
  public static QuestionTypeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionTypeViewBinding)bind(component, view, LayoutRes2.question_type_view);
  }

  @NonNull
  public static QuestionTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (QuestionTypeViewBinding)inflateInternal(inflater, LayoutRes2.question_type_view, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false, so the returned
   * root has no parent.
   */
  @Deprecated
  @NonNull
  public static QuestionTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (QuestionTypeViewBinding)inflateInternal(inflater, LayoutRes2.question_type_view, null, false, component);
  }
}
