/*
 * Gives typed access to the views of the fragment_group_work layout through two public final
 * fields, a RecyclerView and a SunlandNoNetworkLayout, which a generated subclass fills once
 * through the protected constructor. Every static bind and inflate overload ends in the data
 * binding library, either ViewDataBinding.bind or inflateInternal, with
 * LayoutRes2.fragment_group_work, and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;

public abstract class FragmentGroupWorkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SunlandNoNetworkLayout viewEmpty;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it. rv
   * and viewEmpty must already be the views taken from the inflated tree.
   */
  protected FragmentGroupWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SunlandNoNetworkLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.viewEmpty = viewEmpty;
  }

  public static FragmentGroupWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupWorkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library chooses the binding class from the layout id, so this cast depends on that id
    // being this layout's.
    return (FragmentGroupWorkBinding)bind(bindingComponent, view, LayoutRes2.fragment_group_work);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentGroupWorkBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_group_work, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentGroupWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached, and layout
    // parameters that a parent would generate are not applied.
    return (FragmentGroupWorkBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_group_work, null, false, bindingComponent);
  }
}
