/*
 * Declares the base binding for the feed topic item layout, holding the included divider binding,
 * the icon view, the topic text view and the topic view-model. A subclass implements setVmodel to
 * store the model and schedule a rebind, and the static inflate and bind methods create that
 * subclass through the data-binding library using the item_feed_topic layout. The overloads
 * without a component pass the default component.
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
import com.app.bbs.feed.FeedTopicViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFeedTopicBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFeedDividerBinding include;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvTopic;

  /**
   * Marked bindable so changes can be notified; it stays null until setVmodel is called.
   */
  @Bindable
  protected FeedTopicViewModel mVmodel;

  protected ItemFeedTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDividerBinding include, SimpleDraweeView ivIcon, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the divider as a child binding so that it is tied to this one's binding lifecycle.
    setContainedBinding(this.include);
    this.ivIcon = ivIcon;
    this.tvTopic = tvTopic;
  }

  public abstract void setVmodel(@Nullable FeedTopicViewModel vmodel);

  @Nullable
  public FeedTopicViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemFeedTopicBinding>inflateInternal(inflater, LayoutIds.item_feed_topic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemFeedTopicBinding>inflateInternal(inflater, LayoutIds.item_feed_topic, null, false, bindingComponent);
  }

  public static ItemFeedTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedTopicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view, which must come from item_feed_topic for the cast to
    // succeed.
    return (ItemFeedTopicBinding)bind(bindingComponent, view, LayoutIds.item_feed_topic);
  }
}
