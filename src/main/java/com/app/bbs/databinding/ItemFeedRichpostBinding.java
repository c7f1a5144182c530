/*
 * Abstract binding for the rich post feed item. It exposes a post entity and an adapter view model
 * as variables, plus two included bindings (the feed divider and the user info block) and four
 * views. Its static inflate and bind methods create or attach the concrete binding for
 * LayoutIds.item_feed_richpost, using the default binding component when none is given. Subclasses
 * implement setPost and setVmodel.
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
import com.app.bbs.PostAdapterViewModel;
import com.app.core.greendao.entity.PostDetailEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFeedRichpostBinding extends ViewDataBinding {
  @Bindable
  protected PostDetailEntity mPost;

  @Bindable
  protected PostAdapterViewModel mVmodel;

  @NonNull
  public final LayoutFeedDividerBinding include;

  @NonNull
  public final TextView itemSectionInfoPostUserTvMsgcount;

  @NonNull
  public final TextView itemSectionInfoPostUserTvShare;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LayoutUserinfoBinding layoutUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located. Only the two fields typed as bindings are passed to
   * setContainedBinding; the four plain views are just stored.
   */
  protected ItemFeedRichpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDividerBinding include, TextView itemSectionInfoPostUserTvMsgcount,
      TextView itemSectionInfoPostUserTvShare, SimpleDraweeView ivCover,
      LayoutUserinfoBinding layoutUser, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    setContainedBinding(this.include);
    this.itemSectionInfoPostUserTvMsgcount = itemSectionInfoPostUserTvMsgcount;
    this.itemSectionInfoPostUserTvShare = itemSectionInfoPostUserTvShare;
    this.ivCover = ivCover;
    this.layoutUser = layoutUser;
    // layoutUser gets the same registration as include because it is also a nested binding.
    setContainedBinding(this.layoutUser);
    this.tvTitle = tvTitle;
  }

  public abstract void setPost(@Nullable PostDetailEntity post);

  @Nullable
  public PostDetailEntity getPost() {
    return mPost;
  }

  public abstract void setVmodel(@Nullable PostAdapterViewModel vmodel);

  @Nullable
  public PostAdapterViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemFeedRichpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form, which passes the
    // parent and attachToRoot straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedRichpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedRichpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ItemFeedRichpostBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_feed_richpost, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFeedRichpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root comes back unattached.
    return (ItemFeedRichpostBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_feed_richpost, null, false, _bindingComponent);
  }

  public static ItemFeedRichpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedRichpostBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Matches the view by the item_feed_richpost layout id, and the cast is valid only for views
    // of that layout.
    return (ItemFeedRichpostBinding)bind(_bindingComponent, view, LayoutIds.item_feed_richpost);
  }
}
