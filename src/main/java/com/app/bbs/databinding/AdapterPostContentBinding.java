/*
 * Abstract data-binding base for the post content list item. It keeps references to seven views of
 * the adapter_post_content layout and two bindable variables: a post entity and a post view model.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, so the data-binding runtime decides which concrete binding comes back. The two
 * setters are abstract; the Impl subclass implements them, records what changed and later pushes
 * it into the views.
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
import com.app.bbs.PostFeedbackView;
import com.app.bbs.PostImageLayout;
import com.app.bbs.PostTextView;
import com.app.core.greendao.entity.PostDetailEntity;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("all")
public abstract class AdapterPostContentBinding extends ViewDataBinding {
  @NonNull
  public final PostFeedbackView feedbackView;

  @NonNull
  public final PostImageLayout itemSectionInfoPostContentImage;

  @NonNull
  public final TextView itemSectionInfoPostContentTvTitle;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final PostTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWholetext;

  /**
   * Written only by the subclass setter; getPost returns it as stored, which may be null before
   * any post is set.
   */
  @Bindable
  protected PostDetailEntity mPost;

  @Bindable
  protected PostAdapterViewModel mVmodel;

  /**
   * _localFieldCount is how many observable objects the subclass may register for change
   * callbacks; the Impl passes 1, the slot it uses for the post.
   */
  protected AdapterPostContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostFeedbackView feedbackView, PostImageLayout itemSectionInfoPostContentImage,
      TextView itemSectionInfoPostContentTvTitle, SimpleDraweeView ivCover, PostTextView tvContent,
      TextView tvTitle, TextView tvWholetext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackView = feedbackView;
    this.itemSectionInfoPostContentImage = itemSectionInfoPostContentImage;
    this.itemSectionInfoPostContentTvTitle = itemSectionInfoPostContentTvTitle;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWholetext = tvWholetext;
  }

  /**
   * The implementation also starts observing the given post, so later property changes on it can
   * refresh the item without another call to this setter.
   */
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
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component, which inflates
    // with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; the binding,
    // not root, is returned either way.
    return ViewDataBinding.<AdapterPostContentBinding>inflateInternal(inflater, LayoutIds.adapter_post_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout's root params are not resolved against any container.
    return ViewDataBinding.<AdapterPostContentBinding>inflateInternal(inflater, LayoutIds.adapter_post_content, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one.
   */
  public static AdapterPostContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPostContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPostContentBinding)bind(component, view, LayoutIds.adapter_post_content);
  }
}
