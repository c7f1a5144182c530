/*
 * Abstract binding for the exam work screen. It exposes the six views of that layout as final
 * fields and holds a DayNightModel variable that a subclass applies to the views. Each static
 * inflate and bind method resolves to the exam work layout resource. The short forms fetch the
 * default binding component from DataBindingUtil and forward to the forms that take a component,
 * which then call inflateInternal or the base bind. Callers change the model through setVModel,
 * and the subclass implements that method.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;
import com.app.course.questionbank.ExamControlViewPager;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamToolbarView;

public abstract class ActivityExamWorkBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ExamToolbarView examToolBar;

  @NonNull
  public final ImageView ivQuestionGuide;

  @NonNull
  public final ImageView ivSettingGuide;

  @NonNull
  public final SunlandNoNetworkLayout noData;

  @NonNull
  public final TextView tvGoResult;

  @NonNull
  public final ExamControlViewPager vpExamWork;

  @Bindable
  protected DayNightModel mVModel;

  /**
   * The subclass passes in the views it found in the inflated root. _localFieldCount tells the
   * base class how many observable fields it may register.
   */
  protected ActivityExamWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExamToolbarView examToolBar, ImageView ivQuestionGuide, ImageView ivSettingGuide,
      SunlandNoNetworkLayout noData, TextView tvGoResult, ExamControlViewPager vpExamWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examToolBar = examToolBar;
    this.ivQuestionGuide = ivQuestionGuide;
    this.ivSettingGuide = ivSettingGuide;
    this.noData = noData;
    this.tvGoResult = tvGoResult;
    this.vpExamWork = vpExamWork;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ActivityExamWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root, as with
    // LayoutInflater.inflate.
    return androidx.databinding.ViewDataBinding.<ActivityExamWorkBinding>inflateInternal(inflater, LayoutRes2.activity_exam_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExamWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return androidx.databinding.ViewDataBinding.<ActivityExamWorkBinding>inflateInternal(inflater, LayoutRes2.activity_exam_work, null, false, component);
  }

  public static ActivityExamWorkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for a view of the exam work layout. The cast assumes the
    // view was inflated from that layout.
    return (ActivityExamWorkBinding)bind(component, view, LayoutRes2.activity_exam_work);
  }
}
