/*
 * Holds the single city-name TextView of the item_city_examplan layout and declares no bindable
 * variables. The inflate and bind overloads all resolve to the item_city_examplan layout id; the
 * short forms add DataBindingUtil.getDefaultComponent(). ItemCityExamplanBindingImpl binds no
 * expression to tvCityName, so any text on it has to be set through this field.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ItemCityExamplanBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCityName;

  /**
   * _localFieldCount is 0 in the implementation, which observes nothing.
   */
  protected ItemCityExamplanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCityName = tvCityName;
  }

  @NonNull
  public static ItemCityExamplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityExamplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityExamplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent: the root is null and attachToRoot is false.
    return ViewDataBinding.<ItemCityExamplanBinding>inflateInternal(inflater, LayoutRes2.item_city_examplan, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityExamplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityExamplanBinding>inflateInternal(inflater, LayoutRes2.item_city_examplan, root, attachToRoot, component);
  }

  public static ItemCityExamplanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityExamplanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_city_examplan.
    return (ItemCityExamplanBinding)bind(component, view, LayoutRes2.item_city_examplan);
  }
}
