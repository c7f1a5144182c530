/*
 * Inflates or binds the activity_home_fc_location layout into its binding type. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads. Those take the component as a plain Object and call inflateInternal or bind with the
 * layout id.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.homefreecourse.QuickIndexView;

/**
 * This base exposes the city list and the letter index of the activity_home_fc_location layout. It
 * declares no binding variables.
 */
public abstract class ActivityHomeFcLocationBinding extends ViewDataBinding {
  @NonNull
  public final QuickIndexView quickIndexView;

  @NonNull
  public final RecyclerView rvLocation;

  protected ActivityHomeFcLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickIndexView quickIndexView, RecyclerView rvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickIndexView = quickIndexView;
    this.rvLocation = rvLocation;
  }

  @NonNull
  public static ActivityHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component rather than calling
    // inflateInternal directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which fixes the parent to null and
    // attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeFcLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.activity_home_fc_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.activity_home_fc_location, null, false, component);
  }

  @Deprecated
  public static ActivityHomeFcLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast assumes the view came from
    // activity_home_fc_location.
    return (ActivityHomeFcLocationBinding)bind(component, view, LayoutIds.activity_home_fc_location);
  }
}
