/*
 * Declares the binding for the view_exp_onlive layout. It holds the teacher image, course name,
 * enter and teacher name views as final fields, together with the bindable view model that
 * subclasses fill in. The static inflate and bind methods resolve that layout resource through
 * ViewDataBinding, which returns the concrete implementation for the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.home.ExpOnliveView;

public abstract class ViewExpOnliveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTeacherName;

  @Bindable
  protected ExpOnliveView.ViewModel mVmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables a subclass may register. The views
   * passed in were already located by the subclass.
   */
  protected ViewExpOnliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeacher, TextView tvCourseName, TextView tvEnter, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacher = ivTeacher;
    this.tvCourseName = tvCourseName;
    this.tvEnter = tvEnter;
    this.tvTeacherName = tvTeacherName;
  }

  /**
   * Subclasses store the model, mark their dirty flags and request a rebind.
   */
  public abstract void setVmodel(@Nullable ExpOnliveView.ViewModel vmodel);

  @Nullable
  public ExpOnliveView.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ViewExpOnliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, the one set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpOnliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ViewExpOnliveBinding>inflateInternal(inflater, LayoutRes2.view_exp_onlive, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpOnliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpOnliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ViewExpOnliveBinding>inflateInternal(inflater, LayoutRes2.view_exp_onlive, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ViewExpOnliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpOnliveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_exp_onlive.
    return (ViewExpOnliveBinding)bind(component, view, LayoutRes2.view_exp_onlive);
  }
}
