/*
 * Holds typed references to the views of the feed "ask" item layout and to the view model that
 * layout displays. Instances come from the static inflate methods, which pass the layout id to
 * ViewDataBinding.inflateInternal. A concrete subclass supplies setViewModel. The constructor
 * stores each child view and registers the two included-layout bindings under this one.
 */
package com.app.ucapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.databinding.LayoutFeedDividerBinding;
import com.app.bbs.databinding.LayoutUserAvatarBinding;
import com.app.bbs.feed.FeedAskViewModel;
import com.app.bbs.feed.FeedBadgeView;
import com.app.bbs.LayoutIds;

public abstract class FeedAdapterAskBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAvatarBinding userAvatarBinding;

  @NonNull
  public final LayoutFeedDividerBinding feedDividerBinding;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final FeedBadgeView badgeView;

  @Bindable
  protected FeedAskViewModel viewModel;

  protected FeedAdapterAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAvatarBinding userAvatarBinding, LayoutFeedDividerBinding feedDividerBinding,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, TextView textSeventh, FeedBadgeView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatarBinding = userAvatarBinding;
    // Registers the included avatar binding as a child of this binding, so this parent drives its
    // pending updates; the divider binding below is registered the same way.
    setContainedBinding(this.userAvatarBinding);
    this.feedDividerBinding = feedDividerBinding;
    setContainedBinding(this.feedDividerBinding);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.badgeView = badgeView;
  }

  /**
   * Implemented by a concrete subclass; the argument may be null.
   */
  public abstract void setViewModel(@Nullable FeedAskViewModel viewModel);

  @NonNull
  public static FeedAdapterAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedAdapterAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_feed_ask layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FeedAdapterAskBinding>inflateInternal(inflater, LayoutIds.item_feed_ask, root, attachToRoot, component);
  }
}
