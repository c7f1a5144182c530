/*
 * Declares the bindable state of a money-level list item, a shared SendBottomViewModel and one
 * MoneyItemViewModel, plus static factories that inflate or attach the item_money_level layout.
 * Getters return the protected fields directly. The abstract setters leave storing the value and
 * scheduling a rebind to the concrete subclass. Each shorter inflate or bind overload forwards to
 * a longer one, passing DataBindingUtil's default component.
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
import com.app.bbs.ask.SendBottomMoneyLevelLayout;
import com.app.bbs.ask.SendBottomViewModel;

public abstract class ItemMoneyLevelBinding extends ViewDataBinding {

  /**
   * Shared screen model; the concrete binding compares its chooseMoney value with this item's
   * score to decide whether the row looks selected.
   */
  @Bindable
  protected SendBottomViewModel mVmodel;

  /**
   * Per-item model whose score and avatar fill this row.
   */
  @Bindable
  protected SendBottomMoneyLevelLayout.MoneyItemViewModel mMoneyModel;

  protected ItemMoneyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SendBottomMoneyLevelLayout.MoneyItemViewModel getMoneyModel() {
    return mMoneyModel;
  }

  public abstract void setMoneyModel(@Nullable SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel);

  @Nullable
  public SendBottomViewModel getVmodel() {
    return mVmodel;
  }

  public abstract void setVmodel(@Nullable SendBottomViewModel vmodel);

  @NonNull
  public static ItemMoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoneyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_money_level under root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ItemMoneyLevelBinding>inflateInternal(inflater, LayoutIds.item_money_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the returned root view is left unattached.
    return ViewDataBinding.<ItemMoneyLevelBinding>inflateInternal(inflater, LayoutIds.item_money_level, null, false, component);
  }

  public static ItemMoneyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view is the root of an
    // item_money_level layout.
    return (ItemMoneyLevelBinding)bind(component, view, LayoutIds.item_money_level);
  }
}
