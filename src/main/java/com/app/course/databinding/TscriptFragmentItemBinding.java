/*
 * Declares the view handles for the tscript_fragment_item layout: a data container, a nested
 * binding for the included list item, and a no-network view, plus static factories. The
 * constructor registers the nested binding with setContainedBinding, tying it to this outer
 * binding. The bind and inflate overloads without a component use the default component. They
 * route to the base class with the tscript_fragment_item layout id and cast the result.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;

public abstract class TscriptFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataView;

  /**
   * Nested binding for the included tscript_fragment_list_item layout; the outer binding
   * invalidates it and runs its pending work.
   */
  @NonNull
  public final TscriptFragmentListItemBinding layout;

  @NonNull
  public final SunlandNoNetworkLayout noDataView;

  protected TscriptFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataView, TscriptFragmentListItemBinding layout,
      SunlandNoNetworkLayout noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.layout = layout;
    // Must come after layout is assigned, since it registers that very instance as contained by
    // this binding.
    setContainedBinding(this.layout);
    this.noDataView = noDataView;
  }

  public static TscriptFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TscriptFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TscriptFragmentItemBinding)bind(component, view, LayoutRes2.tscript_fragment_item);
  }

  @NonNull
  public static TscriptFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TscriptFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TscriptFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TscriptFragmentItemBinding)inflateInternal(inflater, LayoutRes2.tscript_fragment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @Deprecated
  @NonNull
  public static TscriptFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TscriptFragmentItemBinding)inflateInternal(inflater, LayoutRes2.tscript_fragment_item, null, false, component);
  }
}
