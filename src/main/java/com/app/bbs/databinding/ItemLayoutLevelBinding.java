/*
 * Abstract binding for one money-level item, holding two bindable variables: the item's own
 * MoneyItemViewModel and the shared SendBottomViewModel. The getters read the protected fields
 * directly, while the setters are left abstract so the generated subclass can also mark dirty bits
 * and request a rebind. All static bind and inflate overloads target LayoutIds.item_layout_level
 * and use DataBindingUtil's default component unless one is passed.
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

import com.app.bbs.ask.SendBottomMoneyLevelLayout;
import com.app.bbs.ask.SendBottomViewModel;
import com.app.bbs.LayoutIds;

public abstract class ItemLayoutLevelBinding extends ViewDataBinding {
  /**
   * Per-item data; the subclass reads its score and avatar observables to fill the text and the
   * image.
   */
  @Bindable
  protected SendBottomMoneyLevelLayout.MoneyItemViewModel mMoneyModel;

  /**
   * Shared model whose chooseMoney value decides which item gets the checked background, and whose
   * moneyClick receives the item clicks.
   */
  @Bindable
  protected SendBottomViewModel mVmodel;

  /**
   * No view fields are declared here; the subclass keeps its three bound views in private fields.
   */
  protected ItemLayoutLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemLayoutLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLayoutLevelBinding)bind(component, view, LayoutIds.item_layout_level);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLayoutLevelBinding)inflateInternal(inflater, LayoutIds.item_layout_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLayoutLevelBinding)inflateInternal(inflater, LayoutIds.item_layout_level, null, false, component);
  }

  @Nullable
  public SendBottomMoneyLevelLayout.MoneyItemViewModel getMoneyModel() {
    return mMoneyModel;
  }

  @Nullable
  public SendBottomViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind; assigning mMoneyModel
   * directly would skip the last two steps.
   */
  public abstract void setMoneyModel(@Nullable SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel);

  public abstract void setVmodel(@Nullable SendBottomViewModel vmodel);
}
