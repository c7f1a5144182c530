/*
 * Declares the binding for the single edit-text exam layout, whose only referenced view is an
 * EditTextAvoidParentScrollView, together with a bindable DayNightModel. Its factories resolve to
 * LayoutRes2.layout_exam_single_edittext_day and use DataBindingUtil's default component when none
 * is given. getVModel returns the value last stored by the subclass's setVModel.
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

import com.app.core.ui.customView.EditTextAvoidParentScrollView;
import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;

public abstract class LayoutExamSingleEdittextDayBinding extends ViewDataBinding {
  @NonNull
  public final EditTextAvoidParentScrollView editText;

  /**
   * Null until setVModel runs.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * The implementation passes 1 for _localFieldCount, which covers the night-mode LiveData.
   */
  protected LayoutExamSingleEdittextDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextAvoidParentScrollView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static LayoutExamSingleEdittextDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated edit text is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamSingleEdittextDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamSingleEdittextDayBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamSingleEdittextDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExamSingleEdittextDayBinding>inflateInternal(inflater, LayoutRes2.layout_exam_single_edittext_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExamSingleEdittextDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExamSingleEdittextDayBinding>inflateInternal(inflater, LayoutRes2.layout_exam_single_edittext_day, null, false, component);
  }

  @Deprecated
  public static LayoutExamSingleEdittextDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (LayoutExamSingleEdittextDayBinding)bind(component, view, LayoutRes2.layout_exam_single_edittext_day);
  }
}
