/*
 * Defines the typed binding for a gift card item, which declares two bindable variables: the gift
 * entity and a highlight flag. It has no public view fields. The static inflate methods create the
 * binding from the item_gift_show_card layout and either attach it to a parent or leave it
 * detached.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.entity.activity.GiftEntity;

public abstract class ItemGiftShowCardBinding extends ViewDataBinding {
  /**
   * Supplies the name and sale price shown on the card.
   */
  @Bindable
  protected GiftEntity gift;

  /**
   * Boxed, so it can be null. The subclass unboxes null as false.
   */
  @Bindable
  protected Boolean highlighted;

  protected ItemGiftShowCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are handed to the base class here. The subclass looks them up itself.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGift(@Nullable GiftEntity gift);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @NonNull
  public static ItemGiftShowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftShowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gift_show_card under root when attachToRoot is true, otherwise detached, and
    // returns its binding.
    return ViewDataBinding.<ItemGiftShowCardBinding>inflateInternal(inflater, LayoutIds.item_gift_show_card, root, attachToRoot, component);
  }
}
