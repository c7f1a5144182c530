/*
 * Gives typed access to the post list layout. Three of its views are kept as final fields, and
 * three bindable variables are held for a subclass to push into those views: a coupon view model,
 * the fragment and a list view model. The static inflate methods build the view tree from
 * LayoutIds.fragment_postlist and return the binding. The bind methods wrap a view tree that
 * already exists. Callers set the variables after getting a binding, and each getter returns
 * whatever its setter last stored.
 */
package com.app.bbs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.PostlistFragment;
import com.app.bbs.viewmodel.PostlistCouponViewModel;
import com.app.bbs.viewmodel.PostlistViewModel;
import com.app.core.PostRecyclerView;

public abstract class FragmentPostlistBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setCouponVModel. FragmentPostlistBindingImpl reads it when it
   * rebinds the coupon button's visibility.
   */
  @Bindable
  protected PostlistCouponViewModel mCouponVModel;

  @Bindable
  protected PostlistFragment mFragment;

  @Bindable
  protected PostlistViewModel mVmodel;

  @NonNull
  public final ImageButton fragmentPostlistBtnCoupon;

  @NonNull
  public final PostRecyclerView fragmentPostlistview;

  @NonNull
  public final RelativeLayout layoutRefresh;

  /**
   * Stores the three views the subclass has already found and cast. _localFieldCount tells the
   * base class how many observable slots to reserve for change tracking.
   */
  protected FragmentPostlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton fragmentPostlistBtnCoupon, PostRecyclerView fragmentPostlistview,
      RelativeLayout layoutRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPostlistBtnCoupon = fragmentPostlistBtnCoupon;
    this.fragmentPostlistview = fragmentPostlistview;
    this.layoutRefresh = layoutRefresh;
  }

  /**
   * Abstract so that the implementing class can also mark the variable dirty and schedule a
   * rebind, rather than only storing it.
   */
  public abstract void setCouponVModel(@Nullable PostlistCouponViewModel couponVModel);

  @Nullable
  public PostlistCouponViewModel getCouponVModel() {
    return mCouponVModel;
  }

  public abstract void setFragment(@Nullable PostlistFragment fragment);

  @Nullable
  public PostlistFragment getFragment() {
    return mFragment;
  }

  public abstract void setVmodel(@Nullable PostlistViewModel vmodel);

  @Nullable
  public PostlistViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostlistBinding>inflateInternal(inflater, LayoutIds.fragment_postlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static FragmentPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostlistBinding>inflateInternal(inflater, LayoutIds.fragment_postlist, null, false, component);
  }

  /**
   * Wraps a view that was already inflated rather than inflating a new one. The cast assumes the
   * view came from LayoutIds.fragment_postlist.
   */
  public static FragmentPostlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostlistBinding)bind(component, view, LayoutIds.fragment_postlist);
  }
}
