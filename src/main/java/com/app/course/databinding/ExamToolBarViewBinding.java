/*
 * Declares the views of the exam toolbar layout and its day/night model variable, and provides
 * factories that either inflate that layout or bind a view already inflated from it. A concrete
 * subclass implements setVModel and the binding work. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;

public abstract class ExamToolBarViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivExamBack;

  @NonNull
  public final ImageView ivExamCard;

  @NonNull
  public final ImageView ivExamCollection;

  @NonNull
  public final ImageView ivExamSetting;

  @NonNull
  public final RelativeLayout rlExamToolbar;

  @NonNull
  public final Chronometer tvTime;

  @NonNull
  public final TextView viewProgress;

  @Bindable
  protected DayNightModel mVModel;

  /**
   * Each view argument is kept as a final field; _localFieldCount tells the base class how many
   * observed fields the subclass tracks.
   */
  protected ExamToolBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProgress, ImageView ivExamBack, ImageView ivExamCard, ImageView ivExamCollection,
      ImageView ivExamSetting, RelativeLayout rlExamToolbar, Chronometer tvTime,
      TextView viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.ivExamBack = ivExamBack;
    this.ivExamCard = ivExamCard;
    this.ivExamCollection = ivExamCollection;
    this.ivExamSetting = ivExamSetting;
    this.rlExamToolbar = rlExamToolbar;
    this.tvTime = tvTime;
    this.viewProgress = viewProgress;
  }

  public abstract void setVModel(@Nullable DayNightModel VModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ExamToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed toolbar layout and returns its binding cast to this type.
    return ViewDataBinding.<ExamToolBarViewBinding>inflateInternal(inflater, LayoutRes2.exam_tool_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExamToolBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ExamToolBarViewBinding>inflateInternal(inflater, LayoutRes2.exam_tool_bar_view, null, false, component);
  }

  public static ExamToolBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamToolBarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for a view of this layout is of this type.
    return (ExamToolBarViewBinding)ViewDataBinding.bind(component, view, LayoutRes2.exam_tool_bar_view);
  }
}
