/*
 * Declares the binding for the itemview_activity layout, which shows one ActivityEntity and routes
 * clicks to a HomeBBSActivityItemView.ViewHandler. Static factories inflate or bind the layout
 * through ViewDataBinding. The entity and handler live in bindable fields, and the abstract
 * setters, defined by the concrete binding, store them and push them to the views. The getters
 * only read the fields and return null until a setter has run.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.homecommunity.HomeBBSActivityItemView;
import com.app.core.greendao.entity.ActivityEntity;

public abstract class ItemviewActivityBinding extends ViewDataBinding {
  @Bindable
  protected ActivityEntity mEntity;

  @Bindable
  protected HomeBBSActivityItemView.ViewHandler mHandler;

  protected ItemviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view, so callers must add it to a
    // parent themselves.
    return ViewDataBinding.<ItemviewActivityBinding>inflateInternal(inflater, LayoutIds.itemview_activity, null, false, component);
  }

  @NonNull
  public static ItemviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemviewActivityBinding>inflateInternal(inflater, LayoutIds.itemview_activity, root, attachToRoot, component);
  }

  public static ItemviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemviewActivityBinding)bind(component, view, LayoutIds.itemview_activity);
  }

  @Nullable
  public ActivityEntity getEntity() {
    return mEntity;
  }

  /**
   * Stores the entity and schedules a rebind; the getter reflects the new value at once, even
   * before the views update.
   */
  public abstract void setEntity(@Nullable ActivityEntity Entity);

  @Nullable
  public HomeBBSActivityItemView.ViewHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable HomeBBSActivityItemView.ViewHandler Handler);
}
