/*
 * Declares the binding type for a city list item whose layout has one named text view and no
 * binding variables. Its static factories inflate the item_city_free_course layout, attached to a
 * parent or not, or bind an already inflated view. They use the default binding component unless
 * one is given.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemCityFreeCourseBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor and final, so it keeps pointing at the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView tvCityName;

  protected ItemCityFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCityName = tvCityName;
  }

  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_city_free_course, root, attachToParent, component);
  }

  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ItemCityFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_city_free_course, null, false, component);
  }

  public static ItemCityFreeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityFreeCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_city_free_course.
    return (ItemCityFreeCourseBinding)bind(component, view, LayoutIds.item_city_free_course);
  }
}
