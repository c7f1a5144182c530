/*
 * Abstract binding for the class detail layout, which declares no bound views and no variables.
 * Its static factories either inflate LayoutRes2.view_class_detail or attach to an existing view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work through ViewDataBinding.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ViewClassDetailBinding extends ViewDataBinding {
  /**
   * Takes no view references, because this layout exposes no views to callers.
   */
  protected ViewClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewClassDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework returns the binding created for this layout; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ViewClassDetailBinding>inflateInternal(inflater, LayoutRes2.view_class_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewClassDetailBinding>inflateInternal(inflater, LayoutRes2.view_class_detail, null, false, component);
  }

  @Deprecated
  public static ViewClassDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from LayoutRes2.view_class_detail; the cast relies on the framework
    // creating the matching binding type.
    return (ViewClassDetailBinding)bind(component, view, LayoutRes2.view_class_detail);
  }
}
