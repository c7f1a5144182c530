/*
 * Declares the view fields and the model holder for the feed user row layout, plus factory methods
 * that create a binding from that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with LayoutIds.item_feed_user. Filling the fields and
 * implementing setVmodel are left to a concrete subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.feed.FeedUserViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFeedUserBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFeedDividerBinding include;

  @NonNull
  public final TextView itemSectionInfoPostUserTvGrade;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @Bindable
  protected FeedUserViewModel mVmodel;

  /**
   * The subclass passes in the views it mapped from the layout; _localFieldCount is the number of
   * observable slots it tracks.
   */
  protected ItemFeedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDividerBinding include, TextView itemSectionInfoPostUserTvGrade,
      SimpleDraweeView ivAvatar, TextView tvFriends, TextView tvName, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the divider binding as contained in this one, so the framework treats it as part
    // of this binding.
    setContainedBinding(this.include);
    this.itemSectionInfoPostUserTvGrade = itemSectionInfoPostUserTvGrade;
    this.ivAvatar = ivAvatar;
    this.tvFriends = tvFriends;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
  }

  /**
   * Left to the subclass; getVmodel only returns whatever is stored in mVmodel.
   */
  public abstract void setVmodel(@Nullable FeedUserViewModel vmodel);

  @Nullable
  public FeedUserViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemFeedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id decides which binding is created.
    return ViewDataBinding.<ItemFeedUserBinding>inflateInternal(inflater, LayoutIds.item_feed_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemFeedUserBinding>inflateInternal(inflater, LayoutIds.item_feed_user, null, false, component);
  }

  public static ItemFeedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_feed_user view and casts the result to this type.
    return (ItemFeedUserBinding)bind(component, view, LayoutIds.item_feed_user);
  }
}
