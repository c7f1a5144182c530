/*
 * Declares the binding for the view_exp_record layout. It exposes a Fresco SimpleDraweeView for
 * the teacher and a status text as final fields, plus a bindable course and a bindable view model
 * whose setters subclasses supply. The static inflate and bind methods resolve that layout through
 * ViewDataBinding and return the implementation it picks.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.entity.FreeCourseEntity;
import com.app.course.home.ExpPostCourseView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewExpRecordBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivTeacher;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected FreeCourseEntity mCourse;

  @Bindable
  protected ExpPostCourseView.ViewModel mVmodel;

  /**
   * _localFieldCount sizes the observable registrations the subclass may use. The views are
   * located by the subclass before this is called.
   */
  protected ViewExpRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivTeacher, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacher = ivTeacher;
    this.tvStatus = tvStatus;
  }

  /**
   * Subclasses store the course, mark it dirty and request a rebind.
   */
  public abstract void setCourse(@Nullable FreeCourseEntity course);

  /**
   * Subclasses store the model, mark it dirty and request a rebind.
   */
  public abstract void setVmodel(@Nullable ExpPostCourseView.ViewModel vmodel);

  @Nullable
  public FreeCourseEntity getCourse() {
    return mCourse;
  }

  @Nullable
  public ExpPostCourseView.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ViewExpRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ViewExpRecordBinding>inflateInternal(inflater, LayoutRes2.view_exp_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view comes back detached.
    return ViewDataBinding.<ViewExpRecordBinding>inflateInternal(inflater, LayoutRes2.view_exp_record, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ViewExpRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_exp_record.
    return (ViewExpRecordBinding)bind(component, view, LayoutRes2.view_exp_record);
  }
}
