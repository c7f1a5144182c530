/*
 * Declares the typed binding for the fragment_home_bbs layout. It exposes a RelativeLayout of
 * tabs, three tab TextViews and a CustomViewPager, and it holds a HomeBBSFragment.ViewModel as the
 * bound model. The static inflate and bind overloads resolve the layout through
 * LayoutIds.fragment_home_bbs. setVmodel is abstract, which leaves change tracking and view
 * updates to a subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.homecommunity.HomeBBSFragment;
import com.app.core.ui.customView.CustomViewPager;

public abstract class FragmentHomeBbsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutTabs;

  @NonNull
  public final TextView tabFocus;

  @NonNull
  public final TextView tabSchool;

  @NonNull
  public final TextView tabSelect;

  @NonNull
  public final CustomViewPager viewPager;

  @Bindable
  protected HomeBBSFragment.ViewModel mVmodel;

  /**
   * Called by a subclass with views already located in the inflated tree. _localFieldCount is the
   * number of observable slots that subclass tracks.
   */
  protected FragmentHomeBbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutTabs, TextView tabFocus, TextView tabSchool, TextView tabSelect,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTabs = layoutTabs;
    this.tabFocus = tabFocus;
    this.tabSchool = tabSchool;
    this.tabSelect = tabSelect;
    this.viewPager = viewPager;
  }

  /**
   * A null model is accepted. The subclass decides how the change reaches the views.
   */
  public abstract void setVmodel(@Nullable HomeBBSFragment.ViewModel vmodel);

  @Nullable
  public HomeBBSFragment.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentHomeBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. A null root leaves the view unattached.
    return ViewDataBinding.<FragmentHomeBbsBinding>inflateInternal(inflater, LayoutIds.fragment_home_bbs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view stays detached and the caller adds it.
    return ViewDataBinding.<FragmentHomeBbsBinding>inflateInternal(inflater, LayoutIds.fragment_home_bbs, null, false, component);
  }

  public static FragmentHomeBbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home_bbs layout; otherwise the cast fails.
    return (FragmentHomeBbsBinding)bind(component, view, LayoutIds.fragment_home_bbs);
  }
}
