/*
 * Base binding for the item_nice_choice_detail_adapter layout, with no public view fields and no
 * variables. The one-argument inflate passes a null parent and attachToRoot false. The
 * three-argument form inflates through inflateInternal with the default binding component, and
 * bind wraps a view already inflated from the same layout id.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemNiceChoiceDetailAdapterBinding extends ViewDataBinding {
  protected ItemNiceChoiceDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNiceChoiceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNiceChoiceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNiceChoiceDetailAdapterBinding>inflateInternal(inflater, LayoutIds.item_nice_choice_detail_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNiceChoiceDetailAdapterBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (ItemNiceChoiceDetailAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_nice_choice_detail_adapter);
  }
}
