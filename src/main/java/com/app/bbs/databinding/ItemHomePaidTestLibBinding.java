/*
 * Base binding for the item_home_paid_test_lib layout, exposing two RelativeLayout rows and a
 * status TextView as public final fields so callers can set listeners and text on them directly.
 * The protected constructor receives those views from the concrete subclass, which takes them out
 * of its bindings array. The static inflate and bind methods build or wrap the layout with the
 * default binding component.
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

public abstract class ItemHomePaidTestLibBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlItemEverydayExercise;

  @NonNull
  public final android.widget.RelativeLayout rlItemTiku;

  @NonNull
  public final android.widget.TextView tvTikuStatus;

  protected ItemHomePaidTestLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlItemEverydayExercise,
      android.widget.RelativeLayout rlItemTiku,
      android.widget.TextView tvTikuStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItemEverydayExercise = rlItemEverydayExercise;
    this.rlItemTiku = rlItemTiku;
    this.tvTikuStatus = tvTikuStatus;
  }

  @NonNull
  public static ItemHomePaidTestLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePaidTestLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through inflateInternal, which returns the binding object the library creates
    // for this layout id rather than a bare View.
    return ViewDataBinding.<ItemHomePaidTestLibBinding>inflateInternal(inflater, LayoutIds.item_home_paid_test_lib, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePaidTestLibBinding bind(@NonNull View view) {
    return (ItemHomePaidTestLibBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_home_paid_test_lib);
  }
}
