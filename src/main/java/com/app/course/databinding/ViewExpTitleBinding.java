/*
 * Binds the view_exp_title layout and exposes its TextView tvTitle to callers. Static inflate
 * overloads create the layout and bind overloads wrap an existing view. The forms without a
 * component argument use DataBindingUtil's default component and delegate to the component-taking
 * forms. Those forms give ViewDataBinding the layout id, and it builds the layout's concrete
 * binding.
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

public abstract class ViewExpTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvTitle is already located by the subclass. The local field count it passes is 0.
   */
  protected ViewExpTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewExpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root is used only for layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExpTitleBinding>inflateInternal(inflater, LayoutRes2.view_exp_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewExpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout parameters aren't resolved against any
    // container.
    return ViewDataBinding.<ViewExpTitleBinding>inflateInternal(inflater, LayoutRes2.view_exp_title, null, false, component);
  }

  public static ViewExpTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against the view_exp_title layout id before returning the cast binding.
    return (ViewExpTitleBinding)bind(component, view, LayoutRes2.view_exp_title);
  }
}
