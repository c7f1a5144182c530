/*
 * Base binding for the item_home_paid_null layout, which exposes no views and no variables and
 * only supplies factory methods. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the library's default binding component, and bind wraps a view already inflated from that
 * layout.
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

public abstract class ItemHomePaidNullBinding extends ViewDataBinding {
  protected ItemHomePaidNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomePaidNullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent and attachToRoot false, the caller must add the
    // returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePaidNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHomePaidNullBinding>inflateInternal(inflater, LayoutIds.item_home_paid_null, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePaidNullBinding bind(@NonNull View view) {
    return (ItemHomePaidNullBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_home_paid_null);
  }
}
