/*
 * Declares the binding for the itemview_sunland_share layout, which shows one share option with an
 * icon and a label. Static factories inflate or bind the layout through ViewDataBinding, using
 * either an explicit binding component or the default one. The share item and the ShareDispatcher
 * sit in bindable fields that the concrete binding fills through the abstract setters. In the
 * concrete binding, a click hands the item to the dispatcher.
 */
package com.app.bbs.databinding;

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

import com.app.bbs.LayoutIds;
import com.app.bbs.share.ShareDispatcher;
import com.app.bbs.share.SunlandShareAdapter;

public abstract class ItemviewSunlandShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  @Bindable
  protected SunlandShareAdapter.ShareItem mItem;

  @Bindable
  protected ShareDispatcher mVmodel;

  protected ItemviewSunlandShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textView = textView;
  }

  @NonNull
  public static ItemviewSunlandShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemviewSunlandShareBinding>inflateInternal(inflater, LayoutIds.itemview_sunland_share, null, false, component);
  }

  @NonNull
  public static ItemviewSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemviewSunlandShareBinding>inflateInternal(inflater, LayoutIds.itemview_sunland_share, root, attachToRoot, component);
  }

  public static ItemviewSunlandShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewSunlandShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemviewSunlandShareBinding)bind(component, view, LayoutIds.itemview_sunland_share);
  }

  @Nullable
  public SunlandShareAdapter.ShareItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable SunlandShareAdapter.ShareItem Item);

  @Nullable
  public ShareDispatcher getVmodel() {
    return mVmodel;
  }

  /**
   * Stores the dispatcher; the label does not depend on it, so only the click path uses it.
   */
  public abstract void setVmodel(@Nullable ShareDispatcher Vmodel);
}
