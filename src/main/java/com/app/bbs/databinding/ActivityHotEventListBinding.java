/*
 * Base binding for the hot event list layout, exposing its post list view; the static helpers
 * inflate or bind that layout with the default binding component.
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

public abstract class ActivityHotEventListBinding extends ViewDataBinding {
  @NonNull
  public final com.app.core.PostRecyclerView rvActivityHotEventList;

  protected ActivityHotEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.core.PostRecyclerView rvActivityHotEventList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the list view the subclass found at slot 1 of its lookup array.
    this.rvActivityHotEventList = rvActivityHotEventList;
  }

  @NonNull
  public static ActivityHotEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHotEventListBinding>inflateInternal(inflater, LayoutIds.activity_hot_event_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotEventListBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_hot_event_list; the cast assumes that layout.
    return (ActivityHotEventListBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_hot_event_list);
  }
}
