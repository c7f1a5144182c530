/*
 * Declares the typed binding for the button_home layout. It exposes the layout's two ImageViews,
 * two TextViews and plain notice View as final fields, and it holds the bound HomeTabViewModel.
 * Static inflate and bind factories are provided. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with LayoutIds.button_home, so the data binding library
 * creates the binding object that is returned for that layout id.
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
import com.app.bbs.home.HomeTabViewModel;

public abstract class ButtonHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNotice;

  @Bindable
  protected HomeTabViewModel mVmodel;

  /**
   * Called by the subclass once it has located the views. _localFieldCount is the number of
   * observable slots the subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected ButtonHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnim, ImageView ivIcon, TextView tvAttention, TextView tvTitle, View viewNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
    this.ivIcon = ivIcon;
    this.tvAttention = tvAttention;
    this.tvTitle = tvTitle;
    this.viewNotice = viewNotice;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and schedule a rebind when the model
   * changes. A null model is accepted.
   */
  public abstract void setVmodel(@Nullable HomeTabViewModel vmodel);

  @Nullable
  public HomeTabViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component. With no parent, the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates button_home into root, attaching it only when attachToRoot is true. A null root
    // leaves the new view unattached.
    return ViewDataBinding.<ButtonHomeBinding>inflateInternal(inflater, LayoutIds.button_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ButtonHomeBinding>inflateInternal(inflater, LayoutIds.button_home, null, false, component);
  }

  public static ButtonHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a button_home layout, because bind maps it by
    // that layout id.
    return (ButtonHomeBinding)bind(component, view, LayoutIds.button_home);
  }
}
