/*
 * Declares the binding for the layout_feed_divider layout, whose only input is an int position.
 * Static factories inflate the layout or bind an existing root through ViewDataBinding, using the
 * default binding component unless one is given. The position is read from a bindable field and
 * written through an abstract setter that the concrete binding supplies.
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

public abstract class LayoutFeedDividerBinding extends ViewDataBinding {
  @Bindable
  protected int mPosition;

  protected LayoutFeedDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFeedDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached view.
    return ViewDataBinding.<LayoutFeedDividerBinding>inflateInternal(inflater, LayoutIds.layout_feed_divider, null, false, component);
  }

  @NonNull
  public static LayoutFeedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedDividerBinding>inflateInternal(inflater, LayoutIds.layout_feed_divider, root, attachToRoot, component);
  }

  public static LayoutFeedDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFeedDividerBinding)bind(component, view, LayoutIds.layout_feed_divider);
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Abstract, so the concrete binding must store the value for getPosition to return it.
   */
  public abstract void setPosition(int position);
}
