/*
 * Defines the typed binding for one home mall category tile, exposing its icon and name views. It
 * declares three bindable variables: the view model that opens a mall, the tile's position and the
 * category entity. Inflation always produces a detached view of item_home_mall, with no parent.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.entity.CategoryEntity;
import com.app.mall.home.HomeMallViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemHomeMallBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Used only when the tile is clicked.
   */
  @Bindable
  protected HomeMallViewModel viewModel;

  /**
   * A primitive with a default of 0 until set. It is passed to the view model on click.
   */
  @Bindable
  protected int position;

  /**
   * Supplies the icon URL and name shown on the tile, plus the keys used when the tile is clicked.
   */
  @Bindable
  protected CategoryEntity category;

  protected ItemHomeMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable HomeMallViewModel viewModel);

  public abstract void setPosition(int position);

  public abstract void setCategory(@Nullable CategoryEntity category);

  @NonNull
  public static ItemHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemHomeMallBinding>inflateInternal(inflater, LayoutIds.item_home_mall, null, false, component);
  }
}
