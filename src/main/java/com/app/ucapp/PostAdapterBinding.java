/*
 * Data-binding base class for the adapter_post layout. It holds the bindings of four included
 * layouts and two bindable variables, a view model and a post entity, and leaves their setters to
 * a subclass. Callers create an instance with inflate and then assign the variables through
 * setVmodel and setPost.
 */
package com.app.ucapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.PostAdapterViewModel;
import com.app.bbs.databinding.AdapterPostBottomBinding;
import com.app.bbs.databinding.AdapterPostContentBinding;
import com.app.bbs.databinding.LayoutFeedDividerBinding;
import com.app.bbs.databinding.LayoutUserinfoBinding;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.PostDetailEntity;

public abstract class PostAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFeedDividerBinding layoutFeedDivider;

  @NonNull
  public final AdapterPostBottomBinding adapterPostBottom;

  @NonNull
  public final AdapterPostContentBinding adapterPostContent;

  @NonNull
  public final LayoutUserinfoBinding layoutUserinfo;

  @Bindable
  protected PostAdapterViewModel mVmodel;

  @Bindable
  protected PostDetailEntity mPost;

  protected PostAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDividerBinding layoutFeedDivider, AdapterPostBottomBinding adapterPostBottom,
      AdapterPostContentBinding adapterPostContent, LayoutUserinfoBinding layoutUserinfo) {
    // Each included layout's binding is registered with setContainedBinding so that a rebind it
    // requests is routed to this parent binding; skipping the call for one would leave that layout
    // updating on its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFeedDivider = layoutFeedDivider;
    setContainedBinding(this.layoutFeedDivider);
    this.adapterPostBottom = adapterPostBottom;
    setContainedBinding(this.adapterPostBottom);
    this.adapterPostContent = adapterPostContent;
    setContainedBinding(this.adapterPostContent);
    this.layoutUserinfo = layoutUserinfo;
    setContainedBinding(this.layoutUserinfo);
  }

  public abstract void setVmodel(@Nullable PostAdapterViewModel vmodel);

  public abstract void setPost(@Nullable PostDetailEntity post);

  @NonNull
  public static PostAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, for callers that have no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.adapter_post under root, attaching it only when
    // attachToRoot is true, and returns that layout's binding; the cast assumes the binding is of
    // this type.
    return (PostAdapterBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.adapter_post, root, attachToRoot, component);
  }
}
