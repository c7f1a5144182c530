/*
 * Abstract binding for the ask list screen layout. It holds the toolbar, the post list and the
 * no-network view, plus a single bindable AskListViewModel. All inflate and bind overloads resolve
 * through the data-binding runtime with the activity_asklist layout id. setVmodel is abstract and
 * is implemented by the Impl subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.ask.AskListViewModel;
import com.app.bbs.LayoutIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

@SuppressWarnings("all")
public abstract class AskListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final PostRecyclerView recyclerView;

  @NonNull
  public final SunlandNoNetworkLayout viewNoNetwork;

  /**
   * Written only by the subclass setter and returned unchanged by getVmodel.
   */
  @Bindable
  protected AskListViewModel mVmodel;

  /**
   * The Impl passes a local field count of 1, the slot it uses for the model's network observable.
   */
  protected AskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutToolbar, PostRecyclerView recyclerView,
      SunlandNoNetworkLayout viewNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.viewNoNetwork = viewNoNetwork;
  }

  /**
   * The implementation wires the back and send clicks and list visibility from this model; until
   * one is set those views have no click handlers.
   */
  public abstract void setVmodel(@Nullable AskListViewModel vmodel);

  @Nullable
  public AskListViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static AskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params and the view stays
    // detached.
    return ViewDataBinding.<AskListBinding>inflateInternal(inflater, LayoutIds.activity_asklist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskListBinding>inflateInternal(inflater, LayoutIds.activity_asklist, null, false, component);
  }

  /**
   * Wraps a view hierarchy of activity_asklist that already exists instead of inflating a new one.
   */
  public static AskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AskListBinding)bind(component, view, LayoutIds.activity_asklist);
  }
}
