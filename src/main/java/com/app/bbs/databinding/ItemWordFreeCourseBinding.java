/*
 * Gives typed access to the views of the item_word_free_course layout. Callers either inflate the
 * layout or bind an already-inflated root through the static factories, which pass the work to
 * ViewDataBinding and return a concrete binding. They then read the word-name TextView from the
 * public field. The deprecated overloads take an explicit binding component, while the others pass
 * DataBindingUtil's default component.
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

public abstract class ItemWordFreeCourseBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array, so it stays the same for the life of
   * the binding.
   */
  @NonNull
  public final TextView tvWordName;

  protected ItemWordFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWordName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWordName = tvWordName;
  }

  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<ItemWordFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_word_free_course, null, false, component);
  }

  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_word_free_course, root, attachToRoot, component);
  }

  public static ItemWordFreeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast relies on ViewDataBinding.bind
    // returning the binding type for that layout id.
    return (ItemWordFreeCourseBinding)bind(component, view, LayoutIds.item_word_free_course);
  }
}
