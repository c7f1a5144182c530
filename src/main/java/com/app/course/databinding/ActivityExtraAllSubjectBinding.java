/*
 * Abstract binding for the all-subjects screen. It exposes the no-network layout, the subject list
 * and the toolbar as final fields and has no bound variables. The one-argument inflate and bind
 * forms fetch the default binding component from DataBindingUtil and forward to the forms that
 * take a component. Those forms inflate or bind against the extra all-subject layout resource, and
 * the subclass supplies the view fields.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;

public abstract class ActivityExtraAllSubjectBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final SunlandNoNetworkLayout noNet;

  @NonNull
  public final RecyclerView ryAllSubject;

  /**
   * Typed as plain View, so callers cast it for anything toolbar-specific.
   */
  @NonNull
  public final View toolbar;

  /**
   * The subclass passes in the views it found in the inflated root. _localFieldCount is the number
   * of observable fields to track.
   */
  protected ActivityExtraAllSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SunlandNoNetworkLayout noNet, RecyclerView ryAllSubject, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNet = noNet;
    this.ryAllSubject = ryAllSubject;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExtraAllSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtraAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated layout is added to root.
    return androidx.databinding.ViewDataBinding.<ActivityExtraAllSubjectBinding>inflateInternal(inflater, LayoutRes2.activity_extra_all_subject, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExtraAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ActivityExtraAllSubjectBinding>inflateInternal(inflater, LayoutRes2.activity_extra_all_subject, null, false, component);
  }

  public static ActivityExtraAllSubjectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraAllSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the extra all-subject layout.
    return (ActivityExtraAllSubjectBinding)bind(component, view, LayoutRes2.activity_extra_all_subject);
  }
}
