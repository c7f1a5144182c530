/*
 * Abstract binding for the item_free_course_adapter2 layout. It holds the row container, a
 * SimpleDraweeView and two text views, and its static methods either inflate that layout or attach
 * a binding to a view that already exists. The overloads that take no component fall back to
 * DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFreeCourseAdapter2Binding extends ViewDataBinding {
  /**
   * Row container; the implementation fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SimpleDraweeView sivAvater;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 0.
   */
  protected ItemFreeCourseAdapter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem, SimpleDraweeView sivAvater, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.sivAvater = sivAvater;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Inflates without a parent view, so the new root is not attached anywhere.
   */
  @NonNull
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapter2Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter2, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapter2Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter2, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from item_free_course_adapter2 and casts the result to
   * this type.
   */
  public static ItemFreeCourseAdapter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeCourseAdapter2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFreeCourseAdapter2Binding)bind(component, view, LayoutIds.item_free_course_adapter2);
  }
}
