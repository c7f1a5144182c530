/*
 * Declares the typed handles for the tscript_layout_child_view layout, a RelativeLayout holding
 * two text views, plus static factories that create them. Overloads without a component argument
 * use the default component. Those with one bind or inflate tscript_layout_child_view through the
 * base class and cast the result.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class TscriptLayoutChildViewBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout childView;

  @NonNull
  public final TextView tscriptFgtName;

  @NonNull
  public final TextView tscriptFgtScore;

  /**
   * No variables are declared here, so the constructor only stores the views.
   */
  protected TscriptLayoutChildViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout childView, TextView tscriptFgtName, TextView tscriptFgtScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childView = childView;
    this.tscriptFgtName = tscriptFgtName;
    this.tscriptFgtScore = tscriptFgtScore;
  }

  /**
   * Binds an existing view instead of inflating one; the view is expected to come from
   * tscript_layout_child_view.
   */
  public static TscriptLayoutChildViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TscriptLayoutChildViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TscriptLayoutChildViewBinding)bind(component, view, LayoutRes2.tscript_layout_child_view);
  }

  @NonNull
  public static TscriptLayoutChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TscriptLayoutChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TscriptLayoutChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TscriptLayoutChildViewBinding)inflateInternal(inflater, LayoutRes2.tscript_layout_child_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root where it needs
   * it.
   */
  @Deprecated
  @NonNull
  public static TscriptLayoutChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TscriptLayoutChildViewBinding)inflateInternal(inflater, LayoutRes2.tscript_layout_child_view, null, false, component);
  }
}
