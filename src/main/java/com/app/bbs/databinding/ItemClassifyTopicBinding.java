/*
 * Declares the binding type for a classified-topic list item. It exposes the item's icon image
 * view and its count, description and topic text views. It stores an ItemClassifyTopicViewModel
 * whose setter is left to a subclass that updates those views. Static factories inflate the
 * item_classify_topic layout, with or without a parent, or bind an existing view, falling back to
 * the default binding component.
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
import com.app.bbs.topic.ItemClassifyTopicViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemClassifyTopicBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor from the views the subclass
   * located in the layout.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvTopic;

  /**
   * The vmodel.
   */
  @Bindable
  protected ItemClassifyTopicViewModel mVmodel;

  /**
   * The views are stored as given, and _localFieldCount is passed on unchanged to the base class.
   */
  protected ItemClassifyTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, TextView tvCount, TextView tvDesp, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvDesp = tvDesp;
    this.tvTopic = tvTopic;
  }

  /**
   * getVmodel returns mVmodel, so the view model it reports is whatever the subclass stored there.
   */
  public abstract void setVmodel(@Nullable ItemClassifyTopicViewModel vmodel);

  @Nullable
  public ItemClassifyTopicViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemClassifyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTopicBinding>inflateInternal(inflater, LayoutIds.item_classify_topic, root, attachToParent, component);
  }

  @NonNull
  public static ItemClassifyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ItemClassifyTopicBinding>inflateInternal(inflater, LayoutIds.item_classify_topic, null, false, component);
  }

  public static ItemClassifyTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the item_classify_topic layout.
    return (ItemClassifyTopicBinding)bind(component, view, LayoutIds.item_classify_topic);
  }
}
