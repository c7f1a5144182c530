/*
 * Gives typed access to the activity_my_asklist layout: the empty-state container, the post list
 * and the toolbar are held as final fields, and the bindable MyAskListViewModel is kept in
 * mVmodel. The inflate overloads build the view tree from a LayoutInflater through
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads wrap a view already
 * inflated from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component. The view model reaches the binding only through the subclass's setVmodel, and
 * getVmodel just reads it back.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.askteacher.MyAskListViewModel;
import com.app.core.PostRecyclerView;

public abstract class ActivityMyAsklistBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final PostRecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  /**
   * Null until a subclass's setVmodel assigns it, so getVmodel returns null before that.
   */
  @Bindable
  protected MyAskListViewModel mVmodel;

  protected ActivityMyAsklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutEmpty, PostRecyclerView recyclerView, View toolbar) {
    // The count is the number of observable slots the base class tracks; the Impl passes 1 for the
    // showEmpty flag.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVmodel(@Nullable MyAskListViewModel vmodel);

  @Nullable
  public MyAskListViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityMyAsklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAsklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityMyAsklistBinding>inflateInternal(inflater, LayoutIds.activity_my_asklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAsklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAsklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMyAsklistBinding>inflateInternal(inflater, LayoutIds.activity_my_asklist, null, false, component);
  }

  public static ActivityMyAsklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAsklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view and build or reuse the matching binding for
    // it.
    return (ActivityMyAsklistBinding)bind(component, view, LayoutIds.activity_my_asklist);
  }
}
