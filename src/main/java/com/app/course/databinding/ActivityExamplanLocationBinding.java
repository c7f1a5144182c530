/*
 * Abstract binding for the exam plan location screen. It holds the quick index view, the location
 * list and the toolbar as final fields and declares no bound variables. The one-argument inflate
 * and bind forms fetch the default binding component from DataBindingUtil and forward to the forms
 * that take a component. Those forms inflate or bind against the exam plan location layout
 * resource, and the subclass fills the fields through the constructor.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.ui.vip.examplan.ExamPlanQuickIndexView;

public abstract class ActivityExamplanLocationBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ExamPlanQuickIndexView quickIndexView;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * The subclass supplies the views it located in the root. _localFieldCount is the number of
   * observable fields the base class should track.
   */
  protected ActivityExamplanLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExamPlanQuickIndexView quickIndexView, RecyclerView rvLocation,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickIndexView = quickIndexView;
    this.rvLocation = rvLocation;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExamplanLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the new layout is added to it.
    return androidx.databinding.ViewDataBinding.<ActivityExamplanLocationBinding>inflateInternal(inflater, LayoutRes2.activity_examplan_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ActivityExamplanLocationBinding>inflateInternal(inflater, LayoutRes2.activity_examplan_location, null, false, component);
  }

  public static ActivityExamplanLocationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamplanLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from the exam plan location layout.
    return (ActivityExamplanLocationBinding)bind(component, view, LayoutRes2.activity_examplan_location);
  }
}
