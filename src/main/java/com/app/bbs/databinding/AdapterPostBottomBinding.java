/*
 * Declares the binding for the adapter_post_bottom layout: two public TextViews for the
 * reply-count and share labels, plus a PostDetailEntity and a PostAdapterViewModel as binding
 * variables. Static inflate and bind factories create a binding or attach one to an existing view.
 * The concrete subclass implements both setters and derives label text, visibility and click
 * handling from the two variables.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.PostAdapterViewModel;
import com.app.core.greendao.entity.PostDetailEntity;

public abstract class AdapterPostBottomBinding extends ViewDataBinding {
  /**
   * Filled from binding index 3 in the subclass constructor; the share label below comes from
   * index 2.
   */
  @NonNull
  public final android.widget.TextView itemSectionInfoPostUserTvMsgcount;
  @NonNull
  public final android.widget.TextView itemSectionInfoPostUserTvShare;
  /**
   * The post whose counts and praise state are shown; the subclass registers it so its property
   * changes trigger rebinds.
   */
  @Bindable
  protected PostDetailEntity mPost;
  /**
   * Supplies the showShare flag and the share and praise click actions.
   */
  @Bindable
  protected PostAdapterViewModel mVmodel;

  protected AdapterPostBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemSectionInfoPostUserTvMsgcount,
      android.widget.TextView itemSectionInfoPostUserTvShare) {
    // _localFieldCount is the number of observable slots the subclass uses for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSectionInfoPostUserTvMsgcount = itemSectionInfoPostUserTvMsgcount;
    this.itemSectionInfoPostUserTvShare = itemSectionInfoPostUserTvShare;
  }

  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_post_bottom; the cast holds only if that layout is bound to this class.
    return (AdapterPostBottomBinding) ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.adapter_post_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterPostBottomBinding) ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.adapter_post_bottom, null, false, component);
  }

  public static AdapterPostBottomBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPostBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated adapter_post_bottom view instead of inflating one.
    return (AdapterPostBottomBinding)bind(component, view, com.app.bbs.LayoutIds.adapter_post_bottom);
  }

  public abstract void setPost(@Nullable PostDetailEntity Post);

  @Nullable
  public PostDetailEntity getPost() {
    return mPost;
  }

  public abstract void setVmodel(@Nullable PostAdapterViewModel Vmodel);

  @Nullable
  public PostAdapterViewModel getVmodel() {
    return mVmodel;
  }
}
