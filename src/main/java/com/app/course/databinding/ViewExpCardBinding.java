/*
 * Abstract binding for the experience card layout, with one bindable view model and no exposed
 * views. The static factories either inflate LayoutRes2.view_exp_card or attach to an existing
 * view, and the overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones. setVmodel is abstract so the subclass controls how a new model is stored and
 * announced.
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
import com.app.course.home.ExpCardView;

public abstract class ViewExpCardBinding extends ViewDataBinding {
  /**
   * Null until setVmodel runs; getVmodel returns this field as is.
   */
  @Bindable
  protected ExpCardView.ViewModel mVmodel;

  protected ViewExpCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; the subclass stores it without checking.
   */
  public abstract void setVmodel(@Nullable ExpCardView.ViewModel vmodel);

  @Nullable
  public ExpCardView.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ViewExpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewExpCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding through the framework; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewExpCardBinding>inflateInternal(inflater, LayoutRes2.view_exp_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewExpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewExpCardBinding>inflateInternal(inflater, LayoutRes2.view_exp_card, null, false, component);
  }

  @Deprecated
  public static ViewExpCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from LayoutRes2.view_exp_card.
    return (ViewExpCardBinding)bind(component, view, LayoutRes2.view_exp_card);
  }
}
