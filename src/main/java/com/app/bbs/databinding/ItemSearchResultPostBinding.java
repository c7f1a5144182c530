/*
 * Gives typed access to the twelve child views of the post search-result item: a Fresco
 * SimpleDraweeView, two ImageViews, a LinearLayout and eight TextViews. Static inflate and bind
 * methods either create that layout or wrap a view already inflated from it. Both paths use
 * LayoutIds.item_search_result_post and the default binding component, so the layout id lives in
 * one place and callers only supply an inflater or a view.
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

public abstract class ItemSearchResultPostBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView rather than a plain ImageView, so it loads its image through Fresco's
   * drawee API.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAvatarPost;

  @NonNull
  public final android.widget.ImageView ivPostLocation;

  @NonNull
  public final android.widget.ImageView ivPostPraise;

  /**
   * The only container child exposed here. It holds a LinearLayout, while every other field is an
   * image or text view.
   */
  @NonNull
  public final android.widget.LinearLayout llPraisePost;

  @NonNull
  public final android.widget.TextView tvNamePost;

  @NonNull
  public final android.widget.TextView tvPostContent;

  @NonNull
  public final android.widget.TextView tvPostLocation;

  @NonNull
  public final android.widget.TextView tvPostPraise;

  @NonNull
  public final android.widget.TextView tvPostReply;

  @NonNull
  public final android.widget.TextView tvPostShare;

  @NonNull
  public final android.widget.TextView tvPostTime;

  @NonNull
  public final android.widget.TextView tvPostTitle;

  /**
   * Parameters are listed alphabetically by field name, the same order the subclass uses when
   * casting slots 1 to 12. _localFieldCount is forwarded untouched to ViewDataBinding.
   */
  protected ItemSearchResultPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivAvatarPost,
      android.widget.ImageView ivPostLocation,
      android.widget.ImageView ivPostPraise,
      android.widget.LinearLayout llPraisePost,
      android.widget.TextView tvNamePost,
      android.widget.TextView tvPostContent,
      android.widget.TextView tvPostLocation,
      android.widget.TextView tvPostPraise,
      android.widget.TextView tvPostReply,
      android.widget.TextView tvPostShare,
      android.widget.TextView tvPostTime,
      android.widget.TextView tvPostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarPost = ivAvatarPost;
    this.ivPostLocation = ivPostLocation;
    this.ivPostPraise = ivPostPraise;
    this.llPraisePost = llPraisePost;
    this.tvNamePost = tvNamePost;
    this.tvPostContent = tvPostContent;
    this.tvPostLocation = tvPostLocation;
    this.tvPostPraise = tvPostPraise;
    this.tvPostReply = tvPostReply;
    this.tvPostShare = tvPostShare;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
  }

  @NonNull
  public static ItemSearchResultPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the layout is added to root immediately, as
    // LayoutInflater.inflate does.
    return ViewDataBinding.<ItemSearchResultPostBinding>inflateInternal(inflater, LayoutIds.item_search_result_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchResultPostBinding bind(@NonNull View view) {
    // Only views inflated from item_search_result_post give a binding of this type, which the cast
    // relies on.
    return (ItemSearchResultPostBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_search_result_post);
  }
}
