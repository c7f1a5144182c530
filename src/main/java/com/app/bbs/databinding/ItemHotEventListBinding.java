/*
 * Declares the view handles for the hot-event list item layout and the static factories that
 * create its binding. Each factory routes either to ViewDataBinding's bind, for an already
 * inflated view, or to inflateInternal, and always uses LayoutIds.item_hot_event_list. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The concrete subclass fills these six references from its mapped bindings array; that subclass
 * attaches no binding expressions, so the binding itself never writes to these views.
 */
public abstract class ItemHotEventListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatusItemHotEventList;

  @NonNull
  public final RelativeLayout rlLayoutItemHotEventList;

  @NonNull
  public final SimpleDraweeView sivItemHotEventList;

  @NonNull
  public final TextView tvNameItemHotEventList;

  @NonNull
  public final TextView tvNumItemHotEventList;

  @NonNull
  public final TextView tvStatusItemHotEventList;

  /**
   * _localFieldCount is the number of observer slots the subclass needs; the hot-event
   * implementation passes 0 because it watches nothing.
   */
  protected ItemHotEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatusItemHotEventList, RelativeLayout rlLayoutItemHotEventList,
      SimpleDraweeView sivItemHotEventList, TextView tvNameItemHotEventList,
      TextView tvNumItemHotEventList, TextView tvStatusItemHotEventList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusItemHotEventList = ivStatusItemHotEventList;
    this.rlLayoutItemHotEventList = rlLayoutItemHotEventList;
    this.sivItemHotEventList = sivItemHotEventList;
    this.tvNameItemHotEventList = tvNameItemHotEventList;
    this.tvNumItemHotEventList = tvNumItemHotEventList;
    this.tvStatusItemHotEventList = tvStatusItemHotEventList;
  }

  /**
   * Binds an already inflated root of item_hot_event_list through the default component instead of
   * inflating a new one.
   */
  public static ItemHotEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the new root is
   * also added to it.
   */
  @NonNull
  public static ItemHotEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotEventListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHotEventListBinding)bind(component, view, LayoutIds.item_hot_event_list);
  }

  @Deprecated
  @NonNull
  public static ItemHotEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHotEventListBinding)inflateInternal(inflater, LayoutIds.item_hot_event_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters from the XML root are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static ItemHotEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHotEventListBinding)inflateInternal(inflater, LayoutIds.item_hot_event_list, null, false, component);
  }
}
