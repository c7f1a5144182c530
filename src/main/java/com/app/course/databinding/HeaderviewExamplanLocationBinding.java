/*
 * Declares the typed binding for headerview_examplan_location. Its inflate and bind overloads all
 * resolve to that layout id and hand the work to ViewDataBinding, which returns the concrete
 * binding class.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.R;

/**
 * Binding for headerview_examplan_location: the current location text view, no variables.
 */
public abstract class HeaderviewExamplanLocationBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the slot the subclass passes, and non-null for as long as the
   * binding exists.
   */
  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields; the
   * Impl passes 0.
   */
  protected HeaderviewExamplanLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCurrentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @NonNull
  public static HeaderviewExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderviewExamplanLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the view itself.
    return ViewDataBinding.<HeaderviewExamplanLocationBinding>inflateInternal(inflater, R.layout.headerview_examplan_location, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderviewExamplanLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root during inflation.
    return ViewDataBinding.<HeaderviewExamplanLocationBinding>inflateInternal(inflater, R.layout.headerview_examplan_location, root, attachToRoot, component);
  }

  /**
   * The view must come from headerview_examplan_location, because the binding is looked up for that layout
   * id.
   */
  public static HeaderviewExamplanLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewExamplanLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view is of this class.
    return (HeaderviewExamplanLocationBinding)bind(component, view, R.layout.headerview_examplan_location);
  }
}
