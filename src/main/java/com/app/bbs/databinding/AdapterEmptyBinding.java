/*
 * Binds the adapter_empty layout to an EmptyViewModel, which is held in mVmodel, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The concrete
 * subclass implements setVmodel and turns view-model changes into updates of the row's views.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.feed.EmptyViewModel;

public abstract class AdapterEmptyBinding extends ViewDataBinding {
  /**
   * Read back through getVmodel, and written by the subclass's setVmodel, which also schedules a
   * rebind.
   */
  @Bindable
  protected EmptyViewModel mVmodel;

  protected AdapterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, component), which passes a null parent and false, so the
    // returned root is not attached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_empty and returns the binding made for it; the cast holds
    // only if that layout is bound to this class.
    return (AdapterEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.adapter_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.adapter_empty, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from adapter_empty, without inflating anything.
   */
  public static AdapterEmptyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterEmptyBinding)bind(component, view, com.app.bbs.LayoutIds.adapter_empty);
  }

  public abstract void setVmodel(@Nullable EmptyViewModel Vmodel);

  @Nullable
  public EmptyViewModel getVmodel() {
    return mVmodel;
  }
}
