/*
 * Declares the binding type for the activity_wxb layout, which exposes its single FrameLayout as
 * flActWxb. Every inflate and bind overload resolves the layout through LayoutIds.activity_wxb and
 * ViewDataBinding. When no binding component is passed, they use the default component, and they
 * cast the result to this type.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ActivityWxbBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActWxb;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks;
   * ActivityWxbBindingImpl passes 0.
   */
  protected ActivityWxbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActWxb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActWxb = flActWxb;
  }

  @NonNull
  public static ActivityWxbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityWxbBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_wxb, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityWxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ActivityWxbBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_wxb, null, false, bindingComponent);
  }

  public static ActivityWxbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast succeeds only if that view came from
    // activity_wxb.
    return (ActivityWxbBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_wxb);
  }
}
