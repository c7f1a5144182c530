/*
 * Declares the bindable state of a list title row, a Boolean showSpace and a String title, plus
 * static factories that inflate or attach the item_myask_title layout. It exposes no view fields.
 * Getters return the protected fields, and the abstract setters leave storage and rebinding to a
 * concrete subclass. Each shorter inflate or bind overload forwards to a longer one with
 * DataBindingUtil's default component.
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

public abstract class ItemMyaskTitleBinding extends ViewDataBinding {

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mShowSpace;

  @Bindable
  protected String mTitle;

  protected ItemMyaskTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Boolean getShowSpace() {
    return mShowSpace;
  }

  public abstract void setShowSpace(@Nullable Boolean showSpace);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ItemMyaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_myask_title under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemMyaskTitleBinding>inflateInternal(inflater, LayoutIds.item_myask_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view stays unattached.
    return ViewDataBinding.<ItemMyaskTitleBinding>inflateInternal(inflater, LayoutIds.item_myask_title, null, false, component);
  }

  public static ItemMyaskTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyaskTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_myask_title layout.
    return (ItemMyaskTitleBinding)bind(component, view, LayoutIds.item_myask_title);
  }
}
