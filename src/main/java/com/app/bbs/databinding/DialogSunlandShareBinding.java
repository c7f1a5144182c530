/*
 * Declares the typed binding for the dialog_sunland_share layout. It exposes the layout's cancel
 * Button and RecyclerView and holds a ShareDispatcher as the bound model. The static inflate and
 * bind overloads all resolve through LayoutIds.dialog_sunland_share, either inflating a new view
 * tree or wrapping an existing one.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.share.ShareDispatcher;

public abstract class DialogSunlandShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ShareDispatcher mVmodel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observables
   * the subclass watches.
   */
  protected DialogSunlandShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind. Null is allowed.
   */
  public abstract void setVmodel(@Nullable ShareDispatcher vmodel);

  @Nullable
  public ShareDispatcher getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static DialogSunlandShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogSunlandShareBinding>inflateInternal(inflater, LayoutIds.dialog_sunland_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSunlandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSunlandShareBinding>inflateInternal(inflater, LayoutIds.dialog_sunland_share, null, false, component);
  }

  public static DialogSunlandShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSunlandShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a dialog_sunland_share layout; for any other view the cast
    // fails.
    return (DialogSunlandShareBinding)bind(component, view, LayoutIds.dialog_sunland_share);
  }
}
