/*
 * Abstract binding for the feed ad item layout. It holds the FeedAdViewModel variable and the
 * included divider binding, and its static inflate and bind methods create or attach the concrete
 * binding for LayoutIds.item_feed_ad, using the default binding component when none is given.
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
import com.app.bbs.feed.FeedAdViewModel;

public abstract class ItemFeedAdBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVmodel, and may be null.
   */
  @Bindable
  protected FeedAdViewModel mVmodel;

  @NonNull
  public final LayoutFeedDividerBinding include;

  protected ItemFeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDividerBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the divider binding with this binding as its container.
    setContainedBinding(this.include);
  }

  public abstract void setVmodel(@Nullable FeedAdViewModel vmodel);

  @Nullable
  public FeedAdViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ItemFeedAdBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_feed_ad, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with false means the returned root is attached to no ViewGroup.
    return (ItemFeedAdBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_feed_ad, null, false, _bindingComponent);
  }

  public static ItemFeedAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedAdBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Looks the binding up by the item_feed_ad layout id, and the cast holds only for views of
    // that layout.
    return (ItemFeedAdBinding)bind(_bindingComponent, view, LayoutIds.item_feed_ad);
  }
}
