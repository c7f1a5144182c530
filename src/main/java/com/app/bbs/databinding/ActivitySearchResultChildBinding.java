/*
 * Typed binding for the search result child layout, with no view model variable. It exposes the
 * PostRecyclerView and the toolbar view as public fields and offers static inflate and bind
 * methods keyed to activity_search_result_child. The overloads that take no component pass
 * DataBindingUtil's default component on to the versions that take one.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.core.PostRecyclerView;

public abstract class ActivitySearchResultChildBinding extends ViewDataBinding {
  @NonNull
  public final PostRecyclerView rvActivitySearchResultChild;

  @NonNull
  public final View toolbar;

  /**
   * With no bindable variable, subclasses only supply the two views and a local field count.
   */
  protected ActivitySearchResultChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PostRecyclerView rvActivitySearchResultChild, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActivitySearchResultChild = rvActivitySearchResultChild;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivitySearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is routed by layout id so the data binding mapper creates the matching
    // implementation.
    return ViewDataBinding.<ActivitySearchResultChildBinding>inflateInternal(inflater, LayoutIds.activity_search_result_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root view gets no layout parameters from a parent here.
    return ViewDataBinding.<ActivitySearchResultChildBinding>inflateInternal(inflater, LayoutIds.activity_search_result_child, null, false, component);
  }

  public static ActivitySearchResultChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ActivitySearchResultChildBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_search_result_child);
  }
}
