/*
 * Gives typed access to the activity_nice_choice_detail layout: a background view, the post list,
 * the toolbar and a no-network layout, each held in a final field. No bindable variable is
 * declared, so the binding only locates views and does not push data into them. The inflate
 * overloads create the view tree through ViewDataBinding.inflateInternal with the layout id. The
 * bind overloads wrap a view already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public abstract class ActivityNiceChoiceDetailBinding extends ViewDataBinding {

  @NonNull
  public final View bacNiceChoiceDetail;

  @NonNull
  public final PostRecyclerView rvNiceChoiceDetail;

  @NonNull
  public final View toolbar;

  @NonNull
  public final SunlandNoNetworkLayout viewNoData;

  protected ActivityNiceChoiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bacNiceChoiceDetail, PostRecyclerView rvNiceChoiceDetail,
      View toolbar, SunlandNoNetworkLayout viewNoData) {
    // The Impl passes 0 here because no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bacNiceChoiceDetail = bacNiceChoiceDetail;
    this.rvNiceChoiceDetail = rvNiceChoiceDetail;
    this.toolbar = toolbar;
    this.viewNoData = viewNoData;
  }

  @NonNull
  public static ActivityNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityNiceChoiceDetailBinding>inflateInternal(inflater, LayoutIds.activity_nice_choice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityNiceChoiceDetailBinding>inflateInternal(inflater, LayoutIds.activity_nice_choice_detail, null, false, component);
  }

  public static ActivityNiceChoiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNiceChoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view against this layout and return the binding
    // of this type.
    return (ActivityNiceChoiceDetailBinding)bind(component, view, LayoutIds.activity_nice_choice_detail);
  }
}
