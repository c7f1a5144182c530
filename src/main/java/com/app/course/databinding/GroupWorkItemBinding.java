/*
 * Declares the typed binding for the group_work_item layout. It exposes the itemLine view and the
 * entity variable, and its static inflate and bind methods hand the layout id to ViewDataBinding,
 * which returns the concrete binding.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class GroupWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final View itemLine;

  /**
   * Bindable, so notifyPropertyChanged(entity) from the setter reaches listeners of this binding;
   * subclasses write it and getEntity reads it.
   */
  @androidx.databinding.Bindable
  protected com.app.course.entity.GroupWorkItemEntity mEntity;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected GroupWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
  }

  public abstract void setEntity(@Nullable com.app.course.entity.GroupWorkItemEntity entity);

  @Nullable
  public com.app.course.entity.GroupWorkItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil's default component and end in inflateInternal with
    // LayoutRes2.group_work_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupWorkItemBinding>inflateInternal(inflater, LayoutRes2.group_work_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupWorkItemBinding>inflateInternal(inflater, LayoutRes2.group_work_item, null, false, component);
  }

  /**
   * The view must have been inflated from group_work_item, since the binding is resolved for that
   * layout id.
   */
  public static GroupWorkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupWorkItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupWorkItemBinding)bind(component, view, LayoutRes2.group_work_item);
  }
}
